// Stand-in for the Bukkit API's Block: a block of the stand-in server, a sign when it has lines.
package org.bukkit.block;

import org.bukkit.Material;

public class Block
{
	private final Material type;
	private final String[] lines;

	public Block(Material type, String[] lines)
	{
		this.type = type;
		this.lines = lines;
	}

	public Material getType()
	{
		return type;
	}

	public BlockState getState()
	{
		if(type == Material.STONE)
		{
			return new BlockState() {};
		}
		return (Sign) () -> lines;
	}
}
