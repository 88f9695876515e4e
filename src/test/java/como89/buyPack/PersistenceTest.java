/*
 * Checks that BuyPack reads an mPlayer.dat in the older format at start and keeps orders across a
 * restart: after the second start, kit's one-purchase limit still holds, and day, bought just now
 * for an hour, never runs its return command.
 */
package como89.buyPack;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import como89.buyPack.File.Data;
import como89.buyPack.Manager.ManagePlayer;
import como89.buyPack.pack.Pack;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PersistenceTest extends PluginTest
{
	@Test
	void ordersOutliveARestartAndTheOlderFileIsConverted() throws Exception
	{
		clean();
		write("Pack/day.txt", "Title: day", "Desc: d", "Money: 1", "Timer: true", "Time: 1H", "InvCommand:say end <player>");
		write("Pack/kit.txt", "Title: kit", "Desc: d", "Money: 1", "NbPurchasePermitted: 1", "Command:say kit <player>");
		// The older file: a serialized list of ManagePlayer, here a timed pack bought just now.
		Pack day = new Pack("day", "d", 1, new ArrayList<String>(), new ArrayList<String>(), 3600000, null);
		// The write calls above already created plugins/BuyPack, which FileOutputStream needs.
		try(ObjectOutputStream file = new ObjectOutputStream(new FileOutputStream("plugins/BuyPack/mPlayer.dat")))
		{
			// 3600000 ms matches the pack's Time: 1H and is counted from now, so the order cannot
			// expire while the test runs.
			file.writeObject(new ArrayList<ManagePlayer>(List.of(new ManagePlayer("Steve", System.currentTimeMillis(), day))));
		}
		start();
		assertTrue(run("join Steve 10", "perm Steve buypack.buy.p", "Steve /buyp buy kit").contains("[command] say kit Steve"));
		Thread.sleep(2500);
		server.stop();

		// A new server process starts with no orders in memory.
		Data.getListePlayers().clear();
		// With the in-memory list cleared just above, only the saved file can carry Steve's kit
		// purchase into this start.
		start();
		String said = run("join Steve 10", "perm Steve buypack.buy.p", "Steve /buyp buy kit");
		assertTrue(said.contains("[to Steve] You have reached the limit allowed to purchase this pack."));
		Thread.sleep(1500);
		// Scans the output of both starts, not just what was printed since the last call.
		assertFalse(out.toString().contains("say end"));
	}
}
