/*
 * Victory rule whose own game-over test always returns false and which reports no winning team, so
 * VictoryCondition's shared checks decide when the game ends. It stores nothing and renders the
 * star. Unlike the other star rules shown, it gives the defender and the attacker different texts.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class VictoryConditionStarAndDiamondsOne implements VictoryConditionTypeI {

    public VictoryConditionStarAndDiamondsOne() {

    }

    @Override
    public boolean isVictoryConditionMetForGameOver(Level level) {
        return false;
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
        return Strings.VictoryConditionStarAndDiamondsOneDefender();
    }

    @Override
    public String getTextAttacker(Level level) {
        return Strings.VictoryConditionStarAndDiamondsOneAttacker();
    }

    @Override
    public int getWinningTeam(Level level) {
        return -1;
    }

    @Override
    public boolean isShouldRenderStar() {
        return true;
    }
}
