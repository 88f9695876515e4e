/*
 * Checks that BuyPack refuses to enable without Vault or without an economy and then creates no
 * folder, and that a full start saves the default config, loads the language file and the .txt
 * packs, and writes mPlayer.dat when the server stops.
 */
package como89.buyPack;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class EnableTest extends PluginTest
{
	@Test
	void enablesOnlyWithVaultEconomyAndPermission() throws Exception
	{
		clean();
		assertTrue(start("--no-vault").contains("[WARNING] [BuyPack] You need Vault!"));
		assertTrue(start("--no-economy").contains("[WARNING] [BuyPack] You need an economy Plugin!"));
		assertFalse(new File("plugins/BuyPack").exists());

		// notes.md is not a .txt file, so list leaves it out; Lang/en.txt replaces the
		// notExistPack message.
		write("Pack/kit.txt", "Title: kit", "Desc: d", "Money: 5");
		write("Pack/notes.md", "Title: notes");
		write("Lang/en.txt", "notExistPack: No such pack");
		String log = start();
		assertTrue(log.contains("Save default config.yml file!"));
		assertTrue(log.contains("Load language complete!"));
		assertTrue(log.contains("Loading Buypack complete!"));
		assertTrue(new File("plugins/BuyPack/config.yml").exists());

		String said = run("join Steve", "op Steve", "Steve /buyp list", "Steve /buyp info notes");
		assertTrue(said.contains("[to Steve] kit"));
		assertFalse(said.contains("[to Steve] notes"));
		assertTrue(said.contains("[to Steve] No such pack"));

		// Orders are saved on disable only while the timer runs.
		server.stop();
		assertTrue(new File("plugins/BuyPack/mPlayer.dat").exists());
	}
}
