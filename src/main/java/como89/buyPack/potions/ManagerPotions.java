/*
 * Static entry points that give a named online player a potion effect: each looks the player up by
 * name, multiplies the duration by ten and hands player, duration and strength to the matching
 * PotionsEffect method.
 */
package como89.buyPack.potions;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ManagerPotions
{
	
	public static void PotionVitesse(String playerName, int duration, int effet)
	{
		Player player = getPlayer(playerName);
		// The duration parameter is reassigned to the scaled value before it is passed on.
		duration = PotionDurationConvertion(duration);
		PotionsEffect.PotionsVitesse(player, duration, effet);
	}
	
	public static void PotionForce(String playerName, int duration, int effet)
	{
		Player player = getPlayer(playerName);
		duration = PotionDurationConvertion(duration);
		PotionsEffect.PotionsForce(player, duration, effet);
	}
	
	public static void PotionEndurance(String playerName, int duration, int effet)
	{
		Player player = getPlayer(playerName);
		duration = PotionDurationConvertion(duration);
		PotionsEffect.PotionsEndurance(player, duration, effet);
	}
	
	public static void PotionJumping(String playerName, int duration, int effet)
	{
		Player player = getPlayer(playerName);
		duration = PotionDurationConvertion(duration);
		PotionsEffect.PotionsJumping(player, duration, effet);
	}
	
	public static void PotionRespiration(String playerName, int duration, int effet)
	{
		Player player = getPlayer(playerName);
		duration = PotionDurationConvertion(duration);
		PotionsEffect.PotionsRespiration(player, duration, effet);
	}
	
	public static void PotionInvisible(String playerName, int duration, int effet)
	{
		Player player = getPlayer(playerName);
		duration = PotionDurationConvertion(duration);
		PotionsEffect.PotionsInvisible(player, duration, effet);
	}
	
	
	
	// Divers
	private static int PotionDurationConvertion(int duration)
	{
		
		// Scales by ten, so 30 becomes 300; PotionEffect counts duration in ticks, which at 20
		// ticks per second is 15 seconds.
		duration *= 10;
		return duration;
	}
	
	private static Player getPlayer(String player)
	{
		// Bukkit.getPlayer matches an online player by name; the result is passed on directly.
		return Bukkit.getPlayer(player);
	}
}
