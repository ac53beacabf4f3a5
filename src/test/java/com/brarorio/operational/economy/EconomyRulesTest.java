/*
 * Checks the world map's money rules on a RulesWorld, in which points() reads country 0 for the
 * reds and country 1 for the blues. One test ends a turn and compares each country's points with
 * income minus upkeep, then asks for the next change without ending a turn. The other buys
 * regiments with UnitPurchaser and checks that the army's unit count and the points change
 * together or not at all.
 */
package com.brarorio.operational.economy;

import static org.junit.Assert.assertEquals;

import com.brarorio.operational.RulesWorld;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXmlFactory;
import org.junit.Test;

/**
 * Income, upkeep and buying units on the world map.
 */
public class EconomyRulesTest {

    private final RulesWorld rules = new RulesWorld();

    /**
     * Reads the points straight from the world economy, so each assertion sees the state left by
     * the call before it.
     */
    private int points(int countryId) {
        return rules.world.worldEconomy.getCountryEconomy(countryId).getPoints();
    }

    @Test
    public void aTurnsEndPaysOnlyItsCountryAndAHalfStrengthRegimentCostsHalfItsUpkeep() {
        rules.city(rules.reds, 1, 1, 100);
        rules.city(rules.blues, 9, 9, 80);
        OpArmy army = rules.army(rules.reds, 2, 2, 3);
        rules.army(rules.blues, 8, 8, 2);

        rules.world.getOpTurn().endTurnForCountryRequest();
        // Ending the reds' part pays only the reds: their 500 plus the city's 100, minus 10 upkeep
        // for each of the army's 3 regiments, gives 570.
        assertEquals(500 + 100 - 3 * 10, points(0));
        assertEquals(500, points(1));

        army.getUnits().get(0).setHp(300);
        // pointChangeOnTurnEnd returns the change without applying it. With one regiment at 300
        // hp, upkeep is 10 + 10 + 5 = 25, so the city's 100 nets 75.
        assertEquals(100 - 25, rules.world.worldEconomy.getCountryEconomy(0).pointChangeOnTurnEnd(rules.world, rules.reds));
    }

    @Test
    public void aCityTileBuysOnlyWhatTheMoneyAndTheArmyThereAllow() {
        UnitXml regiment = new UnitXmlFactory().getNewBasicUnitXmlForTests(rules.reds);
        UnitPurchaser purchaser = new UnitPurchaser(rules.world);
        rules.world.worldEconomy.forceSetCountryEconomyPoints(0, 150);

        purchaser.purchaseAtTile(new OpUnit(regiment), rules.reds, rules.world.getTileObject(1, 1), rules.world);
        OpArmy recruits = (OpArmy) rules.world.getArmyList().getMapObjectAtTile(1, 1);
        assertEquals(1, recruits.getNumUnits());
        // A regiment costs 100 here: 150 - 100 leaves 50, and the purchase puts a new one-unit
        // army on the tile.
        assertEquals(50, points(0));

        // 50 left will not pay for 100
        purchaser.purchaseAtTile(new OpUnit(regiment), rules.reds, rules.world.getTileObject(1, 1), rules.world);
        assertEquals(1, recruits.getNumUnits());
        assertEquals(50, points(0));

        // exactly the price is enough, but not onto an enemy army's tile nor into a full army
        rules.world.worldEconomy.forceSetCountryEconomyPoints(0, 100);
        rules.army(rules.blues, 5, 5, 1);
        purchaser.purchaseAtTile(new OpUnit(regiment), rules.reds, rules.world.getTileObject(5, 5), rules.world);
        // The blue army keeps its single unit, so the purchase did not reach it.
        assertEquals(1, ((OpArmy) rules.world.getArmyList().getMapObjectAtTile(5, 5)).getNumUnits());
        OpArmy full = rules.army(rules.reds, 7, 7, OpArmy.MAX_NUM_UNITS);
        purchaser.purchaseAtTile(new OpUnit(regiment), rules.reds, rules.world.getTileObject(7, 7), rules.world);
        assertEquals(OpArmy.MAX_NUM_UNITS, full.getNumUnits());
        // Neither refused purchase took any points.
        assertEquals(100, points(0));
        purchaser.purchaseAtTile(new OpUnit(regiment), rules.reds, rules.world.getTileObject(1, 1), rules.world);
        assertEquals(2, recruits.getNumUnits());
        assertEquals(0, points(0));
    }
}
