/*
 * Groups the rush, rally and steady abilities around one game state, each built with a back
 * reference to this object so it can reach the game state and shared helpers such as the rush
 * disorder risk. It also awards leader experience after a successful leadership action and hands
 * promotion handling to LeaderPromotion.
 */
package com.brarorio.pixelsoldiers.leadership;

import com.brarorio.pixelsoldiers.leadership.rally.Rally;
import com.brarorio.pixelsoldiers.logic.leaderpromotion.LeaderPromotion;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class LeaderShipActions {

    public GameState gameState;
    LeaderPromotion leaderPromotion;
    public Rush rush;
    public Rally rally;
    public Steady steady;

    public LeaderShipActions(GameState gameState) {
        this.gameState = gameState;
        leaderPromotion = new LeaderPromotion();
        rush = new Rush(this);
        rally = new Rally(this);
        steady = new Steady(this);
    }

    public void setup() {

    }

    /**
     * Only RUSH carries a risk: 0 when the unit is immune, 0.25 otherwise; every other action
     * returns 0.
     */
    public float disorderRiskFromUnitAction(Unit unit, LeaderShipPoints.LEADERSHIP_ACTION action) {
        float disorderRisk = 0;
        switch (action) {
            case RUSH:
                if (rush.isImmuneToRushDisorder(unit)) {
                    disorderRisk = 0;
                } else {
                    disorderRisk = 0.25f;
                }
                break;
        }

        return disorderRisk;
    }


    public void increaseLeaderXpForLeaderAction(Unit unit) {
        Leader leaderAttached = unit.getLeaderAttached();
        if (leaderAttached == null) {
            return;
        }

        // Returns early when no leader is attached. The rank is read before the 10 XP are added so
        // isJustPromoted can compare it with the rank afterwards.
        int oldLeaderRank = leaderAttached.getRank();

        leaderAttached.increaseXP(10);
        if (leaderPromotion.isJustPromoted(leaderAttached, oldLeaderRank)) {
            leaderPromotion.giveNewTraitToLeaderAndAnnounce(leaderAttached, gameState);
        }
    }
}
