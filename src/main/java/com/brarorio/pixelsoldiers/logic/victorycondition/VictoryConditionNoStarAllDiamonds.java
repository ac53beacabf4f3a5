/*
 * Victory rule that tests the active country's team diamond holdings over time, using a
 * VictoryConditionNoStarAllDiamondsExtra helper that is also saved and loaded. The helper is
 * created lazily because save, load or the game-over test may be called first. load always
 * replaces it with a fresh helper before reading.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.logic.victorycondition.helpers.nostaralldiamonds.VictoryConditionNoStarAllDiamondsExtra;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class VictoryConditionNoStarAllDiamonds implements VictoryConditionTypeI {

    private VictoryConditionNoStarAllDiamondsExtra extra;

    private void init() {
        this.extra = new VictoryConditionNoStarAllDiamondsExtra();
    }

    @Override
    public void save(Preferences prefs) {
        if(extra == null) {
            init();
        }
        extra.save(prefs);
    }

    @Override
    public void load(Preferences prefs) {
        // A fresh helper is created so that loaded tracking never mixes with data recorded before
        // the load.
        init();
        extra.load(prefs);
    }

    @Override
    public boolean isVictoryConditionMetForGameOver(Level level) {
        // may be called before load or save have created the tracker
        if(extra == null) {
            init();
        }

        // Each call records the active country's diamond count for the current turn before
        // testing, so the test sees this turn's entry alongside earlier ones.
        int activeCountry = level.getActiveCountry();

        int numDias = level.getNumDiamondsOwnedByCountriesTeam(activeCountry);
        int diasOnMap = level.getNumDiamondsOnMap();

        int currTurn = level.getCurrTurn();

        extra.addActiveCountry(activeCountry, currTurn, numDias);

        return extra.isCountryTeamHeldAllDiamondsUninterruptedSinceTheirLastTurn(activeCountry, currTurn, numDias, diasOnMap, level);
    }

    @Override
    public String getTextDefender(Level level) {
        return Strings.VictoryConditionNoStarAllDiamonds();
    }

    @Override
    public String getTextAttacker(Level level) {
        return Strings.VictoryConditionNoStarAllDiamonds();
    }

    /**
     * No winner is reported even when the diamond test ends the game, so getWinnerCountry returns
     * -1 under this rule.
     */
    @Override
    public int getWinningTeam(Level level) {
        return -1;
    }

    @Override
    public boolean isShouldRenderStar() {
        return false;
    }

}
