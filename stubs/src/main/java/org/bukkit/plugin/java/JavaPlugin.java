// Stand-in for the Bukkit API's JavaPlugin: data folder plugins/<name>, config.yml handling and
// enabling as the server does it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin
{
	private Server server;
	private PluginDescriptionFile description;
	private ClassLoader loader;
	private File configFile;
	private FileConfiguration config;
	private boolean enabled;

	public final void init(Server server, PluginDescriptionFile description, ClassLoader loader)
	{
		this.server = server;
		this.description = description;
		this.loader = loader;
		this.configFile = new File("plugins/" + description.getName(), "config.yml");
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public Server getServer()
	{
		return server;
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public Command getCommand(String name)
	{
		// Unlike Bukkit, no lowercasing, prefixed fallback or check that this plugin owns the
		// command.
		return server.getPluginCommand(name);
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		if(this.enabled != enabled)
		{
			this.enabled = enabled;
			if(enabled)
			{
				onEnable();
			}
			else
			{
				onDisable();
			}
		}
	}

	public void saveDefaultConfig()
	{
		if(!configFile.exists())
		{
			configFile.getParentFile().mkdirs();
			// A missing bundled config.yml throws here, and a failed copy throws where Bukkit logs
			// it.
			try(InputStream in = loader.getResource("config.yml").openStream())
			{
				Files.copy(in, configFile.toPath());
			}
			catch(IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig()
	{
		if(config == null)
		{
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig()
	{
		// A missing bundled config.yml throws here, whereas Bukkit loads without defaults.
		try(InputStream defaults = loader.getResource("config.yml").openStream())
		{
			Map<String, Object> values = Map.of();
			if(configFile.exists())
			{
				try(InputStream in = new FileInputStream(configFile))
				{
					values = read(in);
				}
			}
			config = new FileConfiguration(values, read(defaults));
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> read(InputStream in)
	{
		Map<String, Object> values = new Yaml().load(in);
		return values == null ? Map.of() : values;
	}
}
