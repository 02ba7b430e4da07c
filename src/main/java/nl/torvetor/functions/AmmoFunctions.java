/*
 * Adds one ammo record, tying a weapon to a magazine size, to the shared AmmoRecord list that
 * /weapon getammo reads.
 */
package nl.torvetor.functions;

import nl.torvetor.records.AmmoRecord;
import nl.torvetor.records.WeaponRecord;

public class AmmoFunctions {

	//
	// Creates a new ammo
	//
	public void registerNewAmmo(WeaponRecord.weaponRec weapon, int size) {
		AmmoRecord.ammoRec arec = new AmmoRecord.ammoRec();
		AmmoRecord.Ammo.add(arec);

		arec.attached_weapon = weapon;
		arec.size = size;
	}

}
