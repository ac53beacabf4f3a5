/*
 * Works out how many ranks a unit shows the first time getNumRanks is called, then caches the
 * result and returns it on later calls.
 */
package com.brarorio.pixelsoldiers.unit.graphics.soldier;

import com.brarorio.pixelsoldiers.reference.Era;
import com.brarorio.pixelsoldiers.unit.Unit;

public class UnitRanks {

    private int ranks = 1;
    private boolean isSetup = false;
    private Unit unit;
    private int levelScale;

    public UnitRanks(Unit unit, int levelScale) {
        this.unit = unit;
        this.levelScale = levelScale;
    }

    private void setupNumberOfRanks() {
        // Only main type 0 changes the default. Level scale 1 gives 1 rank, and brigade scale or
        // level scale 2 gives 3. Otherwise era 0 gives 3 and other eras give 2. Any other main
        // type keeps 1 rank.
        if (unit.getMainType() == 0) {
            if (levelScale == 1) {
                ranks = 1;
            } else if (!unit.isUnitBrigadeScale() && levelScale != 2)
                if (Era.getEra() == 0)
                    ranks = 3;
                else
                    ranks = 2;
            else
                ranks = 3;
        }
        // The era is read only once, so a later era change does not alter the cached count.
        isSetup = true;
    }

    public int getNumRanks() {
        if (!isSetup)
            setupNumberOfRanks();
        return ranks;

    }
}
