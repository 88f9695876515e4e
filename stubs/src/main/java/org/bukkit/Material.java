// Stand-in for the Bukkit API's Material: the two sign blocks and one plain block.
package org.bukkit;

public enum Material
{
	SIGN_POST, WALL_SIGN, STONE
}
