// Stand-in for the Bukkit API's PluginDescriptionFile: read from a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;

public class PluginDescriptionFile
{
	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml)
	{
		this.yml = yml;
	}

	public String getName()
	{
		return (String) yml.get("name");
	}

	public String getVersion()
	{
		return String.valueOf(yml.get("version"));
	}

	public List<String> getAuthors()
	{
		// No author gives [null] here; Bukkit gives an empty list.
		return List.of(String.valueOf(yml.get("author")));
	}
}
