/*
 * Keeps records of how many diamonds each country's team held on a given turn and uses them to
 * decide whether a country has held all diamonds without interruption. addActiveCountry replaces
 * any record for the same country and turn, so a turn may be reported more than once. The check
 * combines the current count, the country's record for the previous turn and the latest record of
 * each enemy country. save and load pass the records through the load-save helper.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition.helpers.nostaralldiamonds;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.level.Level;

import java.util.Iterator;
import java.util.List;

public class VictoryConditionNoStarAllDiamondsExtra {

    private final CountryTeamDiamondPossessionTurnsList list = new CountryTeamDiamondPossessionTurnsList();

    public void addActiveCountry(int country, int turn, int diamondsHeldByTeam) {
        // Removing first keeps at most one record per country and turn, and the last report for a
        // turn wins.
        removeFromListIfAlreadyAddedThisTurn(country, turn);
        list.add(new CountryTeamDiamondPossessionTurns(country, turn, diamondsHeldByTeam));
    }

    /**
     * Removes entries from the list if they have the same country and and same turn.
     * This stops multiple entries from being created
     */
    private void removeFromListIfAlreadyAddedThisTurn(int country, int turn) {
        Iterator<CountryTeamDiamondPossessionTurns> i = list.getList().iterator();
        while (i.hasNext()) {
            CountryTeamDiamondPossessionTurns CountryTeamDiamondPossessionTurns = i.next();
            if (CountryTeamDiamondPossessionTurns.turn == turn &&
                    CountryTeamDiamondPossessionTurns.country == country) {
                i.remove();
            }
        }
    }

    public boolean isCountryTeamHeldAllDiamondsUninterruptedSinceTheirLastTurn(int country, int turn, int diamondsHeldByCountry, int totalDiamondsOnLevel, Level level) {
        // All three must hold. The current count must equal the total. The country's record for
        // turn - 1 must equal the total, so turn 5 looks up turn 4. No enemy's latest record may
        // show a nonzero count. An unrecorded previous turn reads as 0, so that part passes only
        // when the total is 0.
        return isCountryHoldAllDiamonds(diamondsHeldByCountry, totalDiamondsOnLevel)
                && getNumDiamondsHeldByCountrysTeamOnTurn(country, turn - 1) == totalDiamondsOnLevel
                && !isAnyEnemyCountrysHeldAnyDiamondsDuringTheirLastTurn(country, level);
    }

    /**
     * Latest means last in insertion order, not the highest turn number. Entries with turn -1,
     * such as ones loaded without a turn key, are skipped, and null is returned when none remain.
     */
    private CountryTeamDiamondPossessionTurns getLatestInstanceOfCountryOnList(int country) {
        CountryTeamDiamondPossessionTurns returnValue = null;

        for (int i = 0; i < list.getList().size(); i++) {
            CountryTeamDiamondPossessionTurns CountryTeamDiamondPossessionTurns = list.getList().get(i);

            if (CountryTeamDiamondPossessionTurns.country == country) {
                if (CountryTeamDiamondPossessionTurns.turn > -1) {
                    returnValue = CountryTeamDiamondPossessionTurns;
                }
            }
        }

        return returnValue;
    }

    private int getNumDiamondsHeldByCountryTheirLastTurn(int country) {
        CountryTeamDiamondPossessionTurns CountryTeamDiamondPossessionTurns = getLatestInstanceOfCountryOnList(country);
        int returnValue = 0;
        if (CountryTeamDiamondPossessionTurns != null) {
            returnValue = CountryTeamDiamondPossessionTurns.diamondsHeldByTeam;
        }
        return returnValue;
    }

    private boolean isAnyEnemyCountrysHeldAnyDiamondsDuringTheirLastTurn(int country, Level level) {
        List<Integer> enemyCountryList = level.getListOfEnemyCountriesInLevel(country);
        for (int i = 0; i < enemyCountryList.size(); i++) {
            // An enemy with no usable record counts as 0 diamonds, so it never blocks the check.
            if (getNumDiamondsHeldByCountryTheirLastTurn(enemyCountryList.get(i)) != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean isCountryHoldAllDiamonds(int diamondsHeldByCountry, int totalDiamondsInGame) {
        return diamondsHeldByCountry == totalDiamondsInGame;
    }

    /** Returns how many diamonds the given country's team held on the given turn, or 0 if not recorded **/
    private int getNumDiamondsHeldByCountrysTeamOnTurn(int country, int turn) {
        int returnValue = 0;
        for (int i = 0; i < list.getList().size(); i++) {
            CountryTeamDiamondPossessionTurns CountryTeamDiamondPossessionTurns = list.getList().get(i);
            if (CountryTeamDiamondPossessionTurns.country == country && CountryTeamDiamondPossessionTurns.turn == turn) {
                returnValue = CountryTeamDiamondPossessionTurns.diamondsHeldByTeam;
                break;
            }
        }
        return returnValue;
    }

    public void save(Preferences prefs) {
        // The backing list is passed directly, so records are written in their insertion order.
        new VictoryConditionNoStarAllDiamondsLoadSave().save(prefs, list.getList());
    }

    public void load(Preferences prefs) {
        // Loaded records go through addActiveCountry, so they are appended to any records already
        // held rather than replacing the whole list.
        new VictoryConditionNoStarAllDiamondsLoadSave().load(prefs, this);
    }

}
