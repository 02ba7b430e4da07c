// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit;

public class Location {
	private final float yaw;
	private final float pitch;

	public Location(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public float getPitch() {
		return pitch;
	}

	public float getYaw() {
		return yaw;
	}
}
