/*
 * Victory condition with fixed answers. Its defender and attacker texts come from Strings. For any
 * level it reports -1 as the winning team and never reports a met game-over condition. It draws
 * the star icon and writes nothing to or reads nothing from the preferences.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class VictoryConditionStarAndDiamondsTwo implements VictoryConditionTypeI {
    @Override
    public String getTextDefender(Level level) {
        return Strings.VictoryConditionStarAndDiamondsTwoDefender();
    }

    @Override
    public String getTextAttacker(Level level) {
        return Strings.VictoryConditionStarAndDiamondsTwoAttacker();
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
