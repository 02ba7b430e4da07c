/*
 * Turns clicks with a gun into shots or a reload: the clicked item's display name, colours
 * stripped, picks a weapon record, a right click schedules that record's shots, and a left click
 * reloads the item.
 */
package nl.torvetor.events;

import nl.torvetor.Main;
import nl.torvetor.functions.WeaponFunctions;
import nl.torvetor.records.WeaponRecord.weaponRec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class InteractEvent {

	public void interact(PlayerInteractEvent event) {
		// Only a gun in hand is handled. An empty hand, an unnamed item and a magazine are left
		// alone.
		ItemStack item = event.getItem();
		if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName()) return;
		weaponRec weap = WeaponFunctions.getWeaponRecord(ChatColor.stripColor(item.getItemMeta().getDisplayName()));
		if (weap == null) return;

		Player player = event.getPlayer();

		if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// Fires the gun's bullets, bulletDelay ticks apart.
			for (int bullet = 0; bullet < weap.bullets; bullet++) {
				// Shot n is due n times bulletDelay ticks on and uses the item taken at the click,
				// so 3 bullets with a delay of 5 fire at 0, 5 and 10 even after a hand switch.
				Bukkit.getScheduler().scheduleSyncDelayedTask(JavaPlugin.getPlugin(Main.class), new Runnable() {
					public void run() {
						WeaponFunctions.shoot(player, item);
					}
				}, bullet * weap.bulletDelay);
			}
		} else

		if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
			WeaponFunctions.reload(player, item);
		}
	}

}
