/*
 * Shared static list of weapon entries, each holding a weapon's name, category, sound, and firing
 * settings such as spray, bullet count, speed, damage, reload time and bullet delay.
 */
package nl.torvetor.records;

import java.util.ArrayList;

import nl.torvetor.library.WeaponsType;

public class WeaponRecord {

	// Variables
	public static ArrayList<weaponRec> weapons = new ArrayList<weaponRec>();

	public static class weaponRec {
		public boolean enabled;
		public String name;
		public WeaponsType type;
		public String sound;
		public double spray;
		public int bullets;
		public double speed;
		public double damage;
		public double reload_time;
		public long bulletDelay;
	}
}
