/*
 * Provides game-over tests for a level: debug flags, the turn limit, and a team running out of
 * ground units.
 */
package com.brarorio.pixelsoldiers.logic.endgame;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.team.TeamOld;

import java.util.ArrayList;

public class GameOverTester {
    private Level level;

    public GameOverTester(Level level) {
        this.level = level;
    }

    public boolean isDebugGameOver() {
        return GameJP.getDebugJP().isLevelCheckerActivated() || GameJP.getDebugJP().isZeroTurnLevels();
    }

    public boolean isOutOfTurnsGameOver(int lastTurn) {
        // True only on the turn right after the last one: with lastTurn 20, turn 21 is true and
        // turn 22 is false.
        return level.getCurrTurn() == lastTurn + 1;
    }

    public boolean isRunOutOfUnitsGameOver() {
        ArrayList<TeamOld> teams = level.getTeams().getTeamList();
        // Returns as soon as any team has zero ground units left; with an empty team list the
        // result is false.
        for (int i = 0; i < teams.size(); i++) {
            int numOfUnitsInTeam = level.unitCollection.getNumGroundUnitsLeftInTeamId(teams.get(i).getTeamId());
            if (numOfUnitsInTeam == 0) {
                return true;
            }
        }
        return false;
    }
}
