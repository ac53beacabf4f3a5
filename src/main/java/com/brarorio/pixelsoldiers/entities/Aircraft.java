/*
 * Aircraft unit with 8 movement points and 100 hit points, both kept as its starting values; its
 * main type code is 5.
 */
package com.brarorio.pixelsoldiers.entities;

public class Aircraft extends Unit implements UnitInterface {
    public static final int MP = 8;
    public static final int HP = 100;
    public static final int AIRCRAFT_AMMO = 3;
    public static final int AIRCRAFT_ALWAYS_VISIBLE_DISTANCE = 5;

    public Aircraft(int country, String name, int type, int x, int y) {
        super(country, name, type, x, y);
        this.hp = HP;
        this.mp = MP;

        this.startHp = this.hp;
        this.startMp = this.mp;
    }

    @Override
    public int getMainType() {
        return 5;
    }

}
