/*
 * Checks that a timed pack's return command waits while its buyer is offline and runs exactly once
 * after the buyer rejoins, even when another pack's malformed return command expires first.
 */
package como89.buyPack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ExpiryTest extends PluginTest
{
	@Test
	void returnCommandsRunOnceWhenTheOwnerIsOnline() throws Exception
	{
		clean();
		write("Pack/day.txt", "Title: day", "Desc: d", "Money: 1", "Timer: true", "Time: 1S",
				"Command:say start <player>", "InvCommand:say end <player>");
		// A malformed return command, expiring first, stops no other return.
		write("Pack/bad.txt", "Title: bad", "Desc: d", "Money: 1", "Timer: true", "Time: 1S", "InvCommand:PotionsV x 1");
		start();
		run("join Alex", "join Steve 10", "perm Steve buypack.buy.p", "Steve /buyp buy bad", "Steve /buyp buy day", "quit Steve");
		Thread.sleep(2500);
		assertFalse(printed().contains("say end"));

		run("join Steve");
		assertTrue(waitFor("[command] say end Steve", 5));
		Thread.sleep(2000);
		// Counts matches in all output: split with limit -1 yields one more piece than there are
		// matches, so a single match gives 2 pieces.
		assertEquals(1, out.toString().split("say end", -1).length - 1);
	}
}
