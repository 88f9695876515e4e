package como89.buyPack;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BuyTest extends PluginTest
{
	@BeforeAll
	static void packs() throws Exception
	{
		// Deletes files left by other test classes, so only the packs written here are loaded.
		clean();
		// vip costs 50 and allows one purchase; buyAndWhatStopsIt expects PotionsV 10 2 to come
		// out as SPEED for 100 ticks at amplifier 2.
		write("Pack/vip.txt", "# one a player", "Title: vip", "Desc: Kit: a diamond and speed", "Money: 50",
				"Command:give <player> minecraft:diamond 1", "Command:PotionsV 10 2", "Command:say Thanks", "NbPurchasePermitted: 1");
		// Time before Timer is ignored, and so are 30H and 90S.
		write("Pack/fly.txt", "Title: fly", "Desc: Creative", "Money: 20", "Time: 5H", "Timer: true",
				"Time: 1D 30H 2H 30M 90S", "Command:gamemode creative <player>", "InvCommand:gamemode survival <player>");
		// rock has a Time line but no Timer line, and listAndInfo expects info to report it as
		// having no time.
		write("Pack/rock.txt", "Title: rock", "Desc: Untimed", "Money: 1", "Time: 1H", "Command:give <player> stone 1");
		write("Pack/broken.txt", "Title: broken", "Desc:", "Money: 1", "Command:fly <player>");
		// The packs must exist before start, because pack files written later are loaded only
		// after /buyr, as ReloadTest shows.
		start();
	}

	@Test
	void listAndInfo() throws Exception
	{
		// Ann gets op and no permission node, which is enough for list and info.
		String said = run("join Ann", "op Ann", "Ann /buyp list", "Ann /buyp info vip", "Ann /buyp info fly",
				"Ann /buyp info rock", "Ann /buyp info none");
		for(String pack : new String[] { "vip", "fly", "rock", "broken" })
		{
			assertTrue(said.contains("[to Ann] " + pack + "\n"), pack);
		}
		assertTrue(said.contains("[to Ann] Title: vip\n[to Ann] Description: Kit: a diamond and speed\n[to Ann] How Many: 50.0 $\n"
				+ "[to Ann] This pack does not have time.\n"));
		assertTrue(said.contains("[to Ann] Time : 1 Day 2 Hours 30 Minutes \n"));
		assertTrue(said.contains("[to Ann] Description: Untimed\n[to Ann] How Many: 1.0 $\n[to Ann] This pack does not have time.\n"));
		assertTrue(said.endsWith("[to Ann] This pack is not exist!\n"));
	}

	@Test
	void buyAndWhatStopsIt() throws Exception
	{
		run("join Steve 100", "perm Steve buypack.buy.p", "join Alex 10", "perm Alex buypack.buy.p", "join Bob 100");
		// Steve's 100 drops to 50; the pack's commands run before the withdrawal, and the success
		// message comes last.
		String said = run("Steve /buyp buy vip");
		assertTrue(said.contains("[command] give Steve minecraft:diamond 1\n[effect Steve] SPEED for 100 ticks, amplifier 2\n"
				+ "[command] say Thanks\n[INFO] [Economy] Steve paid 50.0, balance 50.0\n[to Steve] Your transaction proceeded as planned!\n"));

		// The whole reply is the limit message, so a second vip purchase runs no command and
		// charges nothing.
		assertTrue(run("Steve /buyp buy vip").equals("[to Steve] You have reached the limit allowed to purchase this pack.\n"));
		said = run("Steve /buyp buy broken");
		assertTrue(said.contains("[to Steve] An error occurred while purchasing the pack."));
		assertFalse(said.contains("paid"));
		// Alex holds 10, below fly's price of 20, and the reply shows that no command ran.
		assertTrue(run("Alex /buyp buy fly").equals("[to Alex] You don't have enought money!\n"));
		// Bob has money but neither buypack.buy.p nor op.
		assertTrue(run("Bob /buyp buy vip").equals("[to Bob] You don't have permission!\n"));
		assertTrue(run("Steve /buyp by vip").equals("[to Steve] Mistyped command!\n"
				+ "[to Steve] /buyp list | info <pack> | buy <pack> | buyOther <pack> <player>\n"));
	}

	@Test
	void buyForAnotherPlayer() throws Exception
	{
		// Carl's buypack.buy.op node covers buyOther; Dana joins with no money and no node.
		run("join Carl 100", "perm Carl buypack.buy.op", "join Dana");
		String said = run("Carl /buyp buyOther fly Dana");
		// <player> becomes Dana while Carl pays: 100 minus 20 leaves 80.
		assertTrue(said.contains("[command] gamemode creative Dana\n[INFO] [Economy] Carl paid 20.0, balance 80.0\n"));
		assertTrue(said.endsWith("[to Carl] You have buy the pack fly for Dana!\n"));
		assertTrue(run("Carl /buyp buyOther fly Nobody").equals("[to Carl] This player is not online!\n"));
	}

	@Test
	void signs() throws Exception
	{
		// Erin gets no permission node, yet the click on sign b below still buys vip.
		run("join Erin 100");
		assertTrue(run("sign Erin a [BUYPACK]|fly").equals("[sign a] [BUYPACK] | fly | Price : 20.0 | Time : 1 Day 2 Hours 30 Minutes \n"));
		assertTrue(run("sign Erin b [BUYPACK]|vip").equals("[sign b] [BUYPACK] | vip | Price : 50.0 | No time limit.\n"));
		// With no pack named, the first line becomes xxxxxx and the three empty lines print as
		// blank fields.
		assertTrue(run("sign Erin c [BUYPACK]").equals("[to Erin] Please specify a pack.\n[sign c] xxxxxx |  |  | \n"));
		assertTrue(run("click Erin b").contains("[command] give Erin minecraft:diamond 1\n[effect Erin] SPEED for 100 ticks, amplifier 2\n"
				+ "[command] say Thanks\n[INFO] [Economy] Erin paid 50.0, balance 50.0\n"));
	}
}
