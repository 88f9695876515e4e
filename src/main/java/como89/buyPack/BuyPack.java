package como89.buyPack;

import como89.buyPack.File.Data;
import como89.buyPack.File.FileManager;
import como89.buyPack.Manager.ManageTime;
import como89.buyPack.Manager.Manager;
import como89.buyPack.event.BlockEvent;
import como89.buyPack.event.PlayerEvent;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Enabling needs Vault, then an economy provider, then a permission provider,
 * in that order; if any is absent the plugin disables itself and loads no files, commands or
 * listeners.
 */
public class BuyPack extends JavaPlugin
{	
	/**
	 * Constant
	 */
	private static final File[] FICHIER = { new File("plugins/BuyPack/Pack"), new File("plugins/BuyPack/Lang") };
	
	public static Permission perm = null;
	public static Economy eco = null;
	
	private static PluginDescriptionFile pdfFileVault;
	private static PluginDescriptionFile pdfFileThis;
	private static Logger log;
	private ManageTime man;
	
	/**
	 * Start function
	 * 
	 * function call when the plugins is on.
	 */
	public void onEnable()
	{	
		/**
		 * Prepare for log message.
		 */
		log = this.getServer().getLogger();
		// Set before the first log call, since every logger helper prefixes its message with this
		// plugin's name.
		pdfFileThis = this.getDescription();
		Plugin vault = this.getServer().getPluginManager().getPlugin("Vault");
		pdfFileVault = vault == null ? null : vault.getDescription();
		
		infoLogger("Loading Buypack ...");
		
		// Created before the dependency checks so that onDisable can call isRunning even when
		// enabling stopped early.
		man = new ManageTime(this);
		
		if(isVault())
	    {
	    	/**
	    	 * Check if economy and permission register in the server
	    	 */
			if(isEconomy())
	    	{
	    		// Besides testing, isEconomy and isPermission fill the static eco and perm fields
	    		// that other classes read; these stay null when no provider is registered.
	    		if(isPermission())
	    		{
	    			/**
	    			 * Create a folder if it not exist.
	    			 */
	    	    	FileManager.CreateFolder(FICHIER[0]);
	    			FileManager.CreateFolder(FICHIER[1]);
	    	    		    	    	
	    	    	infoLogger("Loading events...");
	    	    	
	    	    	getCommand("BuyP").setExecutor(new Command(this));
	    	    	getCommand("BuyR").setExecutor(new Command(this));
	    	    	
	    	    	getServer().getPluginManager().registerEvents(new BlockEvent(), this);
	    	    	getServer().getPluginManager().registerEvents(new PlayerEvent(), this);
	    	    	    	    	
	    	    	/**
	    	    	 * Load a config file
	    	    	 */
	    	    	if(!FileManager.checkFile("plugins/BuyPack/config.yml"))
	    	    	{
	    	    		infoLogger("Save default config.yml file!");
	    	    		saveDefaultConfigFile();
	    	    	}
	    	    	else
	    	    	{
	    	    		infoLogger("Load config.yml file!");
	    	    		loadDefaultConfigFile();
	    	    	}
	    	    	
	    	    	/**
	    	    	 * Lire le fichier de langue de BuyPack.
	    	    	 */
	    	    	try
	    	    	{	    	    		
	    	    		// The language file is chosen from config.yml, so the config must be
	    	    		// loaded first. For example, "Langage: fr" selects
	    	    		// plugins/BuyPack/Lang/fr.txt, and with no config value the default "en"
	    	    		// gives en.txt.
	    	    		if(Manager.setDefaultLangage("plugins/BuyPack/Lang/" + Data.getLanguage() + ".txt"))
	    	    		{
	    	    			infoLogger("Load language complete!");
	    	    		}
	    	    		else
	    	    		{
	    	    			infoLogger("Use default language : english");
	    	    		}
	    	    	} 
	    	    	catch (IOException e)
	    	    	{
	    				e.printStackTrace();
	    			}
	    	   
	    	    	/**
	    	    	 * Lire le fichier pack et l'ajouter dans la variable de la classe "Data".
	    	    	 */
	    	    	infoLogger("Loading pack file...");
	    	    	    	    	   	    	
	    	    	if(!FileManager.ReadFilePack("plugins/BuyPack/Pack"))
	    	    	{	    
	    	    		infoLogger("No existing pack file!");
	    	    	}
	    	    	else
	    	    	{
	    	    		infoLogger("Pack file load!");
	    	    	}
	    	    	/**
	    	    	 * Charger le joueur se trouvant dans un fichier sous forme de srializable.
	    	    	 */
					infoLogger("Loading data Files...");
					
					if(FileManager.lireManagePlayer())
					{
						infoLogger("Data file load!");
					}
					else
					{
						warningLogger("Error while loading data file!");
					}	    	   
	    	    	infoLogger("Loading Buypack complete!");
	    	        authorLogger("Authors: ");
	    	        versionLogger("Version: ");

	    	        // The timer starts only after every loading step has run. onDisable saves
	    	        // player data only while the timer runs, so a plugin disabled during the
	    	        // dependency checks never rewrites mPlayer.dat.
	    	        man.startTimer();
	    		}
	    		else
	    		{
	    			warningLogger("You need a permission Plugin!");
	    			this.setEnabled(false);
	    		}
	    	}
	    	else
	    	{
	    		warningLogger("You need an economy Plugin!");
	    		this.setEnabled(false);
	    	}	    	
	    }
	    else
	    {	
	    	warningLogger("You need Vault!");
	    	this.setEnabled(false);
	    }			    	
	}
		
