package como89.buyPack.potions;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ManagerPotions
{
	
	public static void PotionVitesse(String Player, int duration, int effet)
	{
		Player player = getPlayer(Player);
		duration = PotionDurationConvertion(duration);
		PotionsEffect.PotionsVitesse(player, duration, effet);
	}
	
	public static void PotionForce(String Player, int duration, int effet)
	{
		Player player = getPlayer(Player);
		duration = PotionDurationConvertion(duration);
		PotionsEffect.PotionsForce(player, duration, effet);
	}
	
	public static void PotionEndurance(String Player, int duration, int effet)
	{
		Player player = getPlayer(Player);
		duration = PotionDurationConvertion(duration);
		PotionsEffect.PotionsEndurance(player, duration, effet);
	}
	
	public static void PotionJumping(String Player, int duration, int effet)
	{
		Player player = getPlayer(Player);
		duration = PotionDurationConvertion(duration);
		PotionsEffect.PotionsJumping(player, duration, effet);
	}
	
	public static void PotionRespiration(String Player, int duration, int effet)
	{
		Player player = getPlayer(Player);
		duration = PotionDurationConvertion(duration);
		PotionsEffect.PotionsRespiration(player, duration, effet);
	}
	
	public static void PotionInvisible(String Player, int duration, int effet)
	{
		Player player = getPlayer(Player);
		duration = PotionDurationConvertion(duration);
		PotionsEffect.PotionsInvisible(player, duration, effet);
	}
	
	
	
	// Divers
	private static int PotionDurationConvertion(int duration)
	{
		
		duration *= 10;
		return duration;
	}
	
	private static Player getPlayer(String player)
	{
		return Bukkit.getPlayer(player);
	}
}
