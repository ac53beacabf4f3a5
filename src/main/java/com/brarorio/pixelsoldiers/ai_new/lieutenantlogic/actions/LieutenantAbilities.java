package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions;

import com.brarorio.pixelsoldiers.leadership.LeaderShipActions;
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

/*
A class for the abilities that a lieutenant might have
 */
public class LieutenantAbilities {
    GameState gameState;

    public LieutenantAbilities(GameState gameState) {
        this.gameState = gameState;
    }

    /*
    Uses the first available of rally, reform or recovery; otherwise attacks if the unit still can.
     */
    public void rebuild(Unit unit) {
        LeaderShipPoints leaderShipPoints = gameState.gameWorld.leaderShipPoints;
        LeaderShipActions leaderShipActions = gameState.gameWorld.leaderShipActions;

        if (leaderShipActions.rally.canUnitRally(unit)) { //let's always rally if possible.
            leaderShipActions.rally.rallyUnit(unit);
        } else if (leaderShipActions.steady.canUnitReform(unit)) {
            leaderShipActions.steady.reformUnit(unit);
        } else if (unit.actions.recovery.canUnitRecover(leaderShipPoints)) {
            unit.actions.recovery.resolveRecovery.attemptRecovery(leaderShipActions, leaderShipPoints);
        } else {
            // Attacking is the last branch, so a turn spent on rally, reform or recovery never
            // also attacks here.
            if (unit.getAttacksPerTurnRemaining() > 0) {
                // The camera moves only when an attack was actually made.
                if (new LieutenantAttack(gameState).attackAnyGroundTargetsWithUnitIfAnyEnemyInRange(unit)) {
                    gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(unit);
                }
            }
        }
    }

    /**
     * Does the parent side have enough LP to use recover, and are casualties AT LEAST 50% high?
     * @param unit the unit we are curious about.
     * @return true if unit should be recovered this turn. false otherwise.
     */
    public boolean isCasualtiesHighAndShouldRecoverUnit(Unit unit) {
        // The leadership point cost is checked before health, so a badly hurt unit still returns
        // false when its side cannot afford recovery.
        int parentCountryLPRemaining = gameState.gameWorld.leaderShipPoints.getLpRemaining(unit.getCountry());
        if (parentCountryLPRemaining < gameState.gameWorld.leaderShipPoints.lpCostFromUnitAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.RECOVER))
            return false;
        // Float division, so 4 of 10 gives 0.4 and returns true, while exactly 5 of 10 gives 0.5
        // and returns false.
        return (float) unit.getHp() / (float) unit.getStartHp() < 0.5f;
    }
}
