package com.brarorio.pixelsoldiers.leadership.rally;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.leadership.LeaderShipActions;
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.logic.morale.MoraleTest;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.UnitMorale;

public class Rally {

    LeaderShipActions leaderShipActions;
    GameState gameState;
    public RallyMessage rallyMessage;

    public Rally(LeaderShipActions leaderShipActions) {
        this.leaderShipActions = leaderShipActions;
        this.gameState = leaderShipActions.gameState;
        rallyMessage = new RallyMessage(this);
    }

    /**
     * Only a routed unit (morale state 2) that can still use its abilities this turn, with enough
     * LP left for its side, can be rallied.
     */
    public boolean canUnitRally(Unit unit) {
        if (unit == null) {
            return false;
        }

        if (unit.unitMorale.getState() != UnitMorale.MORALE_STATE_ROUT) {
            return false;
        }

        if (!gameState.gameWorld.leaderShipPoints.isEnoughLpForAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.RALLY)) {
            return false;
        }

        if (!unit.isAbilitiesAvailableThisTurn()) {
            return false;
        }

        return true;
    }

    /**
     * The LP and the rest of the unit's turn are spent whatever the roll. A rallied unit is back in
     * good order and no longer counts as a router this turn; a unit that fails keeps running toward
     * its own edge at once.
     */
    public void rallyUnit(Unit unit) {
        if (this.canUnitRally(unit)) {
            gameState.gameWorld.movementLogic.finaliseMoves();

            gameState.gameWorld.leaderShipPoints.reduceLpRemainingFromUnitAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.RALLY);
            unit.notAllowedAnymoreMovesOrActionsThisTurn();

            Level level = gameState.gameWorld.level;
            boolean isPlayer = Settings.isHumanCountry(unit.getCountry(), level);
            float rallyResult = MoraleTest.moraleTestRally(unit, level, isPlayer);
            Loggy.Log(8, "-rallyUnit, rallyResult = " + rallyResult);

            if (rallyResult == MoraleTest.MORALE_TEST_RESULT_PASS) {
                unit.unitMorale.setState(UnitMorale.MORALE_STATE_OK);
                unit.setRoutedAtStartOfTurn(false);
                unit.increaseRalliedTimes();
                unit.setSpeechBubble(SpeechBubble.SpeechBubbleType.SPEECH_BUBBLE_RALLY_SUCCESS);
                leaderShipActions.increaseLeaderXpForLeaderAction(unit);
            } else {
                MoraleTest.routUnitAgain(gameState, unit);
            }
        }
    }

    /**
     * The rally threshold as a whole percent, truncated; for example 0.402 gives 40.
     */
    public int rallySuccessChance(Unit unit, GameState gameState) {
        Level level = gameState.gameWorld.level;
        return (int) (MoraleTest.getMoraleScoreToRally(unit, level.getUnits(), level) * 100);
    }
}
