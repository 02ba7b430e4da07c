// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit.inventory;

public interface InventoryHolder {
}
