// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit;

public enum Material {
	AIR, STONE, GLASS, THIN_GLASS, CLAY_BALL, CLAY_BRICK
}
