/*
 * Keeps the weapon registry plus the firing and reloading logic. Weapons live in the shared static
 * WeaponRecord.weapons list and are found by a prefix of an item's display name. A gun's ammo
 * state exists only in its display name, "id (current/max)", and a magazine is an item named "id
 * ammo (current/max)". shoot decrements that count and launches an arrow. reload ejects leftover
 * rounds as a magazine, picks the fullest magazine and loads it after a delay.
 */
package nl.torvetor.functions;

import java.util.Random;

import nl.torvetor.Main;
import nl.torvetor.library.WeaponsType;
import nl.torvetor.records.WeaponRecord;
import nl.torvetor.records.WeaponRecord.weaponRec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class WeaponFunctions {

	//
	// Returns true if weapon exists, false if not.
	//
	public static boolean gunExists(String id) {
		// Uses the same test as getWeaponRecord: "ak47 (30/40)" counts as a gun, but "ak47 ammo
		// (40/40)" does not.
		for (weaponRec weap : WeaponRecord.weapons) {
			if (id.startsWith(weap.name) && !id.contains("ammo")) {
				return true;
			}
		}
		return false;
	}

	//
	// Returns the weapon record
	//
	public static weaponRec getWeaponRecord(String id) {
		// The first registered id that is a prefix wins, so an id registered later that starts
		// with an earlier one (say "m4a1" after "m4") resolves to the earlier record. Returns null
		// when nothing matches or the text contains "ammo".
		for (weaponRec weap : WeaponRecord.weapons) {
			if (id.startsWith(weap.name) && !id.contains("ammo")) {
				return weap;
			}
		}
		return null;
	}

	//
	// Registers a new weapon
	//
	public static void registerNewGun(String id, WeaponsType type, double damage, double bullet_speed,
			double bullet_spray, double reload_time, int bullets, long bulletDelay, String sound) {
		// Register the weapon first
		WeaponRecord.weaponRec weap = new WeaponRecord.weaponRec();
		// There is no duplicate check, and a second record with the same id is never returned,
		// since the lookups stop at the first.
		WeaponRecord.weapons.add(weap);

		// Set values to record
		weap.name = id;
		weap.type = type;
		weap.damage = damage;
		weap.spray = bullet_spray;
		weap.speed = bullet_speed;
		weap.reload_time = reload_time;
		weap.sound = sound;
		weap.bullets = bullets;
		weap.bulletDelay = bulletDelay;
	}

	//
	// Weapon functions
	//

	//
	// Disables a gun
	//
	public void disableGun(weaponRec weapon) {
		weapon.enabled = false;
	}

	//
	// Enables a gun
	//
	public void enableGun(weaponRec weapon) {
		weapon.enabled = true;
	}

	//
	// Shoots the weapon
	//
	public static void shoot(Player player,  ItemStack item) {
		String name = ChatColor.stripColor(item.getItemMeta().getDisplayName());
		weaponRec weap = getWeaponRecord(name);

		// Fires only for the loaded form "id (…)", not the bare id that getgun hands out, so such
		// a gun must be reloaded first.
		if (!item.getItemMeta().getDisplayName().equals(weap.name)
				&& item
						.getItemMeta()
							.getDisplayName()
								.substring(0, (weap.name + " (").length())
									.equals(weap.name + " (")) {

			// Cuts off "id (" and the closing ")", so "ak47 (30/40)" runs from index 6 to length-1
			// and gives "30/40".
			String sammo = ChatColor.stripColor(item
					.getItemMeta()
						.getDisplayName()
							.substring((weap.name.length() + 2),
								(item.getItemMeta().getDisplayName().length() - 1)));

			String[] current_ammo = sammo.split("/");
			// ammo is the count after this shot; at "0/40" it becomes -1 and the method returns
			// without firing.
			int ammo = Integer.parseInt(current_ammo[0]) - 1;
			int max = Integer.parseInt(current_ammo[1]);

			if (ammo < 0) return;

			double currentspraX;
			double currentspraY;
			double currentspraZ;

			Random r = new Random();
			currentspraX = r.nextDouble() * (player.isSneaking() ? weap.spray / 2 : weap.spray);
			currentspraY = r.nextDouble() * (player.isSneaking() ? weap.spray / 2 : weap.spray);
			currentspraZ = r.nextDouble() * (player.isSneaking() ? weap.spray / 2 : weap.spray);

		    // Degrees become radians, shifted 90 degrees, so looking straight up (pitch -90) gives
		    // cos(pitch) = 1.
		    double pitch = ((player.getLocation().getPitch() + 90) * Math.PI) / 180;

		    double yaw   = ((player.getLocation().getYaw()   + 90) * Math.PI) / 180;

		    // Adds spray to the unit direction. Draws above half the range are flipped and halved:
		    // with spray 0.30, 0.20 becomes -0.10 and 0.10 stays, so offsets fall in (-0.15,
		    // 0.15]. Sneaking narrows this to (-0.075, 0.075].
		    double x = Math.sin(pitch) * Math.cos(yaw)
		    		+ (!player.isSneaking() ?
		    				(currentspraX > (weap.spray / 2) ? -currentspraX / 2 : currentspraX)
		    					: (currentspraX > (weap.spray / 4) ? -currentspraX / 2 : currentspraX));

		    double y = Math.sin(pitch) * Math.sin(yaw)
		    		+ (!player.isSneaking() ?
		    				(currentspraY > (weap.spray / 2) ? -currentspraY / 2 : currentspraY)
		    					: (currentspraY > (weap.spray / 4) ? -currentspraY / 2 : currentspraY));

		    double z = Math.cos(pitch)
		    		+ (!player.isSneaking() ?
		    				(currentspraZ > (weap.spray / 2) ? -currentspraZ / 2 : currentspraZ)
		    					: (currentspraZ > (weap.spray / 4) ? -currentspraZ / 2 : currentspraZ));

		    // y and z are swapped because cos(pitch) is the vertical part and Minecraft's Y axis
		    // is vertical.
		    Vector v = new Vector(x, z, y);

		    Arrow arrow = player.launchProjectile(Arrow.class);
		    // The direction is scaled by the registered speed, such as 14 for the ak47.
		    arrow.setVelocity(v.multiply(weap.speed));
		    arrow.setPickupStatus(Arrow.PickupStatus.CREATIVE_ONLY);
		    arrow.setCustomName(weap.name);

			// Soundfx stuff.
			for (Player on : Bukkit.getOnlinePlayers()) {
				// Every online player hears the sound at the shooter's position.
				on.playSound(player.getLocation(), weap.sound, 1, 1);
			}

			ItemMeta meta = item.getItemMeta();
			// Writes the decremented count back, so "ak47 (30/40)" becomes "ak47 (29/40)".
			meta.setDisplayName(weap.name + " (" + ammo + "/" + max + ")");
			item.setItemMeta(meta);
		}

	}

	//
	// Reloads the weapon
	//
	public static void reload(Player player, ItemStack item) {
		String name = ChatColor.stripColor(item.getItemMeta().getDisplayName());
		weaponRec weap = getWeaponRecord(name);
		ItemMeta meta = item.getItemMeta();

		Bukkit.getLogger().info(weap.name);
		Bukkit.getLogger().info(item.getItemMeta().getDisplayName().length() + "");
		Bukkit.getLogger().info((weap.name + " (0/0)").length() + "");

		// If the gun still has bullets, throw those back to the player.
		if (item.getItemMeta().getDisplayName().length() >= (weap.name + " (0/0)").length()
				&& item
					.getItemMeta()
						.getDisplayName()
							.substring(0, (weap.name + " (").length())
								.equals(weap.name + " (")) {
			Bukkit.getLogger().info("True");
			// Leftover rounds, even 0, come back as "ak47 ammo (12/40)". They are added before the
			// search below, so that item can itself be picked.
			String Sammo = ChatColor.stripColor(item
					.getItemMeta().getDisplayName()
						.substring((weap.name.length() + 2),
							(item.getItemMeta().getDisplayName().length() - 1)));

			String[] current_ammo = Sammo.split("/");
			int ammo = Integer.parseInt(current_ammo[0]);
			int max = Integer.parseInt(current_ammo[1]);

			ItemStack ammo_item = new ItemStack(Material.CLAY_BRICK);
			ItemMeta ammo_meta = ammo_item.getItemMeta();
			ammo_meta.setDisplayName(weap.name + " ammo (" + ammo + "/" + max + ")");

			ammo_item.setItemMeta(ammo_meta);

			player.getInventory().addItem(ammo_item);
		}

		// Get the best magazine for the gun
		ItemStack magazine = getMagazineFromGun(weap, player);
		if (magazine != null) {
			// Load the magazine into the gun once the reload time has passed
			Bukkit.getScheduler().scheduleSyncDelayedTask(JavaPlugin.getPlugin(Main.class), new Runnable() {
				public void run() {
					// Runs reload_time * 20 ticks later (1.5 s is 30 ticks) and reads the
					// magazine's count then. The +7 skips " ammo (".
					String Sammo = ChatColor.stripColor(magazine.getItemMeta().getDisplayName()
							.substring((weap.name.length() + 7), (magazine.getItemMeta().getDisplayName().length() - 1)));

					String[] current_ammo = Sammo.split("/");
					int ammo = Integer.parseInt(current_ammo[0]);
					int max = Integer.parseInt(current_ammo[1]);
					// The gun is loaded only when the magazine is still in the inventory.
					meta.setDisplayName(weap.name + " (" + ammo + "/" + max + ")");

					// The gun is renamed only if a stack equal to the magazine is still in some
					// slot. That stack loses one item.
					for(int a = 0; a < player.getInventory().getSize(); a++) {
						ItemStack items = player.getInventory().getItem(a);
						if (
							items != null && items.getType() != null &&
							items.hasItemMeta() && items.equals(magazine)) {
							magazine.setAmount(magazine.getAmount() - 1);
							player.getInventory().setItem(a, magazine);
							item.setItemMeta(meta);
							break;
						}
					}
				}
			}, (long) (weap.reload_time * 20));
		}

		player.updateInventory();
	}

	/**
	 * Returns the matching magazine with the highest current count. On a tie the earlier stack is
	 * kept, and null means none was found.
	 */
	public static ItemStack getMagazineFromGun(weaponRec weapon, Player player) {
		ItemStack magazine = null;

		for (ItemStack items : player.getInventory()) {
			if (items != null && items.getType() != null
					&& items.hasItemMeta() && items.getItemMeta().hasDisplayName() &&
					items.getItemMeta().getDisplayName().contains("ammo") &&
					items.getItemMeta().getDisplayName().contains(weapon.name)
					&& items.getItemMeta().getDisplayName().substring(0, (weapon.name + " ammo").length()).equals(weapon.name + " ammo")
					&& items.getItemMeta().getDisplayName().length() >= (weapon.name + " ammo (0/0)").length()) {

				// Check for best ammo option
				String[] Sammo = ChatColor.stripColor(items.getItemMeta().getDisplayName()
						.substring((weapon.name.length() + 7), (items.getItemMeta().getDisplayName().length() - 1)))
													.split("/");

				int ammo = Integer.parseInt(Sammo[0]);
				if (magazine != null) {
					// Check if this magazine has more ammo than the other
					String[] Sammo2 = ChatColor.stripColor(magazine.getItemMeta().getDisplayName()
							.substring((weapon.name.length() + 7), (magazine.getItemMeta().getDisplayName().length() - 1)))
														.split("/");

					int ammo2 = Integer.parseInt(Sammo2[0]);
					if(ammo > ammo2) {
						magazine = items;
					}
				} else {
					magazine = items;
				}

			}
		}

		return magazine;

	}
}
