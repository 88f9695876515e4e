/*
 * Right-clicking a standing or wall sign whose first line is "[BUYPACK]" starts a purchase,
 * through Manager.executebuy, of the pack named on its second line for the clicking player.
 */
package como89.buyPack.event;

import como89.buyPack.Manager.Manager;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerEvent implements Listener
{
	@EventHandler
	public void onInteractSign(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		Block block = event.getClickedBlock();
		Action action = event.getAction();
		// Because of the && order, the clicked block's type is read only for a right-click on a
		// block.
		if(action == Action.RIGHT_CLICK_BLOCK && (block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN))
		{
			Sign sign = (Sign) block.getState();
            String[] lignes = sign.getLines();
			if(lignes[0].equals("[BUYPACK]"))
			{
				if(!Manager.existPack(lignes[1], player)) return;
				Manager.executebuy(player.getName(), player, lignes[1], false);
			}
		}
	}
}
