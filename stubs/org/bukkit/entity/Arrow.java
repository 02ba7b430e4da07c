// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit.entity;

public interface Arrow extends Projectile {
	void setPickupStatus(PickupStatus status);

	enum PickupStatus {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
