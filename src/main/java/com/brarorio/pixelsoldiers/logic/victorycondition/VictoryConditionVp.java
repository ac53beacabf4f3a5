/*
 * Victory-point condition. The game ends when any team's points from victory locations reach the
 * level's VP target, or when the all-units-dead check reports that at most one team has functional
 * units left. getWinningTeam runs the same checks in the same order to name the winner and falls
 * back to the team with the most points. Both role texts come from one helper, and no state is
 * saved or loaded.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.team.TeamOld;
import com.brarorio.pixelsoldiers.logic.victorycondition.helpers.victorypoints.VictoryConditionVpText;

import java.util.ArrayList;

public class VictoryConditionVp implements VictoryConditionTypeI {
    private final VictoryConditionVpText victoryConditionVpText = new VictoryConditionVpText();
    private final AllUnitsDead allUnitsDead = new AllUnitsDead();

    @Override
    public String getTextDefender(Level level) {
        return victoryConditionVpText.getString(level);
    }

    @Override
    public String getTextAttacker(Level level) {
        return victoryConditionVpText.getString(level);
    }

    public int getVpToWin(Level level) {
        return level.getLevelXml().getVpToWin();
    }

    @Override
    public boolean isVictoryConditionMetForGameOver(Level level) {
        ArrayList<TeamOld> list = level.getTeams().getTeamList();
        for (int i = 0; i < list.size(); i++) {
            if (isEnoughTeamVpsForGameWin(list.get(i).getTeamId(), level))
                return true;
        }
        return allUnitsDead.isOnlyOneTeamOrNoTeamsHaveFunctionalUnitsLeft(level);
    }

    private boolean isEnoughTeamVpsForGameWin(int teamId, Level level) {
        // The comparison is >=, so with a target of 10 a team holding exactly 10 points already
        // ends the game.
        return level.getVictoryLocationCollection().getVpsForTeamId(teamId, level) >= getVpToWin(level);
    }

    @Override
    public int getWinningTeam(Level level) {
        ArrayList<TeamOld> list = level.getTeams().getTeamList();
        for (int i = 0; i < list.size(); i++) {
            int teamId = list.get(i).getTeamId();
            // Teams are checked in list order, so if two teams both reach the target, the first
            // one listed is returned.
            if (isEnoughTeamVpsForGameWin(teamId, level)) {
                return teamId;
            }
        }
        if (allUnitsDead.isOnlyOneTeamOrNoTeamsHaveFunctionalUnitsLeft(level)) {
            return allUnitsDead.getAnyTeamIdWithAliveUnits(level);
        }

        // This is reached only when neither check has ended the game, so the team leading on
        // points is reported without having reached the target.
        int max = level.getTeams().getTeamWithMostVp();
        return max;
    }

    @Override
    public boolean isShouldRenderStar() {
        return true;
    }

    @Override
    public void save(Preferences prefs) {

    }

    @Override
    public void load(Preferences prefs) {

    }
}
