/*
 * Turns a click in the Weapons or Ammo menu opened by /weapon into a copy of the clicked item. The
 * click is cancelled so the menu item stays put. A new clay ball or clay brick carrying the
 * clicked display name goes into the clicker's own inventory, and the menu closes.
 */
package nl.torvetor.events;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryClick {

	public void inventoryClick(InventoryClickEvent event) {
		if (ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("weapons")) {
			event.setCancelled(true);
			// Clicks on empty slots or on items without meta stop here, still cancelled.
			if (event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null) return;
			ItemStack stack = new ItemStack(Material.CLAY_BALL);
			ItemMeta stackm = stack.getItemMeta();
			stackm.setDisplayName(event.getCurrentItem().getItemMeta().getDisplayName());
			stack.setItemMeta(stackm);
			event.getWhoClicked().getInventory().addItem(stack);
			event.getWhoClicked().closeInventory();
		} else

		if (ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("ammo")) {
			event.setCancelled(true);
			if (event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null) return;

			ItemStack stack = new ItemStack(Material.CLAY_BRICK);
			ItemMeta stackm = stack.getItemMeta();
			stackm.setDisplayName(event.getCurrentItem().getItemMeta().getDisplayName());
			stack.setItemMeta(stackm);
			event.getWhoClicked().getInventory().addItem(stack);
			event.getWhoClicked().closeInventory();
		}
	}

}
