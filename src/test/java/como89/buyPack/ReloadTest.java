/*
 * Checks that /buyr rereads config.yml, the pack files and the language file without a restart:
 * kit, written after start, appears only after the reload, and messages switch to those in
 * Lang/fr.txt with <packTitle> filled in.
 */
package como89.buyPack;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ReloadTest extends PluginTest
{
	@Test
	void reloadReadsPacksAndSwitchesLanguage() throws Exception
	{
		clean();
		write("config.yml", "Langage: en");
		start();
		// Bob is neither op nor granted any node.
		String said = run("join Steve", "op Steve", "join Bob", "Steve /buyp list", "Bob /buyp list");
		assertTrue(said.contains("[to Steve] No Pack is exist in this server!"));
		assertTrue(said.contains("[to Bob] You don't have permission!"));

		write("config.yml", "Langage: fr");
		write("Lang/fr.txt", "noPermission: Pas la permission", "BuyOtherPlayer: Pack <packTitle> offert");
		write("Pack/kit.txt", "Title: kit", "Desc: d", "Money: 0", "Command:say kit <player>");
		said = run("Steve /buyr", "Steve /buyp list", "Bob /buyp list", "Steve /buyp buyOther kit Bob");
		assertTrue(said.contains("[to Steve] Reload config, packs and language complete."));
		assertTrue(said.contains("[to Steve] kit"));
		assertTrue(said.contains("[to Bob] Pas la permission"));
		assertTrue(said.contains("[to Steve] Pack kit offert"));
	}
}
