/*
 * Applies one side's fire to a defender: checks terrain effects, scales the forecast losses by a
 * dice roll, registers casualties, then handles a rout or a morale test. Returns the hp loss the
 * defender actually took.
 */
package com.brarorio.pixelsoldiers.logic.attack;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.logic.AttackResultsOnTerrainTest;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.logic.morale.MoraleTest;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class AttackLogicFireResultsCalculator {

    AttackLogic attackLogic;
    GameState gameState;

    AttackLogicDice attackLogicDice;

    AttackLogicFireResultsCalculator(AttackLogic attackLogic) {
        this.attackLogic = attackLogic;
        gameState = attackLogic.gameState;
        attackLogicDice = new AttackLogicDice(attackLogic);
    }

    int calculateAndActionResultsAttackerAndGetHpLossForDefender(Unit attacker, Unit defender) {
        AttackResultsOnTerrainTest.test(gameState, attacker, defender);

        // The roll's bad-luck softening applies when the defender belongs to a human country.
        float dice = attackLogicDice.casualtyMultiplierDiceRoll(Settings.isHumanCountry(defender.getCountry(), gameState.gameWorld.level));

        // Truncated to int: a forecast of 20 with dice 1.12 gives 22.
        int hpLostDefender = (int)(attackLogic.fireForecaster.getFireForecastedLossesForDefender(attacker, defender) * dice);
        Loggy.Log(2, "dice = " +  dice + " hpLostForcastDefender = " +  attackLogic.fireForecaster.getFireForecastedLossesForDefender(attacker, defender) + ". hpLostDefender = " + hpLostDefender);

        // The amount returned here, not hpLostDefender, is what this method passes back.
        int actualHpLostDefender = defender.unitCasualtyStats.addCasualtiesNew(hpLostDefender, gameState);

        // morale state 2: routing
        if(defender.unitMorale.getState() == 2) {
            defender.routAwayFromEnemyUnit(attacker, attackLogic.posOfDefenderPreAttack, attackLogic.posOfAttackerPreAttack, gameState.gameWorld.tileHelper, gameState.gameWorld.movementLogic);
        }
        // Dead or already routing units skip the morale test, so a unit routed above is not routed
        // a second time.
        if(!defender.isDead() && defender.unitMorale.getState() != 2) {
            int moraleTestResult = MoraleTest.moraleTestWithResult(gameState, defender, attacker, (attackLogic.attackType == 1), false);

            // Result 2 makes the defender rout; result 1 moves a unit from morale state 0 to state
            // 1 with a disorder bubble and leaves units in other states unchanged.
            if(moraleTestResult == 2) {
                //defender is routing
                routAwayFromEnemyUnit(defender, attacker);
            } else if(moraleTestResult == 1) {
                if(defender.unitMorale.getState() == 0) {
                    defender.unitMorale.setState(1);
                    defender.setSpeechBubble(SpeechBubble.SpeechBubbleType.DAMAGE_DISORDER);
                }
            }
        }
        return actualHpLostDefender;
    }

    private void routAwayFromEnemyUnit(Unit routingUnit, Unit enemyUnit) {
        routingUnit.routAwayFromEnemyUnit(enemyUnit,
                attackLogic.posOfDefenderPreAttack,
                attackLogic.posOfAttackerPreAttack,
                gameState.gameWorld.tileHelper,
                gameState.gameWorld.movementLogic);
    }
}
