// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {

	private final Player whoClicked;
	private boolean cancelled;

	/**
	 * Holds only the clicker, no slot.
	 */
	public InventoryClickEvent(Player whoClicked) {
		this.whoClicked = whoClicked;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
