/*
 * Runs the static morale checks. moraleTestWithResult grades a unit after damage as steady,
 * disordered or routed. moraleTestRally rolls whether a routed unit recovers. routUnitAgain pushes
 * a unit further along its edge. Every call shares one Random, one MoraleScore instance and a flag
 * carried between player rallies, so results depend on earlier calls.
 */
package com.brarorio.pixelsoldiers.logic.morale;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.List;
import java.util.Random;

public class MoraleTest
{
    public static final Random random = new Random();
    private static final MoraleScore moraleScore = new MoraleScore();
    public static final float CAV_CHARGE_BONUS = 0.2f;
    private static final float DICE_ROLL_MAX_MORALE_BENEFIT = 0.15f;
    private static final float DISORDER_IF_PASSED_TEST_BY_LESS_THAN = 0.2f;

    public static final int MORALE_TEST_RESULT_PASS = 0;
    public static final int MORALE_TEST_RESULT_DISORDER = 1;
    public static final int MORALE_TEST_RESULT_ROUT = 2;

    /**
     * Set when a player rally fails despite a score of at least 0.5. The next player rally with
     * such a score is then forced to pass, and the flag is cleared.
     */
    private static boolean lastPlayerRallyDiceWasUnlucky = false;

    /**
     * The score is the morale statistic, minus the rally penalty, plus any leader boost, clamped
     * to the range 0.10 to 0.95. Example: a statistic of 0.6 rallied once loses 0.198 to give
     * 0.402, and a leader boost of 0.1 makes it 0.502.
     */
    public static float getMoraleScoreToRally(Unit unitBeingRallied, List<Unit> allUnits, Level level)
    {
        float moraleScore = unitBeingRallied.unitMorale.getMoraleStatistic();

        moraleScore = moraleScore - getRalliedTimesPreviouslyModifier(unitBeingRallied);

        if (unitBeingRallied.isLeaderAttached()) {
            moraleScore += unitBeingRallied.getLeaderAttached().getMoraleBoost();
        }

        if (moraleScore <= 0.10f)
        {
            moraleScore = 0.10f;
        }

        if (moraleScore >= 0.95f)
        {
            moraleScore = 0.95f;
        }

        return moraleScore;
    }

    /**
     * The penalty scales with the unit's own statistic: nothing if never rallied, 33% after one
     * rally, 66% after two or more.
     */
    public static float getRalliedTimesPreviouslyModifier(Unit unitBeingRallied)
    {
        if (unitBeingRallied.getRalliedTimes() == 0) {
            return 0.0f;
        } else {
            float penalty;
            if (unitBeingRallied.getRalliedTimes() == 1) {
                penalty = 0.33f;
            } else {
                penalty = 0.66f;
            }

            return penalty * unitBeingRallied.unitMorale.getMoraleStatistic();
        }
    }

    /**
     * @return 0 if the rally passed, 2 if it failed
     */
    public static float moraleTestRally(Unit unitBeingRallied, Level level, boolean isPlayer)
    {
        float moraleScoreToRally = MoraleTest.getMoraleScoreToRally(unitBeingRallied, level.getUnits(), level);

        // nextFloat lies in [0, 1) and a roll equal to or below the score passes, so a score of
        // 0.95 passes about 95% of the time.
        float diceRoll = random.nextFloat();

        Log("Rally Dice to rally must be under = " + moraleScoreToRally + ". Rally DiceRoll = " + diceRoll);

        // The forced roll of 0 cannot exceed the score, which is at least 0.10, so this rally
        // always passes.
        if (isPlayer && lastPlayerRallyDiceWasUnlucky && moraleScoreToRally >= 0.5f)
        {
            Log("Player was unlucky with rally last time so helping out!!");
            lastPlayerRallyDiceWasUnlucky = false;
            diceRoll = 0;
        }

        if (diceRoll > moraleScoreToRally) // Failed
        {
            Log("Failed Rally");

            // Only failures at a score of 0.5 or more set the flag. A failure at a lower score
            // leaves the flag as it was.
            if (isPlayer && moraleScoreToRally >= 0.5f) {
                lastPlayerRallyDiceWasUnlucky = true;
                Log("Rally Attempt was unlucky!");
            }

            return MORALE_TEST_RESULT_ROUT;
        }
        else
        {
            Log("Passed Rally");
            return 0;
        }
    }

    public static void routUnitAgain(GameState gameState, Unit unit)
    {
        // Routing mode is requested, so the destination is not rejected for impassable terrain.
        // The unit's start MP is used as the number of squares.
        PointJP retreatDestination = RetreatDestinationWorker.getRetreatDestinationWithDirection(unit, unit.getEdge(), unit.getStartMp(), true, gameState.gameWorld.tileHelper);
        if (retreatDestination != null)
        {
            RetreatMove retreatMove = new RetreatMove();
            retreatMove.retreatUnit(unit, retreatDestination.x, retreatDestination.y, gameState.gameWorld.movementLogic);
        }

        // These flags are set whether or not a destination was found.
        unit.setRetreatingToDestination(true);
        unit.setRoutedAtStartOfTurn(false);

        return;
    }



