package como89.buyPack.File;

import como89.buyPack.Langage.Langage;
import como89.buyPack.Manager.ManagePlayer;
import como89.buyPack.Manager.ManagePlayers;
import como89.buyPack.pack.Orders;
import como89.buyPack.pack.PackNoTimed;
import como89.buyPack.pack.PackTimed;
import como89.buyPack.pack.Packs;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads and writes everything under plugins/BuyPack: pack definitions, language strings and
 * per-player purchase data.
 */
public class FileManager
{
	/**
	 * Créer le dossier donné si besoin
	 * @param tmp est un fichier a créer
	 */
	public static void CreateFolder(File tmp)
	{	
		tmp.mkdirs();
	}
	
	/**
	 * Vérifie si un fichier existe
	 * @param link est le lien du fichier
	 * @return un boolean disant si le fichier existe
	 */
	public static boolean checkFile(String link)
	{
		File fichier = new File(link);
		
		if(!fichier.exists())
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Lire les fichiers dans le dossier "Pack" si il ne sont pas vide
	 * @param nom est le nom du dossier
	 * @return un boolean disant si le fichier est bien lis.
	 */
	public static boolean ReadFilePack(String nom)
	{		
		String ligne = "";
		String title = "";
		String desc = "";
		String nombre = "";
		String[] lignes = null;
		double prix = 0.0;
		int NbAchatPermis = 0;
		long time = 0L;		
		boolean FichierLu = false;
		boolean cTime = false;

		
		int nbFichierLu = 0;
		
		// Clearing first makes a reload replace the list rather than add to it. The list is
		// emptied even when the folder holds no files.
		Data.getListePack().clear(); //On nettoie les données sur les packs
		
		ArrayList<String> commande = new ArrayList<String>();
		ArrayList<String> invCommande = new ArrayList<String>();
					
		File[] tabFichier = TabFichier(nom);
		int nbFichier = nbFichier(nom,tabFichier);
				
		if(nbFichier > 0)
		{
			for(int i = 0; i < tabFichier.length; i++)
			{
				// Per-file state is reset so that values from one pack file never carry over into
				// the next.
				title = "";
				desc = "";
				prix = 0.0;
				NbAchatPermis = 0;
				time = 0L;
				commande = new ArrayList<String>();
				invCommande = new ArrayList<String>();
				cTime = false;
				
				// Only .txt files are parsed and counted; other entries are skipped.
				if(tabFichier[i].getName().endsWith(".txt"))
				{						
					FileReader fr = null;					
					
					try
					{
						fr = new FileReader(tabFichier[i]);
					} catch (FileNotFoundException e1)
					{
						e1.printStackTrace();
					}
					
					BufferedReader br = null;
					if(fr != null)
					{
						br = new BufferedReader(fr);
					}
					else
					{
						// Returns at once, and packs already added stay in the list.
						return false;
					}
										
					try
					{
						while ((ligne = br.readLine()) != null)
						{
							// One "Key: value" per line, and "#" starts a comment. Keys are
							// matched by prefix, so "Timer" is tested before "Time", which it also
							// starts with. Time and InvCommand lines count only after an earlier
							// "Timer: true" line in the same file.
							if(!ligne.startsWith("#"))
							{
								if(ligne.startsWith("Title"))
								{
									// All the text after the first colon is kept: "Desc: a:b"
									// gives "a:b", and "Desc:" gives "".
									lignes = separerContenu(ligne,":");									
									title = retirerEspace(lignes[1]);
								}
								else if(ligne.startsWith("Desc"))
								{
									lignes = separerContenu(ligne,":");									
									desc = retirerEspace(lignes[1]);									
								}
								else if(ligne.startsWith("Money"))
								{
									lignes = separerContenu(ligne,":");
									nombre = retirerEspace(lignes[1]);
									prix = Double.parseDouble(nombre);							
								}
								else if(ligne.startsWith("Command"))
								{
									commande.add(ligne);
								}
								else if(ligne.startsWith("Timer"))
								{
									lignes = separerContenu(ligne,":");
									nombre = retirerEspace(lignes[1]);
									cTime = Boolean.parseBoolean(nombre);
								}
								else if(ligne.startsWith("Time") && cTime == true)
								{								
									lignes = separerContenu(ligne,":");
									nombre = retirerEspace(lignes[1]);
									time = conversionTemps(nombre);
								}
								else if(ligne.startsWith("NbPurchasePermitted"))
								{
									lignes = separerContenu(ligne,":");
									nombre = retirerEspace(lignes[1]);
									NbAchatPermis = Integer.parseInt(nombre);
								}
								else if(ligne.startsWith("InvCommand") && cTime == true)
								{
									invCommande.add(ligne);
								}
							}
						}
						br.close();
						// A NumberFormatException skips this add. A bad number drops the whole
						// pack, but the file is still counted as read.
						Data.getListePack().add(new Packs(title,desc ,prix,commande ,invCommande, time , NbAchatPermis, tabFichier[i]));
						
					}
					catch (NumberFormatException e)
					{
						e.printStackTrace();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					nbFichierLu++; //On compte le nombre de fichier lu.
				}
								
				if(nbFichierLu != 0 && FichierLu == false)FichierLu = true;		
			}
		}
		else
		{
			return false;
		}
		
		// True once any .txt file was processed, even if its parsing failed.
		if(FichierLu)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Lire le fichier de langue défini dans config.yml (fichier de Bukkit)
	 * @param link est le lien pour trouver le fichier de langue
	 * @return un boolean disant si le fichier a pu être lis.
	 * @throws IOException
	 */
	public static boolean ReadLanguage(String link) throws IOException
	{
		// A missing file returns false and keeps the current strings. Keys absent from the file
		// also keep their previous values.
		if(FichierExist(link))
		{
			String[] lignes = null;
			FileReader fr = new FileReader(link);
			BufferedReader br = new BufferedReader(fr);
			String ligne = "";
			
			// "Title", "Desc" and "Money" here are message keys, separate from the pack file keys
			// of the same names.
			while ((ligne = br.readLine()) != null)
			{
				if(!ligne.startsWith("#"))
				{
					if(ligne.startsWith("notExistPack"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setNotExistPack(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("notExistingPack"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setNotExistingPack(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("Title"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setTitle(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("Desc"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setDesc(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("Money"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setMoney(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("transactGood"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setTransactGood(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("BuyOtherPlayer"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setBuyOtherPlayer(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("noPermission"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setNoPermission(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("notEnoughEconomy"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setNotEnoughEconomy(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("commandMistyped"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setCommandMistyped(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("playerNotOnline"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setPlayerNotOnline(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("noTimePack"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setNoTimePack(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("limitPack"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setLimitPack(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("commandProblem"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setCommandProblem(retirerEspace(lignes[1]));
					}
					else if(ligne.startsWith("specifiedPack"))
					{
						lignes = separerContenu(ligne,":");
						Langage.setSpecifiedPack(retirerEspace(lignes[1]));
					}
				}
			}
			br.close();
			return true;
		}
		return false;		
	}
	
	
	/**
	 * Sauvegarde les commandes des joueurs.
	 */
	public static void sauvegarderManagePlayer()
	{   
		// Binary layout for each player: UTF name, int count, then per untimed pack a UTF name and
		// an int purchase count, then int count, then per timed pack a UTF name, a long time and an
		// int purchase count. readManagePlayers reads the same order, so the two must change
		// together.
		ArrayList<ManagePlayers> listePlayer = Data.getListePlayers();
		
        try 
        {	            
        	
        	// The whole file is overwritten on each save.
        	DataOutputStream out = new DataOutputStream(new FileOutputStream("plugins/BuyPack/mPlayer.dat"));
        	
        	ArrayList<String> listePlayerName = getListePlayerName(listePlayer);
        	
        	for(String playerName : listePlayerName)
        	{
        		out.writeUTF(playerName);
        		Orders order = getPackOrder(playerName, listePlayer);
        		if(order != null)
        		{
        			int nbPacksNoTime = order.getListePackNoTime().size();
        			int nbPacksTime = order.getListePackTime().size();
        			out.writeInt(nbPacksNoTime);
        			for(PackNoTimed packNoTimed : order.getListePackNoTime())
        			{
        				out.writeUTF(packNoTimed.getPackName());
        				out.writeInt(packNoTimed.getNbAchat());
        			}
        			out.writeInt(nbPacksTime);
        			for(PackTimed packTimed : order.getListePackTime())
        			{
        				out.writeUTF(packTimed.getPackName());
        				out.writeLong(packTimed.getTime());
        				out.writeInt(packTimed.getNbAchat());
        			}
        		}
        	}
        	
        	out.flush();
            out.close();
            
        }
        catch (FileNotFoundException e) 
        {
        	e.printStackTrace();
        }
        catch (IOException e) 
        {
			e.printStackTrace();
		} 
    }
	
	/**
	 * Only consecutive duplicates are dropped: names A, A, B, A give A, B, A.
	 */
	private static ArrayList<String> getListePlayerName(ArrayList<ManagePlayers> listePlayer)
	{
		ArrayList<String> listePlayerName = new ArrayList<String>();
		String prePlayer = "";
		for(ManagePlayers mPlayer : listePlayer)
		{
			if(!prePlayer.equals(mPlayer.getPlayerName()))
			{
				listePlayerName.add(mPlayer.getPlayerName());
				prePlayer = mPlayer.getPlayerName();
			}
		}
		return listePlayerName;
	}
	
	/**
	 * Returns the order of the first entry with this name, so later entries for the same name are
	 * never written.
	 */
	private static Orders getPackOrder(String playerName, ArrayList<ManagePlayers> listePlayer)
	{
		Iterator<ManagePlayers> iterator = listePlayer.iterator();
		while(iterator.hasNext())
		{
			ManagePlayers mPlayer = iterator.next();
			if(mPlayer.getPlayerName().equals(playerName))
			{
				return mPlayer.getOrder();
			}
		}
		return null;
	}
	
	/**
	 * Lire l'objet ManagePlayer
	 */
	public static boolean lireManagePlayer()
	{
		// The older Java-serialized format is tried first. Any failure, including a file written
		// in the current layout, falls back to readManagePlayers. Returns true in every case, also
		// when the file does not exist.
		if(checkFile("plugins/BuyPack/mPlayer.dat"))
    	{
			try (FileInputStream fichier = new FileInputStream("plugins/BuyPack/mPlayer.dat"))
			{
				ObjectInputStream ois = new ObjectInputStream(fichier);
				Data.setListePlayer((ArrayList<ManagePlayer>) ois.readObject());
				// Converted entries are appended to listePlayers, and the next save writes them in
				// the current layout.
				convertData();
			} 
			catch (Exception e) 
			{
				readManagePlayers();
			} 
		}
		return true;
	}
	
	private static void convertData()
	{
		ArrayList<ManagePlayer> listePlayer = Data.getListePlayer();
		ArrayList<String> listeNom = getListePlayerNameTemp(listePlayer);
		
		for(String playerName : listeNom)
		{	
			Orders order = new Orders();
			order = constructListeNoTimed(playerName, listePlayer, order);
			order = constructListeTimed(playerName, listePlayer, order);
			
			Data.getListePlayers().add(new ManagePlayers(playerName, order));
		}
	}
	
	private static Orders constructListeTimed(String playerName, ArrayList<ManagePlayer> listePlayer, Orders order)
	{
		for(ManagePlayer mPlayer : listePlayer)
		{
			if(mPlayer.getPlayerName().equals(playerName))
			{
				// A time of 0 marks an untimed pack. Converted entries keep their purchase time and
				// start with a purchase count of 0.
				if(mPlayer.getPack().getTime() != 0)
				{
					order.getListePackTime().add(new PackTimed(mPlayer.getTime(), mPlayer.getPack().getNom(), 0));
				}
			}
		}
		return order;
	}
	
	private static Orders constructListeNoTimed(String playerName, ArrayList<ManagePlayer> listePlayer, Orders order)
	{
		for(ManagePlayer mPlayer : listePlayer)
		{
			if(mPlayer.getPlayerName().equals(playerName))
			{
				if(mPlayer.getPack().getTime() == 0)
				{
					order.getListePackNoTime().add(new PackNoTimed(mPlayer.getPack().getNom(), 0));
				}
			}
		}
		
		return order;
	}
	
	private static ArrayList<String> getListePlayerNameTemp(ArrayList<ManagePlayer> listePlayer)
	{
		ArrayList<String> listePlayerName = new ArrayList<String>();
		String prePlayer = "";
		for(ManagePlayer mPlayer : listePlayer)
		{
			if(!prePlayer.equals(mPlayer.getPlayerName()))
			{
				listePlayerName.add(mPlayer.getPlayerName());
				prePlayer = mPlayer.getPlayerName();
			}
		}
		return listePlayerName;
	}
	
	private static void readManagePlayers()
	{
		try
		{
			DataInputStream in = new DataInputStream(new FileInputStream("plugins/BuyPack/mPlayer.dat"));
			// available() serves as the end-of-file test for this local file stream, and each
			// record is read whole.
			while(in.available() > 0)
			{
				String playerName = in.readUTF();
				Orders order = new Orders();
				int nbPackNoTimed = in.readInt();
				for(int i = 0; i < nbPackNoTimed; i++)
				{
					String packName = in.readUTF();
					int nbAchat = in.readInt();
					order.getListePackNoTime().add(new PackNoTimed(packName, nbAchat));
				}
				int nbPackTimed = in.readInt();
				for(int i = 0; i < nbPackTimed; i++)
				{
					String packName = in.readUTF();
					long time = in.readLong();
					int nbAchat = in.readInt();
					order.getListePackTime().add(new PackTimed(time, packName, nbAchat));
				}
				// Appended, not replaced, so reading again without clearing lists players twice.
				Data.getListePlayers().add(new ManagePlayers(playerName, order));
			}
			in.close();
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Enleve les espaces dans une chaine de carractère.
	 * @param ligne est la chaine à traiter
	 * @return une chaine sans espaces
	 */
	private static String retirerEspace(String ligne)
	{
		return ligne.trim();
	}
	
	/**
	 * Créé une liste de chaine de charactère selon un charactere donné.
	 * @param ligne est la ligne à diviser
	 * @return une liste de chaine de charactère
	 */
	private static String[] separerContenu(String ligne, String separateur)
	{
		// The separator is a regular expression for String.split; only its first match splits, and an
		// empty part after it is kept.
		return ligne.split(separateur, 2);
	}
	
	/**
	 * Convertis un format Jours/Heures/minutes/secondes en Millisecondes.
	 * @param ligne est la chaine à convertir.
	 * @return un type Long contenant le nombre de millisecondes.
	 */
	private static long conversionTemps(String ligne)
	{		
		// Space-separated tokens, each a number followed by an uppercase unit. "1D 2H 30M" gives
		// 86,400,000 + 7,200,000 + 1,800,000 = 95,400,000 ms. Hours of 24 or more, and minutes or
		// seconds of 60 or more, add nothing; days have no cap.
		long temps = 0L;
		
		String[] mots = ligne.split(" ");
		
		for(String tmp : mots)
		{
			if(tmp.contains("D"))
			{
				tmp = tmp.replace("D", "");
				temps += Long.parseLong(tmp)*24*60*60*1000;
			}
			else if(tmp.contains("H"))
			{				
				tmp = tmp.replace("H","");
				if(Long.parseLong(tmp) < 24)
				{
					temps += Long.parseLong(tmp)*60*60*1000;
				}
			}
			else if(tmp.contains("M"))
			{
				tmp = tmp.replace("M","");
				if(Long.parseLong(tmp) < 60)
				{
					temps += Long.parseLong(tmp)*60*1000;
				}
			}
			else if(tmp.contains("S"))
			{
				tmp = tmp.replace("S","");
				if(Long.parseLong(tmp) < 60)
				{
					temps += Long.parseLong(tmp)*1000;
				}
			}
		}	
		return temps;
	}
	
	/**
	 * Vérifie si un fichier existe.
	 * @param link est le lien vers le fichier.
	 * @return un boolean.
	 */
	private static boolean FichierExist(String link)
	{
		File fichier = new File(link);
		if(fichier.exists())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Compte le nombre de fichier se trouvant dans le dossier "Pack"
	 * @param nom est le nom du dossier
	 * @param tabFichier est un tableaux de fichier
	 * @return un int contenant le nombre de fichier
	 */
	private static int nbFichier(String nom, File[] tabFichier)
	{
		if(tabFichier != null)
		{
			return tabFichier.length;
		}
		else
		{
			return 0;
		}
	}
	
	/**
	 * Créé un tableaux de fichier
	 * @param nom est le nom du dossier qui contient les fichiers
	 * @return un tableaux de fichier
	 */
	private static File[] TabFichier(String nom)
	{	
		File fichier = new File(nom);
		// listFiles returns null when the path is not a readable directory; nbFichier turns that
		// into a count of 0.
		return fichier.listFiles();
	}

}
