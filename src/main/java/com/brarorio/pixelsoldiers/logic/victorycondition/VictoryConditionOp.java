/*
 * Victory rule for operational play. It ends the game once at most one team has a unit that is
 * neither routing nor dead, and uses AllUnitsDead for both the end test and the winner. It keeps
 * no state to save and hides the star.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class VictoryConditionOp implements VictoryConditionTypeI {

    private final AllUnitsDead allUnitsDead;

    public VictoryConditionOp() {
        allUnitsDead = new AllUnitsDead();
    }

    @Override
    public void save(Preferences prefs) {
        // nothing to save
    }

    @Override
    public void load(Preferences prefs) {
        // nothing to load
    }

    @Override
    public boolean isVictoryConditionMetForGameOver(Level level) {
        return (allUnitsDead.numTeamsWithFunctionalUnitsLeft(level) <= 1);
    }

    @Override
    public String getTextDefender(Level level) {
        return Strings.VictoryConditionOp();
    }

    @Override
    public String getTextAttacker(Level level) {
        return Strings.VictoryConditionOp();
    }

    /**
     * With exactly one team left, this returns that team's id. With none left it gets -1 from
     * getAnyTeamIdWithAliveUnits, and with two or more there is no winner yet.
     */
    @Override
    public int getWinningTeam(Level level) {
        int numTeamsWithFunctionalUnitsLeft = allUnitsDead.numTeamsWithFunctionalUnitsLeft(level);
        if (numTeamsWithFunctionalUnitsLeft <= 1) {
            return allUnitsDead.getAnyTeamIdWithAliveUnits(level);
        } else {
            return -1; // no winner by OP
        }
    }

    @Override
    public boolean isShouldRenderStar() {
        return false;
    }
}
