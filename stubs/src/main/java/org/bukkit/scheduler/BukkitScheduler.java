// Stand-in for the Bukkit API's scheduler: runs a plug-in's task on the server thread, where the
// server does everything that touches the game.
package org.bukkit.scheduler;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler
{
	private final Executor serverThread;
	private final Logger logger;

	public BukkitScheduler(Executor serverThread, Logger logger)
	{
		this.serverThread = serverThread;
		this.logger = logger;
	}

	public void runTask(Plugin plugin, Runnable task)
	{
		serverThread.execute(() -> {
			try
			{
				task.run();
			}
			catch(RuntimeException e)
			{
				logger.log(Level.SEVERE, "A task of " + plugin.getDescription().getName() + " failed", e);
			}
		});
	}
}
