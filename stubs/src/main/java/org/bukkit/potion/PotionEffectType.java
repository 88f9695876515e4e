// Stand-in for the Bukkit API's PotionEffectType: the six types BuyPack gives.
package org.bukkit.potion;

public enum PotionEffectType
{
	/**
	 * Bukkit has many more types.
	 */
	SPEED, INCREASE_DAMAGE, DAMAGE_RESISTANCE, JUMP, WATER_BREATHING, INVISIBILITY
}
