// Stand-in for the Bukkit API's Player: prints what the player is sent and the effects given.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender
{
	private final String name;
	private final PrintStream out;
	private boolean op;

	public Player(String name, PrintStream out)
	{
		this.name = name;
		this.out = out;
	}

	public String getName()
	{
		return name;
	}

	public void sendMessage(String message)
	{
		out.println("[to " + name + "] " + ChatColor.stripColor(message));
	}

	public boolean isOp()
	{
		return op;
	}

	public void setOp(boolean op)
	{
		this.op = op;
	}

	/**
	 * Only prints the effect and always returns true, whereas Bukkit applies it and can return
	 * false.
	 */
	public boolean addPotionEffect(PotionEffect effect)
	{
		out.println("[effect " + name + "] " + effect.getType() + " for " + effect.getDuration() + " ticks, amplifier " + effect.getAmplifier());
		return true;
	}
}
