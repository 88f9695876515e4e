// Stand-in for the Bukkit API's PluginManager: finds plug-ins by name and calls the listeners'
// @EventHandler methods with each event.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager
{
	private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<Map.Entry<Method, Listener>>();

	public Plugin getPlugin(String name)
	{
		return plugins.get(name);
	}

	public void addPlugin(Plugin plugin)
	{
		plugins.put(plugin.getDescription().getName(), plugin);
	}

	public void registerEvents(Listener listener, Plugin plugin)
	{
		// Only public methods are scanned here; Bukkit also registers a listener's non-public
		// @EventHandler methods.
		for(Method method : listener.getClass().getMethods())
		{
			if(method.isAnnotationPresent(EventHandler.class))
			{
				handlers.add(Map.entry(method, listener));
			}
		}
	}

	public void callEvent(Object event) throws ReflectiveOperationException
	{
		for(Map.Entry<Method, Listener> handler : handlers)
		{
			if(handler.getKey().getParameterTypes()[0].isInstance(event))
			{
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
	}
}
