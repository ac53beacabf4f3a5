/*
 * Counts and identifies teams that still have at least one unit that is neither routing nor dead,
 * by asking each team in the level's team list.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition;

import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.team.TeamOld;

import java.util.ArrayList;

public class AllUnitsDead {

    /**
     * Counts teams with at least one such unit. The result is 0 when every team is routed or
     * destroyed, or when the list is empty.
     */
    public int numTeamsWithFunctionalUnitsLeft(Level level) {

        ArrayList<TeamOld> teamList = level.getTeams().getTeamList();

        int numTeamsWithAllUnitsDead = 0;

        for(int i = 0; i < teamList.size(); i++) {
            if(!teamList.get(i).isAllUnitsOnTeamRoutingOrDead(level)) {
                numTeamsWithAllUnitsDead++;
            }
        }

        return numTeamsWithAllUnitsDead;
    }

    /**
     * Later matches overwrite earlier ones, so this returns the id of the last qualifying team in
     * list order, or -1 if there is none.
     */
    public int getAnyTeamIdWithAliveUnits(Level level) {
        ArrayList<TeamOld> teamList = level.getTeams().getTeamList();

        int teamIdWithFunctionalUnits = -1;

        for(int i = 0; i < teamList.size(); i++) {
            if(!teamList.get(i).isAllUnitsOnTeamRoutingOrDead(level)) {
                teamIdWithFunctionalUnits = teamList.get(i).getTeamId();
            }
        }

        return teamIdWithFunctionalUnits;
    }

    public boolean isOnlyOneTeamOrNoTeamsHaveFunctionalUnitsLeft(Level level) {
        return (numTeamsWithFunctionalUnitsLeft(level) <= 1); // count Team with zero troops left...
    }

}
