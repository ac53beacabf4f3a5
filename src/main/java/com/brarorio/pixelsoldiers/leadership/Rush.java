/*
 * Implements the rush (quick march) ability in two phases: quickMarchUnit only flags the unit, and
 * quickMarchFinalizeMove later spends the LP, clears the flag, removes the unit's remaining
 * abilities and attacks, and rolls for disorder. quickMarchUndoUnit clears the flag with no LP
 * change, since nothing has been spent yet. A unit with a leader attached, or one for which
 * Hq.isHq holds, is never disordered by a rush.
 */
package com.brarorio.pixelsoldiers.leadership;

import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Hq;
import com.brarorio.pixelsoldiers.unit.Unit;

public class Rush {
    LeaderShipActions leaderShipActions;

    GameState gameState;

    public static final float MP_MULTIPLYER = 1.5f;

    public Rush(LeaderShipActions leaderShipActions) {
        this.leaderShipActions = leaderShipActions;
        this.gameState = leaderShipActions.gameState;
    }

    /**
     * Every condition must hold: not main type 5, not rail-only, current player deployed, morale
     * state 0, enough LP for RUSH, movement points above zero, and abilities still available this
     * turn.
     */
    public boolean canUnitQuickMarch(Unit unit) {
        if (unit == null) {
            return false;
        }

        if (unit.getMainType() == 5) {
            return false;
        }

        if (unit.isRailOnly()) {
            return false;
        }

        if (!isDeployed()) {
            return false;
        }

        if (unit.unitMorale.getState() != 0) {
            return false;
        }

        if (!gameState.gameWorld.leaderShipPoints.isEnoughLpForAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.RUSH)) {
            return false;
        }

        if (unit.getMp() <= 0) {
            return false;
        }

        if (!unit.isAbilitiesAvailableThisTurn()) {
            return false;
        }

        return true;
    }

    private boolean isDeployed() {

        return gameState.gameWorld.deploymentStatus.isCurrentPlayerDeployed();
    }

    public boolean quickMarchUnit(Unit unit) {
        if (canUnitQuickMarch(unit)) {
            unit.setQuickMarch(true);
            return true;
        }
        return false;
    }

    /**
     * Abilities are restored only when the flag was set, so undoing the move of a unit that did
     * not rush leaves its ability state unchanged.
     */
    public void quickMarchUndoUnit(Unit unit) {
        if (unit.isQuickMarch()) {
            unit.setQuickMarch(false);
            unit.setCanUseAbilities(true);
        }
    }

    public void quickMarchFinalizeMove(Unit unit) {
        if (unit.isQuickMarch()) {
            LeaderShipPoints leaderShipPoints = gameState.gameWorld.leaderShipPoints;
            leaderShipPoints.reduceLpRemainingFromUnitAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.RUSH);
            unit.setQuickMarch(false);
            unit.setCanUseAbilities(false); //unit can move only - therefore use all abilities after this move
            unit.setAttacksPerTurnRemaining(0); //unit can move only - therefore use all attacks after this move

            // A disordered outcome sets morale state 1, which makes canUnitQuickMarch refuse
            // further rushes until morale is back to 0, and is the state Steady requires for a
            // reform.
            boolean quickMarchDisorder = runIsDisorderFromRushCheck(unit, leaderShipPoints);
            if (quickMarchDisorder) {
                unit.unitMorale.setState(1);
                unit.showSpeechBubbleForDisorder();
            }
        }
    }

    private boolean runIsDisorderFromRushCheck(Unit unit, LeaderShipPoints leaderShipPoints) {
        if (isImmuneToRushDisorder(unit)) {
            return false;
        }

        // With the 0.25 risk the threshold is 25, and nextInt(100) returns 0 to 99, so 25 of the
        // 100 outcomes disorder the unit.
        float disorderPercent = leaderShipActions.disorderRiskFromUnitAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.RUSH);
        if (leaderShipPoints.random.nextInt(100) < (int) (disorderPercent * 100)) {
            return true;
        }

        return false;
    }

    public boolean isImmuneToRushDisorder(Unit unit) {
        if (unit == null) {
            return false;
        }

        if (unit.isLeaderAttached() || Hq.isHq(unit)) {
            return true;
        }

        return false;
    }

}
