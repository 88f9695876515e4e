/*
 * Handles the BuyP and BuyR commands for players only. BuyP is chosen by argument count and first
 * word, and each branch checks a permission through Manager, and a pack name through
 * Manager.existPack, before acting. A failed check returns true, so Bukkit adds no usage text.
 * BuyR with no arguments reloads config.yml, the pack folder and the language file, in that order.
 */
package como89.buyPack;

import como89.buyPack.File.Data;
import como89.buyPack.File.FileManager;
import como89.buyPack.Langage.Langage;
import como89.buyPack.Manager.Manager;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command implements CommandExecutor
{	
	private BuyPack plugin;
	
	public Command(BuyPack plugin)
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command com, String commandLabel, String[] args)
	{
		// Console and other non-player senders get true and no reply.
		if(!(sender instanceof Player))return true;
		Player player = (Player) sender;
		String playerName = player.getName();
		// Matches on the label the sender typed, ignoring case, since both commands share this
		// executor.
		if(commandLabel.equalsIgnoreCase("BuyP"))
		{		
			/**
			 * Lister les packs disponible pour le joueur
			 */
			if(args.length == 1 && args[0].equalsIgnoreCase("list"))
			{
				if(!Manager.permission("buy.l",player))return true;
				Manager.afficherList(player); //méthode qui va lister les packs disponible au joueur.
				return true;
			}
			else if(args.length == 2)
			{	
				/**
				 * Voir les informations donner sur un pack
				 */
				if(args[0].equalsIgnoreCase("info"))
				{
					if(!Manager.permission("buy.i",player))return true;
					if(!Manager.existPack(args[1],player))return true;
					Manager.infoPack(args[1],player);
					return true;
				}
				/**
				 * Acheter un pack
				 */
				else if(args[0].equalsIgnoreCase("buy"))
				{
					if(!Manager.permission("buy.p",player))return true;
					if(!Manager.existPack(args[1],player))return true;
					// The sender's own name is passed as the receiver with false; the buyOther
					// branch passes the friend's name with true.
					Manager.executebuy(playerName,player,args[1],false);	
					return true;
				}
			}
			else if(args.length == 3)
			{
				/**
				 * Acheter un pack pour un ami
				 */
				if(args[0].equalsIgnoreCase("buyOther"))
				{
					if(!Manager.permission("buy.op",player))return true;
					if(!Manager.existPack(args[1],player))return true;
					if(!Manager.PlayerisOnline(args[2]))
					{
						player.sendMessage(ChatColor.RED + Langage.getPlayerNotOnline());
						return true;
					}
					Manager.executebuy(args[2],player,args[1],true);						
					return true;
				}
			}
		}
		else if(commandLabel.equalsIgnoreCase("BuyR"))
		{
			if(args.length == 0)
			{
				if(!Manager.permission("admin.r",player))return true;
				// The config is read first so that Data.getLanguage below returns the newly read
				// language.
				plugin.loadDefaultConfigFile();
				FileManager.ReadFilePack("plugins/BuyPack/Pack");
				boolean langue = false;
				try
				{
					langue = FileManager.ReadLanguage("plugins/BuyPack/Lang/" + Data.getLanguage() + ".txt");
				} 
				catch (IOException e)
				{				
					// On IOException langue stays false, so the red message below is sent.
					e.printStackTrace();
				}
				
				if(langue)
					player.sendMessage(ChatColor.GREEN + "Reload config, packs and language complete.");
				else
					player.sendMessage(ChatColor.RED + "Reload config and packs complete, language file not loaded!");
				return true;
			}
		}
		
		// Reached by any unmatched label, argument count or keyword; returning false makes Bukkit
		// also print the command's usage.
		player.sendMessage(ChatColor.RED + Langage.getCommandMistyped());
		return false;
	}	
}
