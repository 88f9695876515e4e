package como89.buyPack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Server;

/**
 * Starts the stand-in server of stubs/ with BuyPack loaded from the test class path, and plays
 * console lines on it; each call returns what the server printed since the last one.
 */
abstract class PluginTest
{
	/**
	 * One buffer serves every server and test; mark is how much printed() has already returned.
	 */
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static Server server;
	private static int mark;

	static void clean() throws IOException
	{
		Path folder = Path.of("plugins/BuyPack");
		if(Files.exists(folder))
		{
			try(Stream<Path> files = Files.walk(folder))
			{
				// Deepest paths go first, because File.delete fails on a directory that still
				// holds files.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	static void write(String path, String... lines) throws IOException
	{
		Path file = Path.of("plugins/BuyPack", path);
		Files.createDirectories(file.getParent());
		Files.write(file, List.of(lines));
	}

	static String start(String... options) throws Exception
	{
		server = new Server(new PrintStream(out, true), List.of(options));
		server.load(PluginTest.class.getClassLoader());
		return printed();
	}

	static String run(String... lines) throws Exception
	{
		for(String line : lines)
		{
			// Each line ends on the server thread before the next is sent, so printed() sees its
			// output.
			server.console(line);
		}
		return printed();
	}

	/**
	 * Waits up to the given seconds for the timer thread to print the text.
	 */
	static boolean waitFor(String text, int seconds) throws InterruptedException
	{
		// This polls every 100 ms, seconds × 10 times, so 5 seconds allow 50 polls; mark stays put
		// until printed().
		for(int i = 0; i < seconds * 10 && !out.toString().substring(mark).contains(text); i++)
		{
			Thread.sleep(100);
		}
		return printed().contains(text);
	}

	static synchronized String printed()
	{
		String all = out.toString();
		String since = all.substring(mark);
		mark = all.length();
		return since;
	}
}
