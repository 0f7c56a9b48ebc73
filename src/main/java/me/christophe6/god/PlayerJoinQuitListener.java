package me.christophe6.god;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Every join and quit turns god mode off and clears a god's inventory, so god mode never lasts
 * across a relog.
 */
public class PlayerJoinQuitListener implements Listener {

	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e) {
		GodHandler.getInstance().disableGodMode(e.getPlayer());
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		GodHandler.getInstance().disableGodMode(e.getPlayer());
	}

}
