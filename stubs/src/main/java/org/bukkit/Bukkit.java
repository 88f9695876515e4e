// Stand-in for the Bukkit API's Bukkit class: the static door to the stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit
{
	private static Server server;

	public static Server getServer()
	{
		return server;
	}

	/**
	 * Unlike Bukkit, this replaces a server that is already set.
	 */
	public static void setServer(Server server)
	{
		Bukkit.server = server;
	}

	public static BukkitScheduler getScheduler()
	{
		return server.getScheduler();
	}

	public static Player getPlayer(String name)
	{
		return server.getPlayer(name);
	}

	public static Player getPlayerExact(String name)
	{
		return server.getPlayerExact(name);
	}

	public static Player[] getOnlinePlayers()
	{
		return server.getOnlinePlayers();
	}
}
