package net.evvetia.BuyHeal;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class BuyHeal extends JavaPlugin {
	//Global Objects, econ is for minecraft-money
	public final Logger logger = Logger.getLogger("Minecraft");
	public static BuyHeal plugin;
	public static Economy econ = null;
	public static Vault vault = null;
	public static File ConfigFile;
	public static FileConfiguration Config;
	
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " has been disabled.");
	}
	
	public void onEnable() {
		//Plugin startup, also let's get the info from plugin.yml and look if there is Vault and Metrics
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " v" + pdfFile.getVersion()
				+ " has been enabled.");
		
		// Copying the defaults and saving writes the bundled config.yml values, including price,
		// into the file on disk if they are absent.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		
		Plugin vaultPlugin = this.getServer().getPluginManager().getPlugin("Vault");
		
		
		// The single & evaluates both sides, but instanceof is false for null, so a missing Vault
		// just leaves vault null.
		if (vaultPlugin != null & vaultPlugin instanceof Vault) {
			vault = (Vault) vaultPlugin;
		}
		
		// This must succeed before commands run, because the paid branches call econ directly.
		if (!setupEconomy()) {
			this.logger.info(String.format("[%s] - Disabled due to no Vault dependency found!", pdfFile.getName()));
			this.getServer().getPluginManager().disablePlugin(this);
		return;
		}
		
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			// Metrics could not be started; the plugin works without it
		}
	}
	
	/**
	 * Returns true only when the Vault plugin was found and a registered economy provider gives a
	 * non-null instance.
	 */
	private boolean setupEconomy() {
		//Checks that Vault is present and that it provides an economy
		if (vault == null) {
			this.logger.info("1");
			return false;
		}
		// The provider comes from the services manager, not from the Vault plugin object itself.
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
		if (economyProvider == null) {
			this.logger.info("2");
			return false;
		}
		// econ is static, so it keeps the provider from the last successful enable.
		econ = economyProvider.getProvider();
		return econ != null;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//First something we will definitely need: Who has dispatched the command
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You can't do that, bro!");
			return true;
		}
		Player player = (Player) sender;
		//Then we will read the price from the config.yml
		double price = getConfig().getDouble("price");
		//and now, we should check which command label was used
		if ((commandLabel.equalsIgnoreCase("buyheal")) || (commandLabel.equalsIgnoreCase("bh"))) {
			//the sender there needs to have a permission to execute that command
			if (player.hasPermission("buyheal.heal")) {
				//Here we check if there are no arguments and if the player is allowed to use /bh for free
				if (player.hasPermission("buyheal.free") && args.length == 0) {
						//And now the hard part: Healing
						player.setHealth(20);
						player.sendMessage(ChatColor.GOLD + "You healed yourself");
				}
				//Here there are 2 expressions: there are no arguments in the command
				//and the player is not allowed to do it for free
				if (args.length == 0 && !player.hasPermission("buyheal.free")) {
					//Then withdraw the price from the player
					EconomyResponse r = econ.withdrawPlayer(player.getName(), price);
					// The player is healed only after a successful withdrawal; r.amount is the
					// amount the economy actually took.
					if (r.transactionSuccess()) {
						//And now the hard part: Healing
						player.setHealth(20);
						player.sendMessage(ChatColor.GOLD + "You healed yourself for " + r.amount + " " + econ.currencyNamePlural());
					//Of course it should tell if there was not enough money
					} else {
						player.sendMessage(ChatColor.DARK_BLUE + "You" + ChatColor.RED + " don't" + ChatColor.DARK_BLUE + " have enough money");
					}
				}
				}
			//For the people that have the permission
			if (player.hasPermission("buyheal.heal")) {
				// The free and paid one-argument branches test buyheal.free in opposite ways, so
				// only one of them runs for a given sender.
				if (player.hasPermission("buyheal.free") && args.length == 1){
					//The variable "healedplayer" represents the player who gets healed,
					//it is looked up by the name given as the first argument
					Player healedplayer = player.getServer().getPlayer(args[0]);
					if (healedplayer != null) {
					//Here we heal the player who we wanted to heal
					healedplayer.setHealth(20);
					//We send a message and tell him, who has healed him
					healedplayer.sendMessage(ChatColor.GOLD + player.getDisplayName() + " healed you");
					//and tell the person who healed him, hey,do you know that you have healed this guy
					player.sendMessage(ChatColor.GOLD + "You healed " + healedplayer.getDisplayName());
					}
					}
				// The target is looked up before charging, so a name that matches no online player
				// costs nothing.
				if ((args.length == 1) && !player.hasPermission("buyheal.free")){
					Player healedplayer = player.getServer().getPlayer(args[0]);
					if (healedplayer != null) {
						// The sender pays, not the healed player.
						EconomyResponse r = econ.withdrawPlayer(player.getName(), price);
						if (r.transactionSuccess()) {
							healedplayer.setHealth(20);
							healedplayer.sendMessage(ChatColor.GOLD + player.getDisplayName() + " healed you");
							player.sendMessage(ChatColor.GOLD + "You healed " + healedplayer.getDisplayName() + " for " + r.amount + " " + econ.currencyNamePlural());
						} else {
							player.sendMessage(ChatColor.DARK_BLUE + "You" + ChatColor.RED + " don't" + ChatColor.DARK_BLUE + " have enough money");
						}
					}
				}
				} else {
					// This branch runs when the sender lacks buyheal.heal.
					player.sendMessage(ChatColor.DARK_BLUE + "You" + ChatColor.RED + " don't " + ChatColor.DARK_BLUE + "have enough money" + ChatColor.DARK_BLUE +" or the Player is" + ChatColor.RED + " not "+ ChatColor.DARK_BLUE +"online");
					 }
				}
			else {
				//Well, if the player does not have the permission to do that, show it him
				player.sendMessage(ChatColor.RED + "You can't do that, bro!");
				}
		return true;
	}
}
