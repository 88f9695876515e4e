/*
 * Pairs a player name with that player's Orders. Manager.executebuy creates one for each new
 * receiver in Data.getListePlayers and finds it later by exact, case-sensitive name.
 */
package como89.buyPack.Manager;

import como89.buyPack.pack.Orders;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ManagePlayers {
	private String player;
	private Orders order;
	
	public ManagePlayers(String player, Orders order){
		this.player = player;
		this.order = order;
	}
	
	public Player getPlayer(){
		return Bukkit.getPlayerExact(player);
	}
	
	public String getPlayerName(){
		return player;
	}
	
	public Orders getOrder(){
		return order;
	}

}
