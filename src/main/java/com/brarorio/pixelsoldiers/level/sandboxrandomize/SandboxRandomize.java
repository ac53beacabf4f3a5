/*
 * Builds a random sandbox army within a point budget and unit caps. randomizeArmy wires one
 * RandomSandboxArmy into MapUnitLimits, Ratios and AddToSandboxArmy, then runs rounds that try
 * each unit type in turn. AddToSandboxArmy calls back into addUnitFromListToArmy to draw a random
 * id and pay for it. The loop ends when the total cap is hit, a draw costs more than is left, or
 * ten rounds in a row add nothing; the bought units are then logged and returned.
 */
package com.brarorio.pixelsoldiers.level.sandboxrandomize;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.StaticObjectStorage;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;

public class SandboxRandomize {
    private RandomSandboxArmy army;
    private MapUnitLimits limits;
    private AddToSandboxArmy addToSandboxArmy;
    /**
     * Only addToArmy lowers this, and never below zero.
     */
    private int pointsLeft;
    /**
     * Set when a drawn unit costs more than pointsLeft; most add methods then stop drawing, and
     * the fill loop ends at its next check.
     */
    private boolean lowOnPoints = false;

    //todo, option to turn off planes, train, etc
    public ArrayList<SandboxUnit> randomizeArmy(int sandboxType, int pointsLeft, int landUnitLimit, int seaUnitLimit, int airUnitLimit, int railUnitLimit, Filter filter) {
        this.army = new RandomSandboxArmy();
        this.limits = new MapUnitLimits(
            army,
            landUnitLimit,
            seaUnitLimit,
            airUnitLimit,
            railUnitLimit
        );
        Ratios ratios = new Ratios(army);
        this.addToSandboxArmy = new AddToSandboxArmy(
            this,
            sandboxType,
            limits,
            army,
            ratios,
            filter
        );


        // Set before filling, since every purchase is checked against it.
        this.pointsLeft = pointsLeft;
        this.fillArmyWithUnitTillLowOnPoints();
        this.output();
        return this.army.getUnitXmlIdsInArmy();
    }

    private void fillArmyWithUnitTillLowOnPoints() {
        // counts consecutive rounds in which no unit could be added
        int tries = 0;
        // Each round tries rail, plane, warship, artillery, cavalry, then infantry, so later types
        // see counts changed by earlier adds in the same round.
        while (true) {
            if (limits.isArmyLimitReached() || this.lowOnPoints) { //todo better method to determine if run out of units/points
                break;
            }
            // A round can add nothing while points remain, for instance when draws hit
            // paywall-locked units or every type is at its cap or share; any addition resets the
            // count.
            if (tries >= 10) {
                break;
            }

            int addedUnits = 0;

            if (addToSandboxArmy.addRail()) {
                addedUnits++;
            }
            if (addToSandboxArmy.addPlane()) {
                addedUnits++;
            }
            if (addToSandboxArmy.addWarship()) {
                addedUnits++;
            }
            if (addToSandboxArmy.addArtillery()) {
                addedUnits++;
            }
            if (addToSandboxArmy.addCavalry()) {
                addedUnits++;
            }
            if (addToSandboxArmy.addInfantry()) {
                addedUnits++;
            }

            if (addedUnits == 0) {
                tries++;
            } else {
                tries = 0;
            }
        }
    }

    /**
     * The list must be non-empty, since nextInt(0) throws; the add methods check this with the
     * isAny methods first.
     */
    boolean addUnitFromListToArmy(ArrayList<Integer> units) {
        return addToArmy(
            getRandomUnitXmlIdFromList(units)
        );
    }

    private boolean addToArmy(int unitXmlId) {
        UnitXml unitXml = UnitXml.getUnitXmlFromXmlId(unitXmlId);

        //don't allow dlc units
        if (unitXml.isUnitDlcPayWallLocked()) {
            return false;
        }

        // Checked again here because several adds happen per round, and the total cap can be
        // reached partway through one.
        if (this.limits.isArmyLimitReached()) {
            return false;
        }

        // Example: with 10 points left, a 7-point unit leaves 3; a following 4-point draw is
        // refused and sets lowOnPoints.
        int points = unitXml.sandboxPoints;
        if (this.pointsLeft - points >= 0) {
            this.pointsLeft -= points;
            this.army.addUnitXmlId(unitXmlId);
            return true;
        } else {
            this.lowOnPoints = true;
        }
        return false;
    }

    private void output() {
        Loggy.Log(1, "pointsLeft: " + this.pointsLeft);
        Loggy.Log(1, "units: " + army.getArmySize());
        Loggy.Log(1, "numInfRare: " + army.numInfRare);
        Loggy.Log(1, "numInfCommon: " + army.numInfCommon);
    }

    private int getRandomUnitXmlIdFromList(ArrayList<Integer> list) {
        // nextInt(n) returns 0 to n-1, a valid index for any non-empty list.
        int random = StaticObjectStorage.RANDOM.nextInt(list.size());

        return list.get(random);
    }

    boolean isLowOnPoints() {
        return lowOnPoints;
    }
}
