/*
 * Persists possession records as three integer preferences per record. Each key is the record's
 * list index, a dot and a fixed suffix, so record 0 uses keys such as 0.NO_STAR_ALL_DIAMONDS_TURN.
 * load rebuilds the records by passing each stored triple back through addActiveCountry.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition.helpers.nostaralldiamonds;

import com.badlogic.gdx.Preferences;

import java.util.ArrayList;

public class VictoryConditionNoStarAllDiamondsLoadSave {
    private static final String NO_STAR_ALL_DIAMONDS_COUNTRY_KEY = "NO_STAR_ALL_DIAMONDS_COUNTRY";
    private static final String NO_STAR_ALL_DIAMONDS_DIAMONDS_KEY = "NO_STAR_ALL_DIAMONDS_DIAMONDS";
    private static final String NO_STAR_ALL_DIAMONDS_TURN_KEY = "NO_STAR_ALL_DIAMONDS_TURN";

    public void save(Preferences prefs, ArrayList<CountryTeamDiamondPossessionTurns> list) {
        for (int i = 0; i < list.size(); i++) {
            CountryTeamDiamondPossessionTurns CountryTeamDiamondPossessionTurns = list.get(i);
            prefs.putInteger(i + "." + NO_STAR_ALL_DIAMONDS_COUNTRY_KEY, CountryTeamDiamondPossessionTurns.country);
            prefs.putInteger(i + "." + NO_STAR_ALL_DIAMONDS_TURN_KEY, CountryTeamDiamondPossessionTurns.turn);
            prefs.putInteger(i + "." + NO_STAR_ALL_DIAMONDS_DIAMONDS_KEY, CountryTeamDiamondPossessionTurns.diamondsHeldByTeam);
        }
    }

    public void load(Preferences prefs, VictoryConditionNoStarAllDiamondsExtra victoryConditionNoStarAllDiamondsExtra) {
        // Every index from 0 to 998 is probed instead of stopping at the first gap, so at most 999
        // records are restored.
        for (int i = 0; i < 999; i++) {
            int countryFound = prefs.getInteger(i + "." + NO_STAR_ALL_DIAMONDS_COUNTRY_KEY, -1);
            int diamonds = prefs.getInteger(i + "." + NO_STAR_ALL_DIAMONDS_DIAMONDS_KEY, -1);
            int turn = prefs.getInteger(i + "." + NO_STAR_ALL_DIAMONDS_TURN_KEY, -1);
            // The country key alone decides whether a record is present. A missing turn or diamond
            // count still loads as -1, and a stored country of -1 is skipped.
            if (countryFound != -1) {
                victoryConditionNoStarAllDiamondsExtra.addActiveCountry(countryFound, turn, diamonds);
            }
        }
    }
}
