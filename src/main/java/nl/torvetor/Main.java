/*
 * Plugin entry point: on enable it registers three guns, each with one ammo type, in the shared
 * records, then sets up the event handler and the /weapon command executor. On disable it only
 * logs a message.
 */
package nl.torvetor;

import nl.torvetor.commands.WeaponCommand;
import nl.torvetor.functions.AmmoFunctions;
import nl.torvetor.functions.WeaponFunctions;
import nl.torvetor.library.EventsHandler;
import nl.torvetor.library.WeaponsType;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	// A small class with some ammo functions
	AmmoFunctions ammo = new AmmoFunctions();

	public static String recoursepack = "http://weapons-downloads.example/downloads/weaponsRecoursePack-2.0.zip";

	public void onEnable() {

		// Register an AK-47
		WeaponFunctions.registerNewGun("ak47", WeaponsType.smg, 3, 14, .30, 1.5, 3, 2, "music.ak47");
		// registerNewGun must run first, because getWeaponRecord searches the shared list and
		// would return null here otherwise. The 40 is the magazine size, shown as "ak47 ammo
		// (40/40)".
		ammo.registerNewAmmo(WeaponFunctions.getWeaponRecord("ak47"), 40);

		// Register an m4
		WeaponFunctions.registerNewGun("m4", WeaponsType.smg, 5, 14, .15, 1.5, 3, 2, "music.m4");
		ammo.registerNewAmmo(WeaponFunctions.getWeaponRecord("m4"), 40);

		// Register a glock
		WeaponFunctions.registerNewGun("glock", WeaponsType.smg, 2, 6, .05, 1.0, 1, 0, "music.glock");
		ammo.registerNewAmmo(WeaponFunctions.getWeaponRecord("glock"), 9);

		new EventsHandler(this);
		// "weapon" must be declared in the plugin description, otherwise getCommand returns null
		// and this line throws.
		this.getCommand("weapon").setExecutor(new WeaponCommand());

	}

	public void onDisable() {
		Bukkit.getLogger().info("Weapons has been disabled!");
	}

}
