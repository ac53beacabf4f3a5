/*
 * Sorts every unit definition that passes the sandbox filter into one candidate id list per
 * category, once, at construction. A unit lands in at most one list: the train check comes before
 * any mainType test, and a mainType not handled below puts the unit in no list. The isAny methods
 * let callers confirm a list is non-empty before a random draw is made from it.
 */
package com.brarorio.pixelsoldiers.level.sandboxrandomize;

import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;

class MainTypeListsOfIdsToChoose {
    /**
     * These lists are read directly by AddToSandboxArmy as draw pools.
     */
    ArrayList<Integer> landCommon = new ArrayList<>();
    ArrayList<Integer> landRare = new ArrayList<>();
    ArrayList<Integer> seaUnits = new ArrayList<>();
    ArrayList<Integer> artOrTankUnits = new ArrayList<>();
    ArrayList<Integer> cavUnits = new ArrayList<>();
    ArrayList<Integer> airUnits = new ArrayList<>();
    ArrayList<Integer> railUnits = new ArrayList<>();

    private final Filter filter;

    MainTypeListsOfIdsToChoose(int sandboxType, Filter filter) {
        this.filter = filter;
        populateLists(sandboxType);
    }

    private boolean isOnFilter(UnitXml unitXml, int sandboxType) {
        return filter.isCanBeShownInSandBoxMenu(unitXml, sandboxType);
    }

    /**
     * Stores unitXmlId rather than the list position, so a drawn value is later resolved through
     * getUnitXmlFromXmlId.
     */
    private void populateLists(int sandboxType) {
        for (int i = 0; i < UnitXml.unitXmls.size(); i++) {
            UnitXml unitXml = UnitXml.unitXmls.get(i);
            if (isOnFilter(unitXml, sandboxType)) {
                // Trains are sorted first, so a train goes to railUnits whatever its mainType.
                if (unitXml.isTrain()) {
                    railUnits.add(unitXml.unitXmlId);
                } else if (unitXml.mainType == 1) {
                    cavUnits.add(unitXml.unitXmlId);
                }//todo aircraft carrier first unit
                else if (unitXml.mainType == 2 || unitXml.mainType == 6) {
                    artOrTankUnits.add(unitXml.unitXmlId);
                } else if (unitXml.mainType == 5) {
                    airUnits.add(unitXml.unitXmlId);
                } else if (unitXml.mainType == 3) {
                    seaUnits.add(unitXml.unitXmlId);
                } else if (unitXml.mainType == 0) {
                    // mainType 0 is split by sandboxRare, giving the two pools that the
                    // rare-to-common infantry ratio chooses between.
                    if (unitXml.sandboxRare) {
                        landRare.add(unitXml.unitXmlId);
                    } else {
                        landCommon.add(unitXml.unitXmlId);
                    }
                }
            }
        }
    }

    boolean isAnyLandCommonUnitsInGame() {
        return (this.landCommon.size() > 0);
    }

    boolean isAnyLandRareUnitsInGame() {
        return (this.landRare.size() > 0);
    }

    boolean isAnySeaUnitsInGame() {
        return (this.seaUnits.size() > 0);
    }

    boolean isAnyArtOrTankUnitsInGame() {
        return (this.artOrTankUnits.size() > 0);
    }

    boolean isAnyCavUnitsInGame() {
        return (this.cavUnits.size() > 0);
    }

    boolean isAnyAirUnitsInGame() {
        return (this.airUnits.size() > 0);
    }

    boolean isAnyRailUnitsInGame() {
        return (this.railUnits.size() > 0);
    }
}
