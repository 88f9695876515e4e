// Stand-in for the Bukkit API's ChatColor: the colour codes BuyPack sends.
package org.bukkit;

public enum ChatColor
{
	RED('c'), GREEN('a'), GOLD('6');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public String toString()
	{
		return "\u00a7" + code;
	}

	/**
	 * Null throws here; Bukkit's stripColor returns null.
	 */
	public static String stripColor(String text)
	{
		return text.replaceAll("\u00a7.", "");
	}
}
