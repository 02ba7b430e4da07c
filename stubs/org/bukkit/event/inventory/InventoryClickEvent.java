// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Inventory inventory;
	private final ItemStack current;
	private final HumanEntity who;
	private boolean cancelled;

	/**
	 * Built from the clicked inventory itself, with no view, slot or click type as in Bukkit.
	 */
	public InventoryClickEvent(Inventory inventory, ItemStack current, HumanEntity who) {
		this.inventory = inventory;
		this.current = current;
		this.who = who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
