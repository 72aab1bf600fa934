// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.util.*;

public class PluginManager {
	public final Map<String, Plugin> plugins = new HashMap<>();

	public Plugin getPlugin(String name) { return plugins.get(name); }

	public void disablePlugin(Plugin plugin) {
		// Removed here; Bukkit keeps disabled plugins listed.
		plugins.values().remove(plugin);
		plugin.onDisable();
	}
}
