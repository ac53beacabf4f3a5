/*
 * Victory rule that never ends the game by itself and reports no winner, so only
 * VictoryCondition's shared checks can finish it: debug, turn limit and units exhausted. It stores
 * nothing, gives defender and attacker the same text and renders the star.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class VictoryConditionStarAndCasualties implements VictoryConditionTypeI {

    public VictoryConditionStarAndCasualties() {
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
    public String getTextDefender(Level level) {
        return getText();
    }

    @Override
    public String getTextAttacker(Level level) {
        return getText();
    }

    private String getText() {
        return Strings.VictoryConditionStarAndCasualties();
    }

    @Override
    public int getWinningTeam(Level level) {
        return -1; // no winner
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
