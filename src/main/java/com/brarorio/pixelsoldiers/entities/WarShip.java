/*
 * A warship unit: fixes strength at 100 and movement at 5, records both as starting values, and
 * reports the warship main type.
 */
package com.brarorio.pixelsoldiers.entities;

public class WarShip extends Unit implements UnitInterface {

	public static final int HP = 100;
	public static final int MP = 5;
	
	public WarShip(int country, String name, int type, int x, int y) {
		super(country, name, type, x, y);
		hp  = HP;
		mp = MP;
		startMp = mp;
		startHp = hp;
	}

	@Override
	public int getMainType() {
		return MAIN_TYPE_WARSHIP;
	}
}
