package me.christophe6.god;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Players in god mode cannot move their items, so the kit stays where it is.
 */
public class InventoryClickListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (e.getWhoClicked() instanceof Player && GodHandler.getInstance().isInGodMode((Player) e.getWhoClicked())) {
			e.setCancelled(true);
		}
	}

}
