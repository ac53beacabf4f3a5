/*
 * Decides whether a unit may take a leader and attaches the leader currently selected in the
 * level's leader collection. Both the check and the spending go through LeaderShipPoints, so
 * attaching costs the LEAD price from the remaining LP of the unit's country. After attaching, it
 * refreshes the flag colour alpha and recomputes which of the level's units lie within leader
 * control.
 */
package com.brarorio.pixelsoldiers.leadership;

import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class LeaderShipPointsAttachLeader {

    private GameState gameState;
    private LeaderShipPoints leaderShipPoints;

    public static final int ATTACH_LEADER_LP_COST_NEAR = 1;
    public static final int ATTACH_LEADER_LP_COST_MEDIUM = 2;
    public static final int ATTACH_LEADER_LP_COST_FAR = 3;

    LeaderShipPointsAttachLeader(LeaderShipPoints leaderShipPoints) {
        this.leaderShipPoints = leaderShipPoints;
        this.gameState = leaderShipPoints.gameState;
    }

    /**
     * Refuses a null unit, a unit that already has a leader, a country with no living leaders,
     * main types 5 and 7, a unit whose country lacks the LEAD cost, and a unit set to quick march.
     */
    public boolean canUnitAttachAnyLeader(Unit unit) {
        if (unit == null) {
            return false;
        }

        Level level = gameState.gameWorld.level;
        if (unit.isLeaderAttached()) {
            return false;
        }

        if (!gameState.gameWorld.level.getLeaderCollection().isAnyLivingLeadersForCountry(unit.getCountry())) {
            return false;
        }

        if (unit.getMainType() == 5) {
            return false;
        }

        if (unit.getMainType() == 7) {
            return false;
        }

        int lpRequired = leaderShipPoints.lpCostFromUnitAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.LEAD);
        int lpRemaining = leaderShipPoints.getLpRemaining(unit.getCountry());

        if (lpRemaining >= lpRequired) {
            if (unit.isQuickMarch()) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing when no leader is selected or canUnitAttachAnyLeader refuses; the LP are spent
     * before the leader is attached.
     */
    public void attachSelectedLeaderToUnit(Unit unit) {
        Leader leader;
        LeaderCollection leaderCollection = gameState.gameWorld.level.getLeaderCollection();
        if (leaderCollection.selected.isAnyLeaderSelected()) {
            leader = leaderCollection.selected.getSelectedLeader();
        } else {
            return;
        }

        if (this.canUnitAttachAnyLeader(unit)) {
            leaderShipPoints.reduceLpRemainingFromUnitAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.LEAD);
            unit.setSpeechBubble(SpeechBubble.SpeechBubbleType.INSPIRE);
            leader.attachArmy(unit);

            // While deploying, the leader is not marked as having moved this turn, matching the
            // free LEAD cost during deployment.
            if (!gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying()) {
                leader.setHasMovedToNewUnitThisTurn(true);
            }

            gameState.gameWorld.colour.resetAlpha(gameState.gameWorld.colour.flagRaised);
            // Control is recomputed over every unit of the level once the new attachment is in
            // place.
            LeaderControlRadius.setUnitsWithinLeaderControl(gameState.gameWorld.level.getUnits());
        }
    }

}
