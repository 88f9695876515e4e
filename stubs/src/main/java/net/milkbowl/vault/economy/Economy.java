// Stand-in for Vault's Economy with an economy plug-in behind it: balances kept in memory, each
// withdrawal logged with the balance left.
package net.milkbowl.vault.economy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;

public class Economy
{
	private final Map<String, Double> balances = new ConcurrentHashMap<String, Double>();

	public double getBalance(String playerName)
	{
		return balances.getOrDefault(playerName.toLowerCase(), 0.0);
	}

	public void depositPlayer(String playerName, double amount)
	{
		balances.put(playerName.toLowerCase(), getBalance(playerName) + amount);
	}

	/**
	 * Vault's withdrawPlayer returns an EconomyResponse; this returns none.
	 */
	public void withdrawPlayer(String playerName, double amount)
	{
		depositPlayer(playerName, -amount);
		Bukkit.getServer().getLogger().info("[Economy] " + playerName + " paid " + amount + ", balance " + getBalance(playerName));
	}
}
