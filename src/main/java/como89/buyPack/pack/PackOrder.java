/*
 * Base for orders, holding a purchase count that addAchat raises by one.
 */
package como89.buyPack.pack;

public class PackOrder 
{
	private int nbAchat;
	
	public PackOrder(int nbAchat)
	{
		this.nbAchat = nbAchat;
	}
	
	public int getNbAchat()
	{
		return this.nbAchat;
	}
	
	
	public void addAchat()
	{
		nbAchat++;
	}
}
