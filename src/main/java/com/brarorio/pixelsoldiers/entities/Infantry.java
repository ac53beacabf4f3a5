/*
 * Infantry unit, main type code 0, whose hit and movement points depend on whether it is
 * skirmishing.
 */
package com.brarorio.pixelsoldiers.entities;

public class Infantry extends Unit implements UnitInterface {
    public static final int MP = 4;
    public static final int MP_SKIRMISHERS = 5;
    public static final int HP = 600;
    public static final int HP_SKIRMISHERS = 300;


    public Infantry(int country, String name, int type, int x, int y) {
        super(country, name, type, x, y);
        // Skirmishers get 300 hit points and 5 movement points, line infantry 600 and 4.
        if (isSkirmishing()) {
            hp = HP_SKIRMISHERS;
            mp = MP_SKIRMISHERS;
        } else {
            hp = HP;
            mp = MP;
        }

        this.startHp = this.hp;
        this.startMp = this.mp;
    }

    @Override
    public int getMainType() {
        return 0;
    }
}
