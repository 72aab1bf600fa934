// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;

public class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private FileConfiguration config;

	public void init(Server server, PluginDescriptionFile description, File folder) throws IOException {
		this.server = server;
		this.description = description;
		// Read at init; Bukkit loads it on first getConfig.
		config = new FileConfiguration(new File(folder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
	}

	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }
	public FileConfiguration getConfig() { return config; }

	public void saveConfig() {
		try {
			config.save();
		} catch (IOException e) {
			// Bukkit logs a failed save instead of throwing.
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {}
	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}
}
