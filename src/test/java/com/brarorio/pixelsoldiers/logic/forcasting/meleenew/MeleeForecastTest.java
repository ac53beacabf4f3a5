package com.brarorio.pixelsoldiers.logic.forcasting.meleenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.forcasting.meleenew.casualties.MeleeCasualtiesCalculator;
import com.brarorio.pixelsoldiers.reference.Formation;
import com.brarorio.pixelsoldiers.unit.UnitMainType;
import org.junit.Test;

/**
 * The melee points of a charge and what they decide: the attacker's odds, who wins, the losses
 * and the prisoners taken.
 */
public class MeleeForecastTest {

    private static final int CLEAR = 2;
    private static final int FARMHOUSE = 5;

    private static UnitMelee unit(int mainType, float melee, int moraleState, int hp, int elevation, int terrain, int formation) {
        UnitMelee unitMelee = new UnitMelee();
        unitMelee.setup(mainType, melee, moraleState, hp, elevation, terrain, new PointJP(0, 0), formation, 0, 0, false, 0, null);
        return unitMelee;
    }

    @Test
    public void cavalryWinsAgainstLooseInfantryButCloseOrderStandsFirm() {
        UnitMelee cavalry = unit(UnitMainType.MAIN_TYPE_CAVALRY, 0.6f, 0, 400, 0, CLEAR, Formation.FORMATION_CLOSE);
        // open order: 2 for the charge, 1 better melee, -1 good order, 1 for 100 more men
        UnitMelee looseInfantry = unit(UnitMainType.MAIN_TYPE_INFANTRY, 0.5f, 0, 300, 0, CLEAR, Formation.FORMATION_OPEN);
        MeleeForecast againstLoose = new MeleeForecast(cavalry, looseInfantry);
        assertEquals(3, againstLoose.getMeleePointsForecast());
        assertEquals(100, againstLoose.getPercentOddsForAttackerSuccess());

        // close order: no charge bonus and the better melee does not count
        UnitMelee closeInfantry = unit(UnitMainType.MAIN_TYPE_INFANTRY, 0.5f, 0, 300, 0, CLEAR, Formation.FORMATION_CLOSE);
        MeleeForecast againstClose = new MeleeForecast(cavalry, closeInfantry);
        assertEquals(0, againstClose.getMeleePointsForecast());
        assertEquals(40, againstClose.getPercentOddsForAttackerSuccess());
    }

    @Test
    public void groundAndMoraleOfTheDefenderCount() {
        UnitMelee attacker = unit(UnitMainType.MAIN_TYPE_INFANTRY, 0.5f, 0, 600, 0, CLEAR, Formation.FORMATION_CLOSE);
        // a farmhouse (defence 0.6) on higher ground: -2 and -1, and -1 for good order
        UnitMelee inFarmhouseOnHill = unit(UnitMainType.MAIN_TYPE_INFANTRY, 0.5f, 0, 600, 1, FARMHOUSE, Formation.FORMATION_CLOSE);
        assertEquals(-4, new MeleeForecast(attacker, inFarmhouseOnHill).getMeleePointsForecast());
        assertEquals(0, new MeleeForecast(attacker, inFarmhouseOnHill).getPercentOddsForAttackerSuccess());
        // a routing defender in the open: +3
        UnitMelee routing = unit(UnitMainType.MAIN_TYPE_INFANTRY, 0.5f, 2, 600, 0, CLEAR, Formation.FORMATION_CLOSE);
        assertEquals(3, new MeleeForecast(attacker, routing).getMeleePointsForecast());
    }

    @Test
    public void theWinnerTakesPrisonersByTheLoserMoraleAndLosesLess() {
        UnitMelee attacker = unit(UnitMainType.MAIN_TYPE_INFANTRY, 0.5f, 0, 600, 0, CLEAR, Formation.FORMATION_CLOSE);
        // a loser in good order loses 25% of the smaller side (400) at 5 points, plus 0 to 10,
        // and 5% are taken; the winner loses half as many
        MeleeCasualtiesCalculator inGoodOrder = new MeleeCasualtiesCalculator();
        inGoodOrder.calculateAndStore(5, attacker, unit(UnitMainType.MAIN_TYPE_INFANTRY, 0.5f, 0, 400, 0, CLEAR, Formation.FORMATION_CLOSE));
        assertTrue(inGoodOrder.isAttackerWinner());
        assertEquals(20, inGoodOrder.getDefenderCaptured());
        assertTrue(inGoodOrder.getDefenderCasualties() + "", inGoodOrder.getDefenderCasualties() >= 100 && inGoodOrder.getDefenderCasualties() <= 110);
        assertEquals((int) (inGoodOrder.getDefenderCasualties() * 0.5f), inGoodOrder.getAttackerCasualties());

        // a routing loser gives up 20%, and nobody falls fighting men who are running away
        MeleeCasualtiesCalculator routing = new MeleeCasualtiesCalculator();
        routing.calculateAndStore(5, attacker, unit(UnitMainType.MAIN_TYPE_INFANTRY, 0.5f, 2, 400, 0, CLEAR, Formation.FORMATION_CLOSE));
        assertTrue(routing.isAttackerWinner());
        assertEquals(80, routing.getDefenderCaptured());
        assertEquals(0, routing.getAttackerCasualties());
    }

    @Test
    public void aDrawIsLostByTheAttackerWhoTakesNoPrisoners() {
        UnitMelee attacker = unit(UnitMainType.MAIN_TYPE_INFANTRY, 0.5f, 0, 600, 0, CLEAR, Formation.FORMATION_CLOSE);
        UnitMelee defender = unit(UnitMainType.MAIN_TYPE_INFANTRY, 0.5f, 0, 600, 0, CLEAR, Formation.FORMATION_CLOSE);
        MeleeCasualtiesCalculator calculator = new MeleeCasualtiesCalculator();
        calculator.calculateAndStore(0, attacker, defender);
        assertFalse(calculator.isAttackerWinner());
        assertEquals(0, calculator.getDefenderCaptured());
        assertTrue(calculator.getAttackerCasualties() >= 90 && calculator.getAttackerCasualties() <= 100);
        assertEquals(calculator.getAttackerCasualties(), calculator.getDefenderCasualties());
    }
}
