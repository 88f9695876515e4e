package como89.buyPack.Manager;

import como89.buyPack.BuyPack;
import como89.buyPack.Langage.Langage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Balance checks and withdrawals, keyed by player name, against the plugin's shared economy
 * handle.
 */
public class Economies {
	/**
	 * Reports failure to the given online player, while the balance looked up belongs to the named
	 * player; the two may differ.
	 */
	static boolean checkMoney(String player, double money, Player players) {
		if (BuyPack.eco.getBalance(player) >= money) {
			return true;
		}

		players.sendMessage(ChatColor.RED + Langage.getNotEnoughEconomy());
		return false;
	}
	
	static void withdrawMoney(String player, double money) {
		BuyPack.eco.withdrawPlayer(player, money);
	}
}
