/*
 * Cavalry unit with 6 movement points, main type code 1, whose hit points depend on the era.
 */
package com.brarorio.pixelsoldiers.entities;

import com.brarorio.pixelsoldiers.reference.Era;

public class Cavalry extends Unit implements UnitInterface {
    public static final int MP = 6;
    public static final int HP = 300;
    public static final int HP_NAPOLEON = 500;

    public Cavalry(int country, String name, int type, int x, int y) {
        super(country, name, type, x, y);
        // Era 0 gives 500 hit points, any other era 300; startHp copies whichever was chosen.
        if (Era.getEra() == 0) {
            this.hp = HP_NAPOLEON;
        } else {
            this.hp = HP;
        }
        this.mp = MP;
        this.startHp = this.hp;
        this.startMp = MP;
    }

    @Override
    public int getMainType() {
        return 1;
    }

}
