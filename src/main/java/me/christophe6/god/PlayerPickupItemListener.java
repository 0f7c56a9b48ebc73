/*
 * Cancels the pickup whenever GodHandler's shared instance reports the picking player as in god
 * mode, so a god's inventory gains nothing.
 */
package me.christophe6.god;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

/**
 * Players in god mode pick nothing up.
 */
public class PlayerPickupItemListener implements Listener {

	@EventHandler
	public void onPickup(PlayerPickupItemEvent e) {
		if (GodHandler.getInstance().isInGodMode(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

}
