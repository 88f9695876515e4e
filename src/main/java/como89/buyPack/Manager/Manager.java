/*
 * Carries out pack purchases, pack listing and pack info, and the expiry of timed packs.
 * executebuy looks the pack up by title in Data.getListePack and checks the buy limit against the
 * receiver's counts in Data.getListePlayers. It then checks and withdraws money through Economies,
 * runs the pack's buy commands, and records the purchase as a PackTimed or PackNoTimed entry in
 * the receiver's Orders. verifierTime, run each second for ManageTime, runs the return commands of
 * expired timed packs and marks each one done by setting its time to 0.
 */
package como89.buyPack.Manager;

import como89.buyPack.File.Data;
import como89.buyPack.File.FileManager;
import como89.buyPack.Langage.Langage;
import como89.buyPack.pack.Orders;
import como89.buyPack.pack.PackNoTimed;
import como89.buyPack.pack.PackTimed;
import como89.buyPack.pack.Packs;
import como89.buyPack.potions.ManagerPotions;

import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Manager {
	/**
	 * Guards verifierTime against a second run while a check is under way; the finally block
	 * resets it.
	 */
	private static boolean verification = false;

	public static boolean permission(String permission, Player player) {
		if (Permissions.havePerm(permission, player)) {
			return true;
		}

		return false;
	}

	/**
	 * Only the "BUYOP" id builds a message, from the BuyOtherPlayer text with both tags filled;
	 * any other id gives an empty string. E.g. "vip" and "player1" turn the default into "You have
	 * buy the pack vip for player1!".
	 */
	public static String setLanguage(String IDMessage, String packTitle, String playerName) {
		String message ="";
		if (IDMessage.equals("BUYOP")) {
			message = Langage.getBuyOtherPlayer();
			if (message.contains("<player>"))
				message = replaceTagPlayer(playerName, message);
			if (message.contains("<packTitle>"))
				message = replaceTagPackTitle(packTitle, message);
		}

		return message;

	}

	/**
	 * Without a "<player>" tag the input is returned as it is.
	 */
	public static String replaceTagPlayer(String playerName, String command) {
		String commands = command;
		if (command.contains("<player>")) {
			commands = command.replace("<player>", playerName);
		}
		
		return commands;

	}

	/**
	 * True when Bukkit.getPlayer resolves the name to an online player.
	 */
	@SuppressWarnings("deprecation")
	public static boolean PlayerisOnline(String playerName) {
		Player player = Bukkit.getPlayer(playerName);

		if (player != null) {
			return true;
		}

		return false;
	}

	@SuppressWarnings("deprecation")
	public static void executebuy(String receiverName, Player player, String packTitle, boolean isOtherPlayer) {
		// A missing pack gives -1, and then the method does nothing and sends no message.
		double money = getMoneyPack(getPack(packTitle));
		if (money != -1) {
		// The buy goes through when the limit is 0, or when it exceeds both the timed and the
		// untimed count of this receiver. E.g. limit 3 with counts 2 and 0 passes, while limit 3
		// with a timed count of 3 is refused.
		if ((getLimitAchatPack(packTitle)> getNbAchatPlayerTimed(packTitle, receiverName) && getLimitAchatPack(packTitle)> getNbAchatPlayerNoTimed(packTitle, receiverName))
				|| getLimitAchatPack(packTitle) == 0) {
			// The balance checked is the buyer's, player.getName(), even when another player
			// receives the pack.
			if (Economies.checkMoney(player.getName(), money, player)) {
				// Commands run before any money is taken, so a failing command leaves the buyer's
				// money untouched. Commands listed before the failing one have still run.
				if (lireCommandeAchat(receiverName, getPack(packTitle))) {
					// For a gift the buyer pays and also gets the BUYOP message; otherwise the
					// money is withdrawn from receiverName.
					if (isOtherPlayer){
						Economies.withdrawMoney(player.getName(), money);
						player.sendMessage(ChatColor.GREEN + Langage.getTransactGood());
						player.sendMessage(ChatColor.GREEN + setLanguage("BUYOP", packTitle, receiverName));
						isOtherPlayer=false;
					}
					else{
						Economies.withdrawMoney(receiverName, money);
						player.sendMessage(ChatColor.GREEN + Langage.getTransactGood());
					}

					// The entry must exist first, because addNewPackTime and addNewPackNoTime only
					// append to an existing entry.
					if (!existManagePlayer(receiverName)) {
						ManagePlayers man = new ManagePlayers(receiverName, new Orders());
						Data.getListePlayers().add(man);
					}
					// A pack time of 0 makes an untimed entry. A repeat timed purchase raises the
					// count and restarts the clock from now instead of adding time.
					if (getPack(packTitle).getTime() != 0) {
						if (!existPackTimed(packTitle, receiverName))
							addNewPackTime(receiverName, new PackTimed(System.currentTimeMillis(), packTitle, 1));
						else {
							addAchat(receiverName, packTitle);
							resetTime(receiverName, packTitle, System.currentTimeMillis());
						}
					
						// Player data is saved here only in the timed branch.
						FileManager.sauvegarderManagePlayer();
					} 
					else {
                            if (!existPackNoTimed(packTitle, receiverName)){
                            	addNewPackNoTime(receiverName, new PackNoTimed(packTitle, 1));
                            }
                            else{
                            	addAchatNoTime(receiverName, packTitle);
                            	
                            }
					}
					

				}
				else
					player.sendMessage(ChatColor.RED + Langage.getCommandProblem());
			}
		}
		else {
			player.sendMessage(ChatColor.RED + Langage.getLimitPack());
		}
		}

	}

   

	/**
	 * Increments the first matching untimed entry; nothing changes if the player or the pack entry
	 * is missing.
	 */
	private static void addAchatNoTime(String player, String packTitle) {
	   for(ManagePlayers manPlayer : Data.getListePlayers()){
		   if(manPlayer.getPlayerName().equals(player)){
			   for(PackNoTimed packNoTimed : manPlayer.getOrder().getListePackNoTime()){
				   if(packNoTimed.getPackName().equalsIgnoreCase(packTitle)){
					   packNoTimed.addAchat();
					    return;
				   }
			   }
		   }
			
		}
	}

	/**
	 * Appends to every entry with this exact name; with no entry the pack is not recorded.
	 */
	private static void addNewPackNoTime(String player, PackNoTimed packNoTimed) {
	   for(ManagePlayers manPlayer : Data.getListePlayers()){
		   if(manPlayer.getPlayerName().equals(player)){
			   manPlayer.getOrder().getListePackNoTime().add(packNoTimed);
		   }
			
		}
		
	}

	/**
	 * Pack titles compare case-insensitively and player names case-sensitively, as in every lookup
	 * in this class.
	 */
	private static boolean existPackNoTimed(String packTitle, String player) {
		for(ManagePlayers manPlayer : Data.getListePlayers()){
			   if(manPlayer.getPlayerName().equals(player)){
				   for(PackNoTimed packNoTimed : manPlayer.getOrder().getListePackNoTime()){
					   if(packNoTimed.getPackName().equalsIgnoreCase(packTitle))
						    return true;
				   }
			   }
		}
		return false;
	}

	/**
	 * Restarts the clock of the first matching timed entry, so verifierTime measures the pack time
	 * from this moment.
	 */
	private static void resetTime(String player, String packTitle, long time) {
		for(ManagePlayers manPlayer : Data.getListePlayers()){
			   if(manPlayer.getPlayerName().equals(player)){
				   for(PackTimed packTimed : manPlayer.getOrder().getListePackTime()){
					   if(packTimed.getPackName().equalsIgnoreCase(packTitle)){
						    packTimed.setTime(time);
						    return;
					   }
				   }
			   }
		}
	}

	private static boolean existPackTimed(String packTitle, String player) {
		for(ManagePlayers manPlayer : Data.getListePlayers()){
			   if(manPlayer.getPlayerName().equals(player)){
				   for(PackTimed packTimed : manPlayer.getOrder().getListePackTime()){
					   if(packTimed.getPackName().equalsIgnoreCase(packTitle))
						    return true;
				   }
			   }
		}
		return false;
	}

	private static void addAchat(String player, String packTitle) {
		for(ManagePlayers manPlayer : Data.getListePlayers()){
			   if(manPlayer.getPlayerName().equals(player)){
				   for(PackTimed packTimed : manPlayer.getOrder().getListePackTime()){
					   if(packTimed.getPackName().equalsIgnoreCase(packTitle)){
						    packTimed.addAchat();
						    return;
					   }
				   }
			   }
		}
		
	}

	/**
	 * Returns 0 for an unknown pack, and executebuy lets every purchase through at a limit of 0.
	 */
	private static int getLimitAchatPack(String packTitle) {
		Packs pack = getPack(packTitle);
		if(pack != null)
			return pack.getNbPackLimit();
		else
			return 0;
		
	}

	/**
	 * Returns 0 when the player or entry is missing, so a first purchase passes any positive
	 * limit.
	 */
	private static int getNbAchatPlayerTimed(String packTitle, String player) {
		for(ManagePlayers manPlayer : Data.getListePlayers()){
			   if(manPlayer.getPlayerName().equals(player)){
				   for(PackTimed packTimed : manPlayer.getOrder().getListePackTime()){
					   if(packTimed.getPackName().equalsIgnoreCase(packTitle)){
						    return packTimed.getNbAchat();
					   }
				   }
			   }
		}
		
		return 0;
	}
	
	private static int getNbAchatPlayerNoTimed(String packTitle, String player) {
		for(ManagePlayers manPlayer : Data.getListePlayers()){
			   if(manPlayer.getPlayerName().equals(player)){
				   for(PackNoTimed packNoTimed : manPlayer.getOrder().getListePackNoTime()){
					   if(packNoTimed.getPackName().equalsIgnoreCase(packTitle)){
						    return packNoTimed.getNbAchat();
					   }
				   }
			   }
		}
		
		return 0;
	}

	private static void addNewPackTime(String player, PackTimed packTimed) {
		for(ManagePlayers manPlayer : Data.getListePlayers()){
			   if(manPlayer.getPlayerName().equals(player)){
				   manPlayer.getOrder().getListePackTime().add(packTimed);
			   }
				
			}
		}

	private static boolean existManagePlayer(String player) {
		for(ManagePlayers manPlayer : Data.getListePlayers()){
			   if(manPlayer.getPlayerName().equals(player)){
				    return true;
			   }
		}
		return false;
	}

	/**
	 * Linear, case-insensitive search: the first match wins, and null means none.
	 */
	public static Packs getPack(String packTitle) {
		for (Packs pack : Data.getListePack()) {
			if (pack.getNom().equalsIgnoreCase(packTitle))
				return pack;
		}
		return null;
	}

	/**
	 * -1 marks a missing pack for executebuy and infoPack.
	 */
	private static double getMoneyPack(Packs pack) {
		if(pack != null)
			return pack.getPrix();
		else
			return -1;	
	}

	private static String getPackDesc(Packs pack) {
		if(pack != null)
			return pack.getDescription();
		else
			return "";
	}

	/**
	 * On false the player also gets the notExistPack message.
	 */
	public static boolean existPack(String packTitle, Player player) {
		if (getPack(packTitle) != null)
			return true;

		player.sendMessage(ChatColor.RED + Langage.getNotExistPack());
		return false;
	}

	/**
	 * Prints nothing when the pack is missing or its description is empty, since both checks must
	 * pass.
	 */
	public static void infoPack(String packTitle, Player player) {
		Packs pack = getPack(packTitle);
        String description = getPackDesc(pack);
        double money = getMoneyPack(pack);
        if (!description.isEmpty() && money != -1){
        	player.sendMessage(ChatColor.GREEN+"[PACK_INFO]");
        	player.sendMessage(ChatColor.GOLD+Langage.getTitle()+": "+packTitle);
        	player.sendMessage(ChatColor.GOLD+Langage.getDesc()+": "+description);
        	player.sendMessage(ChatColor.GOLD+Langage.getMoney()+": "+money+" $");
            // A pack time of zero or less shows noTimePack instead of a duration.
            if (checkPackTime(pack)){
            	player.sendMessage(ChatColor.GOLD + "Time : " + conversionTemps(pack.getTime()));
            }
            else
            	player.sendMessage(ChatColor.GOLD + Langage.getNoTimePack());
        	
        	
        }
   
	}

	private static boolean checkPackTime(Packs pack) {
		if (pack.getTime() > 0)
			return true;
		
		return false;

	}

	/**
	 * Splits milliseconds into days, hours, minutes and seconds, each step subtracting the larger
	 * units. E.g. 90061000 gives 1 day, 25-24=1 hour, 1501-60-1440=1 minute and
	 * 90061-60-3600-86400=1 second, which becomes "1 Day 1 Hours 1 Minutes 1 Seconds".
	 */
	public static String conversionTemps(long temp) {
		long jours = obtenirJour(temp);
		long heures = obtenirHeure(temp, jours);
		long minutes = obtenirMinute(temp, heures, jours);
		long secondes = obtenirSecondes(temp, minutes, heures, jours);

		return constructionTemp(secondes, minutes, heures, jours);
	}

	/**
	 * Zero units are left out, so 0 gives an empty string and 60000 ms gives "1 Minutes ".
	 */
	private static String constructionTemp(long seconde, long minute, long heure, long jour) {
		String temps = "";

		if (jour > 0)
			temps += jour + " Day ";
		if (heure > 0)
			temps += heure + " Hours ";
		if (minute > 0)
			temps += minute + " Minutes ";
		if (seconde > 0)
			temps += seconde + " Seconds";

		return temps;
	}

	/**
	 * Removes the larger units from the total seconds one unit per loop pass.
	 */
	private static long obtenirSecondes(long tmp, long minutes, long heures, long jours) {
		long secondes = tmp / 1000;
		while (minutes > 0) {
			secondes -= 60;
			minutes--;
		}
		while (heures > 0) {
			secondes -= (60 * 60);
			heures--;
		}
		while (jours > 0) {
			secondes -= (24 * 60 * 60);
			jours--;
		}

		return secondes;
	}

	private static long obtenirMinute(long tmp, long heures, long jours) {
		long minutes = (tmp / 60) / 1000;
		while (heures > 0) {
			minutes -= 60;
			heures--;
		}
		while (jours > 0) {
			minutes -= (24 * 60);
			jours--;
		}

		return minutes;

	}

	private static long obtenirHeure(long tmp, long jours) {
		long heures = ((tmp / 60) / 60) / 1000;
		while (jours > 0) {
			heures -= 24;
			jours--;
		}

		return heures;

	}

	/**
	 * The chained integer divisions equal tmp / 86400000, rounded down.
	 */
	private static long obtenirJour(long tmp) {
		long jours = (((tmp / 24) / 60) / 60) / 1000;
		return jours;
	}

	@SuppressWarnings("deprecation")
	public static boolean afficherList(Player player) {
		player.sendMessage(ChatColor.GREEN + "[LIST_PACK]");
		if (Data.getListePack().size() > 0) {
			for (Packs pack : Data.getListePack()) {
				player.sendMessage(ChatColor.GOLD + pack.getNom());
			}
			return true;
		} 
		else {
			player.sendMessage(ChatColor.RED + Langage.getNotExistingPack());
			return false;
		}
	}

	/**
	 * Stops at the first failing command and returns false; a null pack also returns false.
	 */
	private static boolean lireCommandeAchat(String player, Packs packs) {
		if (packs != null) {
			for (String commande : packs.getCommandeAchat())
				if (!executeCommand(commande, player))
					return false;

			return true;
		}
		return false;
	}

	private static String[] PotionsModele(String modele) {
		String[] ligne = modele.split(" ");
		return ligne;
	}

	// The part after the first ':' is either a potion entry ("PotionsX duration effect") or a
	// console command; a line without ':' fails.
	private static boolean executeCommand(String command, String player) {
		// The limit of 2 keeps later colons in the command part, so "x:say a:b" gives "say a:b";
		// the text before the first colon is not used.
		String[] lignes = command.split(":", 2);
		if (lignes.length < 2)
			return false;
		
		// A potion entry needs name, duration and effect separated by single spaces, e.g.
		// "PotionsV 30 1" passes 30 and 1. A non-number throws NumberFormatException, and fewer
		// parts throw ArrayIndexOutOfBoundsException.
		if (lignes[1].startsWith("PotionsV")) {
			String[] tabLigne = PotionsModele(lignes[1]);
			int duration = Integer.parseInt(tabLigne[1]);
			int effect = Integer.parseInt(tabLigne[2]);
			ManagerPotions.PotionVitesse(player, duration, effect);
			return true;
		} 
		else if (lignes[1].startsWith("PotionsF")) {
			String[] tabLigne = PotionsModele(lignes[1]);
			int duration = Integer.parseInt(tabLigne[1]);
			int effect = Integer.parseInt(tabLigne[2]);
			ManagerPotions.PotionForce(player, duration, effect);
			return true;
		} 
		else if (lignes[1].startsWith("PotionsE")) {
			String[] tabLigne = PotionsModele(lignes[1]);
			int duration = Integer.parseInt(tabLigne[1]);
			int effect = Integer.parseInt(tabLigne[2]);
			ManagerPotions.PotionEndurance(player, duration, effect);
			return true;
		} 
		else if (lignes[1].startsWith("PotionsJ")) {
			String[] tabLigne = PotionsModele(lignes[1]);
			int duration = Integer.parseInt(tabLigne[1]);
			int effect = Integer.parseInt(tabLigne[2]);
			ManagerPotions.PotionJumping(player, duration, effect);
			return true;
		} 
		else if (lignes[1].startsWith("PotionsR")) {
			String[] tabLigne = PotionsModele(lignes[1]);
			int duration = Integer.parseInt(tabLigne[1]);
			int effect = Integer.parseInt(tabLigne[2]);
			ManagerPotions.PotionRespiration(player, duration, effect);
			return true;
		} 
		else if (lignes[1].startsWith("PotionsI")) {
			String[] tabLigne = PotionsModele(lignes[1]);
			int duration = Integer.parseInt(tabLigne[1]);
			int effect = Integer.parseInt(tabLigne[2]);
			ManagerPotions.PotionInvisible(player, duration, effect);
			return true;
		}

		
		// Anything not a potion runs as console, with "<player>" filled in where present.
		return Bukkit.getServer()
				.dispatchCommand(Bukkit.getServer().getConsoleSender(), replaceTagPlayer(player, lignes[1]));

	}

	/**
	 * Returns what FileManager.ReadLanguage reports for this link.
	 */
	public static boolean setDefaultLangage(String link) throws IOException {
		if(FileManager.ReadLanguage(link))
			return true;
		else
			return false;
	}

	/**
	 * Replaces every occurrence of the tag.
	 */
	private static String replaceTagPackTitle(String packTitle, String message) {
		message = message.replace("<packTitle>", packTitle);
		return message;
	}

	/**
	 * Run on the server thread each second, as the timer thread asks.
	 */
	static void verifierTime(long timeNow) {
		// A call that arrives during a running check is skipped, not queued.
		if(!verification){
			verification = true;
			try{
				for(ManagePlayers mPlayer : Data.getListePlayers()){
					ArrayList<PackTimed> listePackTimed = mPlayer.getOrder().getListePackTime();
					for(PackTimed packTimed : listePackTimed){
				       // difference equals timeNow exactly when the stored time is 0.
				       long difference = timeNow-packTimed.getTime();
				       // A time of 0 marks a pack whose return commands were already run
				       if(difference == timeNow)
				    	   continue;
				       
				        long packTime = 0;
				       // A pack that is no longer listed, or whose time is 0, never expires.
				       if(( packTime=getPackTime(packTimed.getPackName())) != 0){
				    	   if(difference >= packTime){
				    		   // A pack of an offline player stays pending and is checked again
				    		   // each second until that player is online.
				    		   if(verificationPlayerOnline(mPlayer.getPlayerName()))
				    			   if(lireCommandeRetour(mPlayer.getPlayerName(), getPack(packTimed.getPackName())))
				    				   enleverTimePack(packTimed);   
				    	   }
				       }
					}
				}
			} finally {
				// Reset even when a check throws, so later checks still run.
				verification = false;
			}
		}

		

	}

/**
 * Returns 0 for an unknown pack name.
 */
private static long getPackTime(String packName) {
		for (Packs pack : Data.getListePack()) {
			if (pack.getNom().equalsIgnoreCase(packName))
				return pack.getTime();
		}
		return 0;
	}
	/**
	 * Compares the Bukkit.getPlayer result by reference with each online player; a null result
	 * matches none.
	 */
	private static boolean verificationPlayerOnline(String playerName){
		Player player = Bukkit.getPlayer(playerName);
		Player[] playerList = Bukkit.getOnlinePlayers();
		for(Player p : playerList){
			if(p == player)
				return true;
		}
		
		return false;
	}
	/**
	 * Runs every return command whatever each result is, and returns true for any non-null pack.
	 */
	private static boolean lireCommandeRetour(String player, Packs pack) {
        if(pack != null){
        	for(String commande : pack.getCommandeRetour())
        		try {
        			executeCommand(commande, player);
        		} catch (RuntimeException e) {
        			// A malformed command counts as one that failed.
        			e.printStackTrace();
        		}
        	
        	return true;
        }
       return false;
	}

	/**
	 * The entry stays in the list and still counts toward the buy limit. A later purchase of the
	 * same pack re-arms it through resetTime.
	 */
	private static void enleverTimePack(PackTimed packTimed) {
		packTimed.setTime(0);	
	}

	
}
