/*
 * Victory rule whose own game-over test always returns false and which reports no winning team.
 * Ending the game is left to VictoryCondition's shared checks. It stores nothing, shows one text
 * to both sides and renders the star.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class VictoryConditionStarAndDiamonds implements VictoryConditionTypeI {

    public VictoryConditionStarAndDiamonds() {

    }

    @Override
    public void save(Preferences prefs) {
       // nothing
    }

    @Override
    public void load(Preferences prefs) {
        // nothing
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
        return Strings.VictoryConditionStarAndDiamonds();
    }

    @Override
    public int getWinningTeam(Level level) {
        return -1;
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
