// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final List<String> permissions;
	public double health;

	public Player(Server server, String name, double health, List<String> permissions) {
		this.server = server;
		this.name = name;
		this.health = health;
		this.permissions = permissions;
	}

	public Server getServer() { return server; }
	public String getName() { return name; }
	public String getDisplayName() { return name; }
	/**
	 * No range check; Bukkit throws for health below zero or above maximum.
	 */
	public void setHealth(double health) { this.health = health; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
