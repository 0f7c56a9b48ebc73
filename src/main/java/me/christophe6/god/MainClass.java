/*
 * Plugin entry point. On enable it loads settings, registers the listeners and the three command
 * executors, builds the god-mode map, and switches god mode off for everyone online. On disable it
 * switches it off again.
 */
package me.christophe6.god;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		// This has to come first, because GodHandler.setup further down reads the "gods" list from
		// this config.
		SettingsManager.getInstance().setup(this);
		// LISTENERS
		Bukkit.getServer().getPluginManager().registerEvents(new InventoryClickListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerInteractListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerJoinQuitListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerPickupItemListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new ProjectileHitListener(), this);
		// COMMANDS
		getCommand("addgod").setExecutor(new AddGodCommand());
		getCommand("removegod").setExecutor(new RemoveGodCommand());
		getCommand("makemegod").setExecutor(new MakeMeGodCommand());
		// SETUP GodHandler
		GodHandler.getInstance().setup();
		// DISABLE ALL GOD MODES
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			// Every online player gets an explicit off entry in the map, even one who is not on
			// the gods list.
			GodHandler.getInstance().disableGodMode(p);
		}
	}

	@Override
	public void onDisable() {
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			GodHandler.getInstance().disableGodMode(p);
		}
	}

}
