/*
 * Static state shared by the whole plugin: loaded packs, purchase records and the language code.
 * The getters return the live lists, which FileManager clears and fills in place. Old ManagePlayer
 * records are converted into ManagePlayers entries.
 */
package como89.buyPack.File;

import como89.buyPack.Manager.ManagePlayer;
import como89.buyPack.Manager.ManagePlayers;
import como89.buyPack.pack.Packs;

import java.util.ArrayList;

public class Data 
{
	private static ArrayList<Packs> listePack = new ArrayList<Packs>(); //packs qui sont disponible.
	private static ArrayList<ManagePlayer> listePlayer = new ArrayList<ManagePlayer>(); //packs qui ont ete acheter.
	private static ArrayList<ManagePlayers> listePlayers = new ArrayList<ManagePlayers>();
	
	/**
	 * Holds "en" until config.yml is read.
	 */
	private static String langage = "en";
		
	/*Les getteurs et setteurs*/
	public static ArrayList<ManagePlayer> getListePlayer()
	{
		return listePlayer;
	}
	
	public static ArrayList<ManagePlayers> getListePlayers() 
	{
		return listePlayers;
	}

	public static ArrayList<Packs> getListePack()
	{
		return listePack;
	}
	
    /**
     * Replaces the list reference; a caller still holding the old list keeps seeing the old
     * contents.
     */
    public static void setListePack(ArrayList<Packs> listePacks)
    {
        Data.listePack = listePacks;
    }
    
    public static void setListePlayer(ArrayList<ManagePlayer> listePlayer)
    {
        Data.listePlayer = listePlayer;
    }
       
    public static String getLanguage() 
    {
    	return langage;
	}
	
    public static void setLanguage(String langue)
    {
        Data.langage = langue;
    }
}
