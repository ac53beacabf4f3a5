/*
 * Tank unit with 4 movement points and 100 hit points as starting values; main type code 6.
 */
package com.brarorio.pixelsoldiers.entities;

public class Tank extends Unit implements UnitInterface {
    public static final int MP = 4;
    public static final int HP = 100;

    public Tank(int country, String name, int type, int x, int y) {
        super(country, name, type, x, y);
        this.hp = HP;
        this.mp = MP;

        this.startHp = this.hp;
        this.startMp = this.mp;
    }

    @Override
    public int getMainType() {
        return 6;
    }

}
