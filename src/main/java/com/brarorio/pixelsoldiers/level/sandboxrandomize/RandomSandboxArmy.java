/*
 * Holds the army being built: the SandboxUnit list returned to the caller, and per-type counters
 * that other classes raise directly and that the ratio and limit checks read.
 */
package com.brarorio.pixelsoldiers.level.sandboxrandomize;

import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnitFactory;

import java.util.ArrayList;

class RandomSandboxArmy {
    int numArt = 0;
    int numInfCommon = 0;
    int numInfRare = 0;
    int numCav = 0;
    int numLand = 0;
    int numSea = 0;
    int numAir = 0;
    int numRail = 0;

    private SandboxUnitFactory sandboxUnitFactory = new SandboxUnitFactory();
    /**
     * getArmySize counts this list, so it covers every bought unit whichever counter was raised.
     */
    private ArrayList<SandboxUnit> unitXmlIdsInArmy = new ArrayList<>();

    void addUnitXmlId(int unit) {
        this.unitXmlIdsInArmy.add(sandboxUnitFactory.makeSandboxUnit(unit));
    }

    int getArmySize() {
        return unitXmlIdsInArmy.size();
    }

    /**
     * Returns the list itself, so later adds would show up in what the caller holds.
     */
    ArrayList<SandboxUnit> getUnitXmlIdsInArmy() {
        return unitXmlIdsInArmy;
    }

    void cavUnitJustAdded() {
        numCav++;
        numLand++;
    }
}
