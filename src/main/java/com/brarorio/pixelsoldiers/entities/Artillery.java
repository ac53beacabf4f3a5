/*
 * Artillery unit with 5 movement points and 100 hit points as starting values; its main type code
 * 2 keeps it out of General's brigades.
 */
package com.brarorio.pixelsoldiers.entities;

public class Artillery extends Unit implements UnitInterface {
    public static final int MP = 5;
    public static final int HP = 100;
    public static final int ARTILLERY_MIN_DISTANCE_TO_AN_ENEMY_TO_MOVE = 3;

    public Artillery(int country, String name, int type, int x, int y) {
        super(country, name, type, x, y);
        this.hp = HP;
        this.mp = MP;

        this.startHp = this.hp;
        this.startMp = this.mp;
    }

    @Override
    public int getMainType() {
        return 2;
    }

}
