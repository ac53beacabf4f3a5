/*
 * Works out how many infantry files to draw from a unit's hit points. There is one file per
 * hpPerSprite points, rounded up. An attached leader adds one more file, unless the count already
 * equals the full-strength count.
 */
package com.brarorio.pixelsoldiers.unit.graphics.soldier;

import com.brarorio.pixelsoldiers.unit.Unit;

public class UnitFilesToDisplay {

    private Unit unit;

    public UnitFilesToDisplay(Unit unit) {
        this.unit = unit;
    }

    public int getNumberOfInfantryFilesToDisplay() {
        int filesOfInfantry;

        filesOfInfantry = getNumberOfInfantryFilesToDisplay(unit.getHp());

        // Example: with 100 hp per sprite, 250 hp gives 3 files, and an attached leader makes it
        // 4. At full strength the leader adds no file.
        if (isDisplayingLeaderWithThisUnit() && filesOfInfantry != getNumberOfInfantryFilesToDisplayMax()) {
            return filesOfInfantry + 1;
        }

        return filesOfInfantry;
    }

    // Gets the number of files of infantry to display if the unit is at MAX hp.
    public int getNumberOfInfantryFilesToDisplayMax() {
        return getNumberOfInfantryFilesToDisplay(unit.getXmlHp());
    }

    private int getNumberOfInfantryFilesToDisplay(int hp) {
        int files;
        int hpPerSprite;

        hpPerSprite = unit.getHpPerSprite();

        // This test uses the current hp even when counting for the maximum, so a unit at 0 hp
        // reports 0 files for both counts.
        if (unit.getHp() > 0) {
            float fileFloat = hp / (float) hpPerSprite;
            files = (int) Math.ceil(fileFloat);
        } else {
            files = 0;
        }

        return files;
    }

    private boolean isDisplayingLeaderWithThisUnit() {
        return unit.isLeaderAttached();
    }

}
