/*
 * Reforms a disordered unit (morale state 1): canUnitReform checks that the unit can still act and
 * afford REFORM, and reformUnit spends the LP, ends the unit's turn and rolls to restore good
 * morale. A successful reform also gives the attached leader experience through LeaderShipActions.
 * messageSteadyText supplies the prompt wording, chosen by unit type and era.
 */
package com.brarorio.pixelsoldiers.leadership;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.reference.Era;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class Steady {


    LeaderShipActions leaderShipActions;
    GameState gameState;

    Steady(LeaderShipActions leaderShipActions) {
        this.leaderShipActions = leaderShipActions;
        this.gameState = leaderShipActions.gameState;
    }

    public boolean canUnitReform(Unit unit) {
        if (unit == null) {
            return false;
        }

        if (unit.unitMorale.getState() != 1) {
            return false;
        }

        if (!gameState.gameWorld.leaderShipPoints.isEnoughLpForAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.REFORM)) {
            return false;
        }

        if (!unit.isAbilitiesAvailableThisTurn()) {
            return false;
        }

        if (unit.isQuickMarch()) {
            return false; //if quick marched, cannot reform
        }

        return true;
    }

    public void reformUnit(Unit unit) {
        if (this.canUnitReform(unit)) {
            // Moves in progress are finalised before the reform is paid for and the unit's
            // movement, attacks and abilities are zeroed.
            gameState.gameWorld.movementLogic.finaliseMoves();

            gameState.gameWorld.leaderShipPoints.reduceLpRemainingFromUnitAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.REFORM);
            unit.setMp(0);
            unit.setAttacksPerTurnRemaining(0);
            unit.setCanUseAbilities(false);
            // steadyGoodMoraleChance returns 1, so the threshold is 100 and every roll from 0 to
            // 99 passes; the LP and the unit's turn are spent before the roll, whatever its
            // result.
            int moralRoll = gameState.gameWorld.leaderShipPoints.random.nextInt(100);
            Loggy.Log(8, "-reformUnit, disorderRoll = " + moralRoll + " steadyGoodMoraleChance = " + (int) (steadyGoodMoraleChance(unit) * 100));
            if (moralRoll < (int) (steadyGoodMoraleChance(unit) * 100)) {
                unit.unitMorale.setState(0);
                unit.setSpeechBubble(SpeechBubble.SpeechBubbleType.SPEECH_BUBBLE_RALLY_SUCCESS);
                gameState.gameWorld.leaderShipActions.increaseLeaderXpForLeaderAction(unit);
            }
        }
    }

    /**
     * Main types 3 and 6 have their own wording; every other unit gets the suppressed text from
     * era 4 on and the disordered text before it.
     */
    public String messageSteadyText(Unit unit) {
        String returnStr;

        if (unit.getMainType() == 3) {
            returnStr = "Sir! The men on this ship are losing the will to fight! Shall we spend some time to steady the ship?";
        } else if (unit.getMainType() == 6) {
            returnStr = "Sir! The men in this tank are losing the will to fight! Shall we spend some time to build their courage?";
        } else if (Era.getEra() >= 4) {
            returnStr = "Sir! These men have have become suppressed! Shall we spend some time to steady the men?";
        } else {
            returnStr = "Sir! These men have have become a disordered rabble! Shall we spend some time to steady the men?";
        }

        return returnStr;
    }

    private float steadyGoodMoraleChance(Unit unit) {
        return 1f;
    }
}
