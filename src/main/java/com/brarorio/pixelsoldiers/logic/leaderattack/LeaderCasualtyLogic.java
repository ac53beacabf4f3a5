/*
 * Decides, after combat, whether the leader of a surviving unit is hit. Losses under 5 percent
 * leave the leader untouched. Otherwise a 0 to 99 roll below the hit chance wounds the leader, or
 * kills one already wounded. The hit chance is a base, taken from the turns since any human leader
 * was last wounded, plus a trait modifier; that last-wound turn is one counter shared by every
 * human leader.
 */
package com.brarorio.pixelsoldiers.logic.leaderattack;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.StaticObjectStorage;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.logic.turn.TurnManager;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class LeaderCasualtyLogic {

    GameState gameState;
    Level level;

    /**
     * Turn of the most recent hit on any human-country leader, shared by all of them; 0 until the
     * first hit.
     */
    private int turnLastHumanLeaderWound = 0; // this is used to prevent players having too many leaders wounded

    LeaderCasualtyLogic(GameState gameState) {
        this.gameState = gameState;
    }

    void checkPostCombatLeaderCasualty(Unit unit, int percentageLost) {
        // Refreshed on every check because isHumanLeader reads it while the roll is resolved.
        level = gameState.gameWorld.level;
        if (unit.isLeaderAttached() && !unit.isDead()) {
            calculateFateOfLeader(unit, percentageLost);
        }
    }

    private void calculateFateOfLeader(Unit unit, int percentageLost) {
        Leader leader = unit.getLeaderAttached();

        if (percentageLost < 5) {
            resultSafe(leader);
            return;
        }

        int diceRoll = StaticObjectStorage.RANDOM.nextInt(100);
        int percentChanceToHitLeader = getPercentChanceToHitLeader(leader);

        // A total of zero or less can never be met, since the roll is at least 0.
        if (diceRoll < percentChanceToHitLeader) {
            resultWoundOrKill(leader);
        } else {
            resultSafe(leader);
        }

        Loggy.Log(4, leader.getName() + ", Chance To get Hit: " + percentChanceToHitLeader + ". Dice Result = " + diceRoll);
    }

    private int getPercentChanceToHitLeader(Leader leader) {
        int totalPercentChance = 0;
        totalPercentChance += getPercentChanceToHitLeaderFromLeaderLastTurnWounded(leader);
        totalPercentChance += getPercentChanceOfWoundFromTrait(leader);
        return totalPercentChance;
    }

    private int getPercentChanceToHitLeaderFromLeaderLastTurnWounded(Leader leader) {
        // Example: a human leader hit on turn 4 and a check on turn 6 gives 6 - 4 + 1 = 3, so a 3
        // percent base; past 10 turns, or for a non-human leader, the base is a flat 10.
        int turnsSinceLastLeaderWounded = getTurnsSinceLastHumanLeaderWound() + 1;

        if (turnsSinceLastLeaderWounded > 10 || !isHumanLeader(leader)) {
            return 10;
        }
        return turnsSinceLastLeaderWounded;
    }

    private int getPercentChanceOfWoundFromTrait(Leader leader) {
        // Trait 6 is tested first, so a leader with both traits gets -5; with a base of 1 on the
        // turn of a human wound, 1 - 5 = -4 means no hit is possible.
        if (leader.isHasTrait(6)) {
            return -5;
        }
        if (leader.isHasTrait(8)) {
            return 5;
        }
        return 0;
    }

    private void resultWoundOrKill(Leader leader) {
        TurnManager turnManager = gameState.gameWorld.getTurnManager();
        if (isHumanLeader(leader)) {
            turnLastHumanLeaderWound = turnManager.getCurrTurn();

        }
        // A second hit on an already wounded leader kills it.
        if (leader.isWounded()) {
            leader.setKilled();
        } else {
            leader.setWounded(true);
        }
    }

    private boolean isHumanLeader(Leader leader) {
        return Settings.isHumanCountry(leader.getCountry(), level);
    }

    private int getTurnsSinceLastHumanLeaderWound() {
        return gameState.gameWorld.getTurnManager().getCurrTurn() - turnLastHumanLeaderWound;
    }

    private void resultSafe(Leader leader) {
    }
}
