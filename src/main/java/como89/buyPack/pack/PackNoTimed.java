/*
 * Untimed pack order: a pack name plus the purchase count kept by PackOrder.
 */
package como89.buyPack.pack;

public class PackNoTimed extends PackOrder
{
	private String pack;
	
	public PackNoTimed(String pack, int nbAchat)
	{
		super(nbAchat);
		this.pack = pack;
	}
	
	public String getPackName()
	{
		return pack;
	}
	
}
