/*
 * Checks and takes money through the plugin's shared economy, BuyPack.eco, for Manager.executebuy,
 * which withdraws only after checkMoney returns true.
 */
package como89.buyPack.Manager;

import como89.buyPack.BuyPack;
import como89.buyPack.Langage.Langage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Economies {
	/**
	 * Sends the money message itself on failure, so the caller sends none.
	 */
	static boolean checkMoney(String playerName, double money, Player player) {
		if (BuyPack.eco.getBalance(playerName) >= money) {
			return true;
		}

		player.sendMessage(ChatColor.RED + Langage.getNotEnoughEconomy());
		return false;
	}
	
	static void withdrawMoney(String playerName, double money) {
		BuyPack.eco.withdrawPlayer(playerName, money);
	}
}
