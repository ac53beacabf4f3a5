/*
 * Replaces the unit table with a small invented set and asks SandboxRandomize for many random
 * armies of nation 0. Each army is checked against rules rather than exact picks, because the
 * result is random. The first test bounds the cost, the nation and the paid unit; the second gives
 * far more points than any army could spend, so only the map's places can limit it.
 */
package com.brarorio.pixelsoldiers.level.sandboxrandomize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarorio.game.games.GreatWar;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.PlatformHandlerNull;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.NationFilterList;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;

/**
 * The army a sandbox side gets when it is left empty: random, but within its points and the map's
 * places, of its own nation, and never of paid content not bought.
 */
public class SandboxRandomizeTest {

    private static final int NATION = 0;
    private static final int TRAIN_TRAIT = 5;

    private static UnitXml paidInfantry;

    @BeforeClass
    public static void units() {
        // a game with paid campaigns, none bought
        new GameJP(new GreatWar(), new PlatformHandlerNull());
        // Empties the shared unit table first, so only the units registered below can be picked.
        UnitXml.clear();
        unit(NATION, 0, false, 40);
        unit(NATION, 0, true, 120);
        unit(NATION, 1, false, 110);
        unit(NATION, 2, false, 150);
        unit(NATION, 6, false, 200);
        unit(NATION, 5, false, 250);
        unit(NATION, 3, false, 300);
        // The only unit marked with TRAIN_TRAIT, which the second test counts through isTrain.
        unit(NATION, 2, false, 180).unitTraitsList.add(TRAIN_TRAIT);
        // At 10 points this is the cheapest nation-0 unit, and the nation-1 unit at 20 is cheaper
        // than every free nation-0 unit, so a random pick that ignored the paywall or the nation
        // would be likely to show up.
        paidInfantry = unit(NATION, 0, false, 10);
        paidInfantry.dlcPaywallSku = "great_war_invasion";
        unit(1, 0, false, 20);
    }

    /**
     * Registers a unit by appending it to the static UnitXml.unitXmls list, with only its nation,
     * main type, rarity and sandbox cost set.
     */
    private static UnitXml unit(int nation, int mainType, boolean rare, int points) {
        UnitXml unitXml = new UnitXml();
        unitXml.unitCountryInt = nation;
        unitXml.mainType = mainType;
        unitXml.sandboxRare = rare;
        unitXml.sandboxPoints = points;
        UnitXml.unitXmls.add(unitXml);
        return unitXml;
    }

    /**
     * Randomizes with the default nation filter and turns each SandboxUnit back into its UnitXml
     * by xml id, so the tests can read its nation, type and points.
     */
    private static ArrayList<UnitXml> randomArmy(int points, int land, int sea, int air, int rail) {
        ArrayList<UnitXml> army = new ArrayList<>();
        for (SandboxUnit unit : new SandboxRandomize().randomizeArmy(NATION, points, land, sea, air, rail,
                NationFilterList.getNewDefaultFilter())) {
            army.add(UnitXml.getUnitXmlFromXmlId(unit.getXmlId()));
        }
        return army;
    }

    @Test
    public void randomArmyStaysWithinItsPointsOfItsOwnNationsUnboughtFreeUnits() {
        // Three hundred tries, because a single random army could keep the rules by chance.
        for (int tries = 0; tries < 300; tries++) {
            ArrayList<UnitXml> army = randomArmy(600, 20, 2, 2, 2);
            assertFalse(army.isEmpty());
            int spent = 0;
            for (UnitXml unitXml : army) {
                assertEquals(NATION, unitXml.unitCountryInt);
                assertTrue(unitXml != paidInfantry);
                spent += unitXml.sandboxPoints;
            }
            assertTrue(spent + " of 600", spent <= 600);
        }
    }

    @Test
    public void randomArmyWithPointsToSpareStaysWithinTheMapsPlaces() {
        int land = 6, sea = 0, air = 1, rail = 1;
        for (int tries = 0; tries < 300; tries++) {
            // A billion points never run out, so any limit on the army comes from the land, sea,
            // air and rail counts.
            ArrayList<UnitXml> army = randomArmy(1000000000, land, sea, air, rail);
            int infantryAndCavalry = 0, ships = 0, planes = 0, trains = 0;
            for (UnitXml unitXml : army) {
                // isTrain is checked before mainType, so a train counts only as a train; units of
                // main types 2 and 6 that are not trains count in no group.
                if (unitXml.isTrain()) {
                    trains++;
                } else if (unitXml.mainType == 3) {
                    ships++;
                } else if (unitXml.mainType == 5) {
                    planes++;
                } else if (unitXml.mainType == 0 || unitXml.mainType == 1) {
                    infantryAndCavalry++;
                }
            }
            assertTrue(infantryAndCavalry <= land);
            // With no sea places there must be no ships at all, which is why this is an equality
            // and not a bound.
            assertEquals(sea, ships);
            assertTrue(planes <= air);
            assertTrue(trains <= rail);
        }
    }
}
