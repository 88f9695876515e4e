// Stand-in for the Bukkit API's plug-in command: runs its executor and shows the usage when it
// returns false.
package org.bukkit.command;

public class Command
{
	private final String usage;
	private CommandExecutor executor;

	public Command(String usage)
	{
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	/**
	 * With no executor nothing runs here; Bukkit's PluginCommand falls back to its plugin.
	 */
	public void execute(CommandSender sender, String label, String[] args)
	{
		if(executor != null && !executor.onCommand(sender, this, label, args) && usage != null)
		{
			for(String line : usage.replace("<command>", label).split("\n"))
			{
				sender.sendMessage(line);
			}
		}
	}
}
