/*
 * Bukkit listener that hooks itself into the plugin's event system when constructed. It creates
 * one interact handler and one inventory-click handler up front and passes each matching event on
 * to them. It sends the resource pack to joining players after a short delay, and it removes
 * arrows fired by players from a known gun on impact, breaking any glass they hit.
 */
package nl.torvetor.library;

import nl.torvetor.Main;
import nl.torvetor.events.InteractEvent;
import nl.torvetor.events.InventoryClick;
import nl.torvetor.functions.WeaponFunctions;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EventsHandler implements Listener {
	public EventsHandler(Main main) {
		// Registering here means that constructing the object is all that is needed to start
		// receiving events.
		Bukkit.getPluginManager().registerEvents(this, main);
	}

	InteractEvent interact = new InteractEvent();
	InventoryClick inventoryClick = new InventoryClick();

	@SuppressWarnings("deprecation")
	@EventHandler
	public void interactEvent(PlayerInteractEvent event) {
		interact.interact(event);
	}

	@EventHandler
	public void inventoryClick(InventoryClickEvent event) {
		inventoryClick.inventoryClick(event);
	}
	

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		// The 20-tick delay is one second at the server's normal 20 ticks per second.
		Bukkit.getScheduler().scheduleSyncDelayedTask(JavaPlugin.getPlugin(Main.class), new Runnable() {

			@Override
			public void run() {
				event.getPlayer().setResourcePack(Main.recoursepack);
			}

		}, 20L);

	}
	
	@EventHandler
	public void ProjectileHit(ProjectileHitEvent event) {
		if(event.getEntity() instanceof Arrow) {
			Arrow arrow = (Arrow) event.getEntity();
			// Only arrows fired by a player whose custom name matches an existing gun are handled;
			// every other arrow is left alone.
			if(arrow.getShooter() instanceof Player && arrow.getCustomName() != null && WeaponFunctions.gunExists(arrow.getCustomName())) {
				
				if(event.getHitBlock() != null && event.getHitBlock().getType() != null) {
					// Glass and thin glass become air, and the breaking sound is played at that
					// block for every online player.
					if(event.getHitBlock().getType() == Material.THIN_GLASS || event.getHitBlock().getType() == Material.GLASS) {
						event.getHitBlock().setType(Material.AIR);
						for (Player on : Bukkit.getOnlinePlayers()) {
							on.playSound(event.getHitBlock().getLocation(), Sound.BLOCK_GLASS_BREAK, 1f, 0.8f);
						}
					}
				}
				
				// This runs whether or not glass was hit, so gun arrows never stay in the world.
				arrow.remove();
			}
		}
	}

}
