/*
 * Weapon categories used by the type field of a weapon record.
 */
package nl.torvetor.library;

public enum WeaponsType {
	 pistol,
	 heavy,
	 smg,
	 rifle,
	 gear,
	 grenade
}
