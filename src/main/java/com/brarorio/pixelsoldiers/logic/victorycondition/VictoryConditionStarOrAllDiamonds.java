/*
 * Victory condition whose answers never depend on the level. The two role texts come from Strings,
 * getWinningTeam gives -1 and isVictoryConditionMetForGameOver gives false. The star icon is
 * rendered, and save and load leave the preferences untouched, so this type carries no state
 * between sessions.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class VictoryConditionStarOrAllDiamonds implements VictoryConditionTypeI {
    @Override
    public String getTextDefender(Level level) {
        return Strings.VictoryConditionStarOrAllDiamondsDefender();
    }

    @Override
    public String getTextAttacker(Level level) {
        return Strings.VictoryConditionStarOrAllDiamondsAttacker();
    }

    @Override
    public int getWinningTeam(Level level) {
        return -1;
    }

    @Override
    public void save(Preferences prefs) {

    }

    @Override
    public void load(Preferences prefs) {

    }

    @Override
    public boolean isShouldRenderStar() {
        return true;
    }

    @Override
    public boolean isVictoryConditionMetForGameOver(Level level) {
        return false;
    }
}