    /**
     *
     * @param gameState
     * @param unit
     * @param unitAttacker
     * @param isMeleeAttack
     * @return 0 = passed morale test, 1 = disorder, 2 = rout
     */
    public static int moraleTestWithResult(GameState gameState, Unit unit, Unit unitAttacker, boolean isMeleeAttack, boolean isExtraMoraleDieRoll)
    {
        Log("==============START morale Test==============");
        Log(CountryXml.getCountryName(unit.getCountry()) + " " + unit.getName());
        Log("unit base morale = " + unit.unitMorale.getMoraleStatistic());

        // The attacker doubles as the enemy for the hill and type 5 modifiers, and the melee flag
        // doubles as the charge flag.
        float moraleScore = MoraleTest.moraleScore.getMoraleScore(gameState, unit, unitAttacker, isMeleeAttack);
        Log("moraleScore (base inc. modifiers) = " + moraleScore);

        float moraleDiceRoll = random.nextFloat() * DICE_ROLL_MAX_MORALE_BENEFIT;        // Random between 0 and DICE_ROLL_MAX_MORALE_BENEFIT
        if (isExtraMoraleDieRoll)
        {
            // The extra die roll is a fixed midpoint of 0.075 in place of a random value.
            moraleDiceRoll = MoraleTest.DICE_ROLL_MAX_MORALE_BENEFIT / 2;
        }
        Log("diceRoll = " + moraleDiceRoll + " RANGE(0 TO " + DICE_ROLL_MAX_MORALE_BENEFIT + ")");
        float modifiedMoraleScore = moraleScore + moraleDiceRoll;
        Log("modifiedMoraleScore (MMS) [moraleScore + diceRoll] = " + modifiedMoraleScore);

        // Fraction of starting HP lost, e.g. 30 of 100 HP left gives 0.7.
        float unitHpLostPercent = 1.0f - (((float)unit.getHp()) / unit.getStartHp());
        int moraleTestResult = -1;

        // Example with an MMS of 0.6: a loss of 0.7 routs; a loss of 0.5 exceeds 0.4 and
        // disorders; a loss of 0.3 passes.
        if (unitHpLostPercent > modifiedMoraleScore)
        {
            moraleTestResult = MORALE_TEST_RESULT_ROUT;
        }
        else if (unitHpLostPercent > modifiedMoraleScore - DISORDER_IF_PASSED_TEST_BY_LESS_THAN)
        {
            moraleTestResult = MORALE_TEST_RESULT_DISORDER; // Disorder
        }
        else
        {
            moraleTestResult = MORALE_TEST_RESULT_PASS; // Steady
        }

        if (moraleTestResult == MORALE_TEST_RESULT_PASS) {
            if (unit.unitMorale.getState() == 0) { // Void if already in disorder
                if (unitAttacker != null) {
                    if (!isMeleeAttack) { // melee attack makes this irrelevant
                        // A fresh roll against the same MMS can still turn a pass into disorder.
                        if (MoraleTestShakenByArtilleryOrSkirmishersFireInTheOpen.isDisorderCaused(gameState, unit, unitAttacker, modifiedMoraleScore)) { // Passed Morale Test but Shaken by constant artillery fire
                            moraleTestResult = MORALE_TEST_RESULT_DISORDER;
                        }

                    }
                }
            }
        }

        // These unit types are disordered instead of routed
        if (unit.getMainType() == 4 || unit.getMainType() == 3 ||
                unit.getMainType() == 5) {
            // This runs after the fire check, so for these types the returned result is never 2.
            if (moraleTestResult == 2) {
                moraleTestResult = MORALE_TEST_RESULT_DISORDER;
            }
        }

        Log("unitHpLostPercent(unit will rout if MMS is less than this) = " + unitHpLostPercent);
        Log("outcome [0=steady, 1=disorder, 2=rout] = " + moraleTestResult);
        Log("==============END moraleTest==============");
        return moraleTestResult;
    }

    private static float getAlwaysDisorderAndRetreatIfLessThan(Unit unit) {
        if (unit.getMainType() == 0 || unit.getMainType() == 1) {
            // 60 * 3 = 180 for main types 0 and 1, and 35 for the others.
            return 60 * 3;
        } else {
            return 35;
        }
    }

    /**
     * Package-private so the other morale classes log through the same level-5 channel.
     */
    static void Log(String s){
        Loggy.Log(5, s);
    }
}
