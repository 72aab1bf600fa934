// Stand-in for a Bukkit server.
package org.bukkit;

import java.io.File;
import java.util.*;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Economy economy = new Economy();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final JavaPlugin plugin;

	public Server(File pluginsFolder, boolean vault) throws Exception {
		if (vault) {
			pluginManager.plugins.put("Vault", new Vault());
			servicesManager.providers.put(Economy.class, new RegisteredServiceProvider<>(economy));
		}
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		pluginManager.plugins.put(description.getName(), plugin);
		// Only the plugin named in plugin.yml is loaded and enabled, with Vault as an empty
		// plugin; Bukkit loads every plugin in the folder.
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public ServicesManager getServicesManager() { return servicesManager; }
	/**
	 * Exact, case-sensitive name only; Bukkit's server also matches a name by prefix.
	 */
	public Player getPlayer(String name) { return players.get(name); }

	public void run(String line) {
		String[] words = line.split(" ");
		CommandSender sender = words[0].equals("console") ? System.out::println : players.get(words[0]);
		if (words[0].equals("join")) {
			players.put(words[1], new Player(this, words[1], Double.parseDouble(words[2]), Arrays.asList(words).subList(4, words.length)));
			economy.balances.put(words[1], Double.parseDouble(words[3]));
		} else if (sender != null) {
			String label = words[1].substring(1);
			for (Map.Entry<String, Map<String, Object>> command : plugin.getDescription().getCommands().entrySet()) {
				if (label.equals(command.getKey()) || ((List<?>) command.getValue().get("aliases")).contains(label)) {
					// A blank Command is passed, unlike Bukkit, which passes the registered
					// command.
					plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 2, words.length));
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), true);
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			server.run(line);
			for (Player player : server.players.values()) {
				System.out.println(player.getName() + ": health " + player.health + ", money " + server.economy.balances.get(player.getName()));
			}
		}
		server.pluginManager.disablePlugin(server.plugin);
	}
}
