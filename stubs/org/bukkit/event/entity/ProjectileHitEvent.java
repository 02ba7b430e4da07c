// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {
	private final Projectile entity;
	private final Block hitBlock;

	public ProjectileHitEvent(Projectile entity, Block hitBlock) {
		this.entity = entity;
		this.hitBlock = hitBlock;
	}

	public Projectile getEntity() {
		return entity;
	}

	/**
	 * No hit entity is kept, unlike Bukkit's event.
	 */
	public Block getHitBlock() {
		return hitBlock;
	}
}
