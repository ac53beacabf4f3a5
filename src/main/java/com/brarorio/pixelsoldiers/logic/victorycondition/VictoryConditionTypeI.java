/*
 * Contract for victory conditions: a game-over test, role texts and a winning team id computed
 * from the level, star-icon rendering, and saving and loading state through preferences.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.level.Level;

public interface VictoryConditionTypeI {
    boolean isVictoryConditionMetForGameOver(Level level);
    String getTextDefender(Level level);
    String getTextAttacker(Level level);
    int getWinningTeam(Level level);
    void save(Preferences prefs);
    void load(Preferences prefs);
    /** Determines if the star icon is drawn **/
    boolean isShouldRenderStar();
}
