package como89.buyPack.pack;

public class PackOrder 
{
	private int limitAchat;
	
	public PackOrder(int limitAchat)
	{
		this.limitAchat = limitAchat;
	}
	
	public int getLimitAchat()
	{
		return this.limitAchat;
	}
	
	
	public void addLimitAchat()
	{
		limitAchat++;
	}
}
