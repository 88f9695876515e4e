package como89.buyPack.Manager;

import como89.buyPack.BuyPack;
import como89.buyPack.Langage.Langage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Permissions
{
	static boolean havePerm(String permission, Player players)
	{
		String permissionsTotale = "buypack."+permission;
		if(!BuyPack.perm.has(players, permissionsTotale) && !players.isOp()) // Si ce n'est OP ni a la permission.
		{
			players.sendMessage(ChatColor.RED + Langage.getNoPermission());
			return false; // On annule l'action.
		}
		return true;
	}
}