	/**
	 * onDisable function.
	 * 
	 * Call when plugins is disable.
	 */
	public void onDisable()
	{	
		infoLogger("is disable!"); 
		if(man.isRunning())
		{
			man.stopTimer();
			FileManager.sauvegarderManagePlayer(); //Save data.
		}
	}
	
	/**
	 * isVault function.
	 * 
	 * @return a boolean
	 */
    private static boolean isVault()
    {
    	if(pdfFileVault != null)
    	{
    		return true;
    	}
    	return false;
    }
       
	/**
	 * isEconomy function.
	 * 
	 * @return boolean
	 */
	private boolean isEconomy()
	{
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null)
        {
            eco = economyProvider.getProvider();
        }
        if (eco != null)
        {
            return true;
        }
        return false;
	}
	
	/**
	 * isPermission function.
	 * 
	 * @return boolean
	 */
    private boolean isPermission()
    {
    	RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(Permission.class);
		if(permissionProvider != null)
		{
			perm = permissionProvider.getProvider();
		}
		if(perm != null)
		{
			return true;
		}
		return false;
    }
    
    /**
     * saveDefaultConfigFile function
     * 
     * Create default config file and save it.
     */
    private void saveDefaultConfigFile()
    {
    	saveDefaultConfig();
    }
    
    /**
     * loadConfigFile function
     * 
     * Load a config file Buypack
     */
    void loadDefaultConfigFile()
    {
    	// Reads the key spelled "Langage". The reload command calls this too, so config.yml is
    	// read again from disk and a reload can switch the language.
    	reloadConfig();
    	Data.setLanguage(getConfig().getString("Langage")); 	
    }
    
    private static void authorLogger(String message)
    {
    	// The author list is appended after the message, as in "[name] Authors: " followed by the
    	// list.
    	log.info("[" + pdfFileThis.getName() + "] " + message + pdfFileThis.getAuthors());
    }
    
    private static void versionLogger(String message)
    {
    	log.info("[" + pdfFileThis.getName() + "] " + message + pdfFileThis.getVersion());
    }
    
    private static void warningLogger(String message)
    {
    	log.warning("[" + pdfFileThis.getName() + "] " + message);
    }
       
    private static void infoLogger(String message)
    {
    	log.info("[" + pdfFileThis.getName() + "] " + message);
    }
}
