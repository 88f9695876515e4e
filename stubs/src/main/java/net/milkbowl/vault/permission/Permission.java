// Stand-in for Vault's Permission with a permission plug-in behind it: nodes granted to player
// names, kept in memory.
package net.milkbowl.vault.permission;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class Permission
{
	private final Set<String> granted = ConcurrentHashMap.newKeySet();

	public boolean has(Player player, String node)
	{
		return granted.contains(player.getName().toLowerCase() + " " + node);
	}

	public void playerAdd(String playerName, String node)
	{
		granted.add(playerName.toLowerCase() + " " + node);
	}
}
