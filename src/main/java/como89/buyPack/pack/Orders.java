/*
 * Holds two order lists, untimed and timed packs; getters return the live lists, so callers change
 * them directly.
 */
package como89.buyPack.pack;

import java.util.ArrayList;

public class Orders
{
	private ArrayList<PackNoTimed> listePackNoTime = new ArrayList<PackNoTimed>();
	private ArrayList<PackTimed> listePackTime = new ArrayList<PackTimed>();
	
	public ArrayList<PackNoTimed> getListePackNoTime()
	{
		return listePackNoTime;
	}
	
	public ArrayList<PackTimed> getListePackTime()
	{
		return listePackTime;
	}
	
}
