/*
 * Serializable record that ties a player name to a time and a pack. The player is stored by name
 * and resolved to a Player only when asked.
 */
package como89.buyPack.Manager;

import como89.buyPack.pack.Pack;

import java.io.Serializable;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ManagePlayer implements Serializable {
	private static final long serialVersionUID = 7374655468331048154L;
	private String player;
	private long time;
	private Pack pack;
	
	public ManagePlayer(String player, long time, Pack pack){
		this.player = player;
		this.time = time;
		this.pack = pack;
	}
	
	public long getTime(){
		return time;
	}
	
	/**
	 * Returns null while no online player has exactly this name.
	 */
	public Player getPlayer(){
		return Bukkit.getPlayerExact(player);
	}
	
	
	public String getPlayerName(){
		return player;
	}
	
	public Pack getPack(){
		return pack;
	}

}
