/*
 * Fills in shop signs: when a placed sign's first line is "[BUYPACK]", line two must name an
 * existing pack, and the sign is rewritten with the pack's stored name, its price and its time
 * limit or "No time limit.".
 */
package como89.buyPack.event;

import como89.buyPack.Langage.Langage;
import como89.buyPack.Manager.Manager;
import como89.buyPack.pack.Packs;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class BlockEvent implements Listener
{
	
// ---------------------------------------------------------------- Changement de pancart.
	
    @EventHandler
    public void onSignChange (SignChangeEvent event)
    {
        Player player = event.getPlayer();

        String[] lignes = event.getLines();
		if (lignes[0].equals("[BUYPACK]"))
		{
            // With no pack named, the player is warned and the header entry in the lines array is
            // overwritten before returning.
            if(lignes [1].isEmpty())
            {
            	player.sendMessage(ChatColor.RED +Langage.getSpecifiedPack());
            	lignes [0] = "xxxxxx";
            	return;
            }
            if(!Manager.existPack(lignes[1], player)) return;
            Packs pack = Manager.getPack(lignes[1]);
			lignes [1] = pack.getNom();
			lignes [2] = "Price : " + pack.getPrix();
			// A time of zero or less means no limit.
			if(pack.getTime() > 0)
			lignes [3] = "Time : " + Manager.conversionTemps(pack.getTime());
			else lignes [3] = "No time limit.";
			event.setLine(0,lignes [0]);
			event.setLine(1,lignes [1]);
			event.setLine(2,lignes [2]);
			event.setLine(3,lignes [3]);
        }
    }
}
