/*
 * Raises every attached leader by one rank on each of the first three updates. It adds XP in steps
 * until the promotion tables report the next rank, then gives and announces a new trait. After
 * three updates it stops acting but never reports finished, so the runner keeps calling it.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.logic.leaderpromotion.LeaderPromotion;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class TestPromoteLeaderWithTrait implements GameStateTestInterface{

    private static final boolean giveRandomTrait = true;
    private static final int traitToGive = 7;

    private static final int NUM_PROMOTIONS_TO_GIVE = 3;
    /**
     * Counts updates that ran a promotion pass; once it reaches NUM_PROMOTIONS_TO_GIVE, update
     * returns at once.
     */
    private int numPromotionsGivenSoFar = 0;

    public void init(GameState gameState) {
        //Leave this empty
    }

    public void update(GameState gameState){
        if (numPromotionsGivenSoFar >= NUM_PROMOTIONS_TO_GIVE) {
            return;
        }

        Level level = gameState.gameWorld.level;
        for (int i = 0; i < level.getUnits().size(); i++) {
            Unit tempUnit = level.getUnits().get(i);
            if (tempUnit.isLeaderAttached()) {
                promote(gameState, tempUnit);
            }
        }
        numPromotionsGivenSoFar++;
    }

    private void promote(GameState gameState, Unit unit) {
        Leader leader = unit.getLeaderAttached();
        int nextRank = leader.getRank() + 1;
        LeaderPromotion leaderPromotion = new LeaderPromotion();
        // Example: a leader at rank 1 needs getRankIdFromXp to return at least 2, so XP grows in
        // steps of 10 until the XP-to-rank lookup reaches that rank.
        while (leaderPromotion.getRankIdFromXp(leader.getXp()) < nextRank) {
            leader.increaseXP(10);
        }
        Loggy.Log(4, "xp= " + leader.getXp());
        // Runs after the XP is raised, so the trait award sees the leader's new XP.
        leaderPromotion.giveNewTraitToLeaderAndAnnounce(leader, gameState);
    }

    @Override
    public boolean isFinished(GameState gameState) {
        return false;
    }
}
