/*
 * Shared static list of ammo entries, each pairing a size with its weapon.
 */
package nl.torvetor.records;

import java.util.ArrayList;

public class AmmoRecord {

	// Variables
	public static ArrayList<ammoRec> Ammo = new ArrayList<ammoRec>();

	public static class ammoRec {
		public int size;
		public WeaponRecord.weaponRec attached_weapon;
	}
}
