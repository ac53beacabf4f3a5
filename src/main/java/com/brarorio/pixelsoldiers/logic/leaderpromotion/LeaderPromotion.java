/*
 * Answers rank questions for leaders by delegating to a RankList, and handles the xp and trait
 * awards made after combat. Leader xp maps to a rank id, which is the index into that list, and
 * the trait cap is one fewer than the number of ranks. increaseXpForSuccessfulAttackIfApplicable
 * adds xp only for a living leader of the country whose turn it is. Callers compare the rank
 * before and after via isJustPromoted to decide whether to call giveNewTraitToLeaderAndAnnounce.
 */
package com.brarorio.pixelsoldiers.logic.leaderpromotion;

import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.reference.traits.LeaderTraits;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class LeaderPromotion {

    private final RankList rankList = new RankList();

    public int getMaxTraits() {
        return rankList.size() - 1;
    }

    //rankId is the index from the RankList array
    public int getRankIdFromXp(int xpOfLeader) {
        return rankList.getRankIdFromXp(xpOfLeader);
    }

    public String getRankStringFromRankInt(int rankId) {
        return rankList.getRankString(rankId);
    }

    public float getMoraleBoostFromRank(int rankId) {
        return rankList.getMoraleBoostFromRank(rankId);
    }

    /**
     * Finds the gap by stepping xp up one point at a time until the rank id equals the current one
     * plus one, so the loop ends only if some xp value maps to exactly that id. Example: a leader
     * on 40 xp whose next rank starts at 50 takes ten steps and gets 10.
     */
    public int getXpRequiredForNextRank(int xpOfLeader) {
        final int tempRankId = getRankIdFromXp(xpOfLeader);
        final int tempRankTarget = tempRankId + 1;
        // if current rank is the last rank
        if (tempRankId == rankList.lastRankId()) {
            return 0; // zero xp required (no more ranks)
        } else {
            int workingXpOfLeader = xpOfLeader;
            int workingRankId = tempRankId;

            while (workingRankId != tempRankTarget) {
                workingXpOfLeader++;
                workingRankId = getRankIdFromXp(workingXpOfLeader);
            }
            return workingXpOfLeader - xpOfLeader;
        }
    }

    public void giveNewTraitToLeaderAndAnnounce(Leader leader, GameState gameState) {

        // A leader already holding the cap gets nothing, and no announcement is made.
        if (leader.getTraits().size() < getMaxTraits()) {

            int traitForLeaderToReceive = LeaderTraits.getTraitThatLeaderDoesntHaveYet(leader);
            leader.giveLeaderNewTrait(traitForLeaderToReceive);
            gameState.gameWorld.level.getLeaderCollection().leaderAnnouncer
                    .announcePromotion(leader, traitForLeaderToReceive);
        }
    }

    public void giveSpecificNewTraitToLeaderAndAnnounce(Leader leader, int traitForLeaderToReceive, GameState gameState) {
        int newTraitForLeaderToReceive = traitForLeaderToReceive;
        // If the requested trait is already held, a trait the leader lacks is substituted; unlike
        // the method above, no cap on the trait count is applied.
        if (leader.isHasTrait(traitForLeaderToReceive)) {
            newTraitForLeaderToReceive = LeaderTraits.getTraitThatLeaderDoesntHaveYet(leader);
        }
        leader.giveLeaderNewTrait(newTraitForLeaderToReceive);
        gameState.gameWorld.level.getLeaderCollection().leaderAnnouncer
                .announcePromotion(leader, newTraitForLeaderToReceive);
    }

    public void increaseXpForSuccessfulAttackIfApplicable(Unit unit, int xpFromAttackType, GameState gameState) {
        Leader leader = unit.getLeaderAttached();
        if (isShouldLeaderReceiveXp(leader, gameState)) {
            leader.increaseXP(xpFromAttackType);
        }
    }

    private boolean isShouldLeaderReceiveXp(Leader leader, GameState gameState) {
        if (leader == null) {
            return false;
        }
        if (leader.isDead()) {
            return false;
        }
        int currCountry = gameState.gameWorld.getTurnManager().getCurrCountry();
        if (leader.getCountry() != currCountry) {
            return false;
        }
        return true;
    }

    public boolean isJustPromoted(Leader leader, int rankBeforePostCombatCalculation) {
        // Strictly greater, so an unchanged or lower rank reports no promotion.
        if (leader.getRank() > rankBeforePostCombatCalculation) {
            return true;
        }
        return false;
    }
}
