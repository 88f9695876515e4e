package como89.buyPack.Manager;

import como89.buyPack.BuyPack;
import como89.buyPack.Langage.Langage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Permissions
{
	/**
	 * Builds the full node as "buypack." plus the given name; operators pass even without the
	 * node.
	 */
	static boolean havePerm(String permission, Player player)
	{
		String permissionsTotale = "buypack."+permission;
		// A refusal also tells the player why, so callers only need to stop on false.
		if(!BuyPack.perm.has(player, permissionsTotale) && !player.isOp()) // Si ce n'est OP ni a la permission.
		{
			player.sendMessage(ChatColor.RED + Langage.getNoPermission());
			return false; // On annule l'action.
		}
		return true;
	}
}
