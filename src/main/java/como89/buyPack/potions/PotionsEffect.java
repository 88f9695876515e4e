/*
 * Package-private helpers that each add one Bukkit potion effect type to a player, using the given
 * duration in ticks and effet as the amplifier; ManagerPotions calls them after scaling the
 * duration.
 */
package como89.buyPack.potions;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionsEffect
{
	static void PotionsVitesse(Player player, int duration, int effet)
	{
		// PotionEffect takes duration then amplifier; an amplifier of 0 is level one, so effet 1
		// gives Speed II.
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, duration, effet));
	}
	
	static void PotionsForce(Player player, int duration, int effet)
	{
		player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration, effet));
	}
	
	static void PotionsEndurance(Player player, int duration, int effet)
	{
		player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, duration, effet));
	}
	
	static void PotionsJumping(Player player, int duration, int effet)
	{
		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration, effet));
	}
	
	static void PotionsRespiration(Player player, int duration, int effet)
	{
		player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration, effet));
	}
	
	static void PotionsInvisible(Player player, int duration, int effet)
	{
		player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, duration, effet));
	}
	
	
}
