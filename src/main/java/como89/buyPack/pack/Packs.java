/*
 * Pack definition like Pack but not serializable and with an extra purchase limit, nbPacksLimit,
 * read through getNbPackLimit. BlockEvent reads its name, price and time to fill shop signs.
 */
package como89.buyPack.pack;

import java.io.File;
import java.util.ArrayList;

public class Packs
{
	private String nom;
	private String description;
	private double prix;
	
	private ArrayList<String> listeCommandeAchat = new ArrayList<String>();
	private ArrayList<String> listeCommandeRetour = new ArrayList<String>();
	
	/**
	 * BlockEvent treats values above zero as a time limit and zero or less as none.
	 */
	private long time; // Expiration du pack
	
	private int nbPacksLimit;
	
	private File fichier;

	
	public Packs(String nom, String description, double prix, ArrayList<String> commandeAchat, ArrayList<String> commandeRetour, long time, int nbPacksLimit, File fichier)
	{
		
		this.nom = nom;
		this.description = description;
		this.prix = prix;
		// Keeps the caller's lists rather than copies, replacing the empty lists created at
		// declaration.
		this.listeCommandeAchat = commandeAchat;
		this.listeCommandeRetour = commandeRetour;
		this.time = time;
		this.fichier = fichier;
		this.nbPacksLimit = nbPacksLimit;
	}

	public String getNom()
	{
		return nom;
	}

	public String getDescription()
	{
		return description;
	}

	public double getPrix()
	{
		return this.prix;
	}
	
	public ArrayList<String> getCommandeAchat()
	{
		return this.listeCommandeAchat;
	}
	
	public ArrayList<String> getCommandeRetour()
	{
		return this.listeCommandeRetour;
	}
	
	public long getTime()
	{
		return this.time;
	}
	
	public int getNbPackLimit()
	{
		return this.nbPacksLimit;
	}
	
	
	public File getFichier()
	{
		return this.fichier;
	}
	
}
