/*
 * Timed pack order: pack name, purchase count from PackOrder and a time value that setTime can
 * replace after creation.
 */
package como89.buyPack.pack;

public class PackTimed extends PackOrder
{
	private long time;
	private String pack;

	
	public PackTimed(long time, String pack, int nbAchat)
	{
		super(nbAchat);
		this.time = time;
		this.pack = pack;
	}
	
	public long getTime()
	{
		return time;
	}
	
	public String getPackName()
	{
		return pack;
	}
	
	public void setTime(long time)
	{
		this.time = time;
	}
}
