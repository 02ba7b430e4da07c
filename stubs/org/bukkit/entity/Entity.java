// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public interface Entity {
	Location getLocation();

	void setVelocity(Vector velocity);

	void remove();

	void setCustomName(String name);

	String getCustomName();
}
