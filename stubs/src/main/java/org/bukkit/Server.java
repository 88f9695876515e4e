// Stand-in for the Minecraft server: no game, only the host's part. It loads the plug-ins in
// ./plugins with a "Vault" plug-in and its economy and permission providers present, hands them
// the players' commands, signs and clicks typed on its console, and prints what they do. Those,
// enabling, disabling and the plug-ins' tasks all run on one server thread.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private static final List<String> VANILLA = List.of("give", "say", "tell", "xp", "effect", "gamemode", "tp");

	private final PrintStream out;
	private final Logger logger = Logger.getLogger("Minecraft");
	private volatile Thread serverThread;
	private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
		serverThread = new Thread(task, "Server thread");
		serverThread.setDaemon(true);
		return serverThread;
	});
	private final BukkitScheduler scheduler = new BukkitScheduler(thread, logger);
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Economy economy = new Economy();
	private final Permission permission = new Permission();
	private final CommandSender console = this::print;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Command> commands = new ConcurrentHashMap<String, Command>();
	private final Map<String, Player> players = new ConcurrentHashMap<String, Player>();
	private final Map<String, Block> blocks = new ConcurrentHashMap<String, Block>();

	/**
	 * @param options --no-vault, --no-economy or --no-permission leave that part out.
	 */
	public Server(PrintStream out, List<String> options)
	{
		this.out = out;
		logger.setUseParentHandlers(false);
		for(Handler handler : logger.getHandlers())
		{
			logger.removeHandler(handler);
		}
		logger.addHandler(new Handler()
		{
			public void publish(LogRecord record)
			{
				print("[" + record.getLevel() + "] " + record.getMessage());
				if(record.getThrown() != null)
				{
					record.getThrown().printStackTrace(out);
				}
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		});
		Bukkit.setServer(this);
		if(!options.contains("--no-vault"))
		{
			pluginManager.addPlugin(() -> new PluginDescriptionFile(Map.of("name", "Vault", "version", "stand-in")));
		}
		if(!options.contains("--no-economy"))
		{
			servicesManager.register(Economy.class, economy);
		}
		if(!options.contains("--no-permission"))
		{
			servicesManager.register(Permission.class, permission);
		}
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(System.out, Arrays.asList(args));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars)
		{
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop"))
		{
			try
			{
				server.console(line);
			}
			catch(Exception e)
			{
				e.printStackTrace(System.out);
			}
		}
		server.stop();
	}

	/**
	 * Loads the plug-in whose plugin.yml the class loader holds, registers its commands and enables
	 * it.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception
	{
		Map<String, Object> yml;
		try(InputStream in = loader.getResource("plugin.yml").openStream())
		{
			yml = new Yaml().load(in);
		}
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, description, loader);
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
		declared.forEach((name, command) -> commands.put(name.toLowerCase(), new Command((String) command.get("usage"))));
		pluginManager.addPlugin(plugin);
		plugins.add(plugin);
		logger.info("Enabling " + description.getName() + " v" + description.getVersion());
		onThread(() -> {
			try
			{
				plugin.setEnabled(true);
			}
			catch(RuntimeException e)
			{
				logger.log(Level.SEVERE, "Error occurred while enabling " + description.getName(), e);
			}
			return null;
		});
		return plugin;
	}

	/**
	 * Runs one console line: join NAME [MONEY], quit NAME, op NAME, perm NAME NODE,
	 * NAME /LABEL ARGS, sign NAME X LINE1|LINE2|LINE3|LINE4, click NAME X, or a console command.
	 */
	public void console(String line) throws Exception
	{
		onThread(() -> {
			runLine(line);
			return null;
		});
	}

	private void runLine(String line) throws ReflectiveOperationException
	{
		String[] words = line.trim().split(" ");
		if(words[0].isEmpty())
		{
			return;
		}
		switch(words[0])
		{
			// join and quit only update the player map and fire no PlayerJoinEvent or
			// PlayerQuitEvent, unlike the real server.
			case "join":
				players.put(words[1].toLowerCase(), new Player(words[1], out));
				if(words.length > 2)
				{
					economy.depositPlayer(words[1], Double.parseDouble(words[2]));
				}
				print(words[1] + " joined the game");
				break;
			case "quit":
				players.remove(words[1].toLowerCase());
				print(words[1] + " left the game");
				break;
			case "op":
				online(words[1]).setOp(true);
				print("Made " + words[1] + " a server operator");
				break;
			case "perm":
				permission.playerAdd(words[1], words[2]);
				print("Granted " + words[2] + " to " + words[1]);
				break;
			case "sign":
				String[] given = line.trim().split(" ", 4)[3].split("\\|", -1);
				String[] lines = { "", "", "", "" };
				System.arraycopy(given, 0, lines, 0, Math.min(4, given.length));
				SignChangeEvent event = new SignChangeEvent(online(words[1]), lines);
				pluginManager.callEvent(event);
				blocks.put(words[2], new Block(Material.SIGN_POST, event.getLines()));
				print("[sign " + words[2] + "] " + String.join(" | ", event.getLines()));
				break;
			case "click":
				Block block = blocks.getOrDefault(words[2], new Block(Material.STONE, null));
				pluginManager.callEvent(new PlayerInteractEvent(online(words[1]), Action.RIGHT_CLICK_BLOCK, block));
				break;
			default:
				if(words.length > 1 && words[1].startsWith("/"))
				{
					Player player = online(words[0]);
					String[] typed = line.trim().split(" ", 2)[1].substring(1).split(" ");
					Command command = commands.get(typed[0].toLowerCase());
					if(command == null)
					{
						player.sendMessage("Unknown command. Type \"/help\" for help.");
					}
					else
					{
						command.execute(player, typed[0], Arrays.copyOfRange(typed, 1, typed.length));
					}
				}
				else
				{
					dispatchCommand(console, line.trim());
				}
		}
	}

	/**
	 * Disables the plug-ins, as the server does when it stops.
	 */
	public void stop() throws Exception
	{
		onThread(() -> {
			for(JavaPlugin plugin : plugins)
			{
				logger.info("Disabling " + plugin.getDescription().getName());
				try
				{
					plugin.setEnabled(false);
				}
				catch(RuntimeException e)
				{
					logger.log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getName(), e);
				}
			}
			return null;
		});
	}

	/**
	 * Runs the work on the server thread and waits for it to end.
	 */
	private void onThread(Callable<Void> work) throws Exception
	{
		try
		{
			thread.submit(work).get();
		}
		catch(ExecutionException e)
		{
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public Logger getLogger()
	{
		return logger;
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public ServicesManager getServicesManager()
	{
		return servicesManager;
	}

	public CommandSender getConsoleSender()
	{
		return console;
	}

	public Command getPluginCommand(String name)
	{
		return commands.get(name.toLowerCase());
	}

	/**
	 * A plug-in command goes to its executor; a vanilla command is printed as run; any other
	 * name is unknown and fails. Commands are run on the server thread alone.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		if(Thread.currentThread() != serverThread)
		{
			throw new IllegalStateException("Command dispatched off the server thread: " + commandLine);
		}
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if(command != null)
		{
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			return true;
		}
		if(VANILLA.contains(words[0].toLowerCase()))
		{
			// A vanilla command is only printed here, not run as the real server would run it.
			print("[command] " + commandLine);
			return true;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	public Player getPlayerExact(String name)
	{
		return players.get(name.toLowerCase());
	}

	/**
	 * The player with this name, or else the first whose name starts with it.
	 */
	public Player getPlayer(String name)
	{
		// When no name matches exactly, this takes the first prefix match in map order, while
		// Bukkit picks the prefix match whose name is closest in length.
		Player player = getPlayerExact(name);
		for(Player online : getOnlinePlayers())
		{
			if(player == null && online.getName().toLowerCase().startsWith(name.toLowerCase()))
			{
				player = online;
			}
		}
		return player;
	}

	public Player[] getOnlinePlayers()
	{
		return players.values().toArray(new Player[0]);
	}

	private Player online(String name)
	{
		Player player = getPlayerExact(name);
		if(player == null)
		{
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void print(String text)
	{
		out.println(ChatColor.stripColor(text));
	}
}
