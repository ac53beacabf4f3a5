/*
 * Victory rule with no rule-specific ending: isVictoryConditionMetForGameOver always returns false
 * and no winning team is reported. The game can therefore end only through VictoryCondition's
 * shared checks. It keeps no state, shows the same text to both sides and renders the star.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class VictoryConditionFightToTheDeath implements VictoryConditionTypeI {

    public VictoryConditionFightToTheDeath() {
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
        return false;
    }

    @Override
    public String getTextDefender(Level level) {
        return Strings.VictoryConditionFightToTheDeath();
    }

    @Override
    public String getTextAttacker(Level level) {
        return Strings.VictoryConditionFightToTheDeath();
    }

    @Override
    public int getWinningTeam(Level level) {
        return -1; // no winner
    }

    @Override
    public boolean isShouldRenderStar() {
        return true;
    }

}
