/*
 * Serializable pack record: name, description, price, purchase and return command lists, expiry
 * time and source file. The constructor stores the caller's lists as given and the getters return
 * them, so edits on either side reach the stored pack.
 */
package como89.buyPack.pack;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class Pack implements Serializable
{
	/**
	 * Une entité pack.
	 * 
	 */
	private static final long serialVersionUID = 8982065630512725218L;

	private String nom;
	private String description;
	private double prix;
	
	private ArrayList<String> listeCommandeAchat = new ArrayList<String>();
	private ArrayList<String> listeCommandeRetour = new ArrayList<String>();
	
	private long time; // Expiration du pack
	
	/**
	 * File is Serializable, so the source path is saved along with the pack.
	 */
	private File fichier;
	
	
	public Pack(String nom, String description, double prix, ArrayList<String> commandeAchat, ArrayList<String> commandeRetour, long time, File fichier)
	{
		
		this.nom = nom;
		this.description = description;
		this.prix = prix;
		// Replaces the empty lists made at declaration with the caller's lists.
		this.listeCommandeAchat = commandeAchat;
		this.listeCommandeRetour = commandeRetour;
		this.time = time;
		this.fichier = fichier;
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
	
	public File getFichier()
	{
		return this.fichier;
	}
	
}
