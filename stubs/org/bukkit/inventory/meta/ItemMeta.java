// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit.inventory.meta;

public interface ItemMeta {
	String getDisplayName();

	void setDisplayName(String name);

	boolean hasDisplayName();
}
