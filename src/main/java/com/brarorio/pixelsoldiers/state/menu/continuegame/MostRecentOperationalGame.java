/*
 * Collects operational battle saves and operational campaign saves for every country into
 * RecentGame entries, then picks the entry with the latest save time, either across all countries
 * or for one country. Each public query calls getMostRecentGame, which reloads the saves into
 * recentGames before it searches. When no entry is newer than TIME_NON_EXISTING, a placeholder
 * entry with that time is returned, and callers treat it as no save.
 */
package com.brarorio.pixelsoldiers.state.menu.continuegame;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeOperational;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.settings.op.SettingsOperationSave;
import com.brarorio.pixelsoldiers.state.menu.gameloader.MenuState_GameStateLoader;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.ArrayList;

// Gets the most recent operational games:
public class MostRecentOperationalGame {

    private static final int OPERATIONAL_BATTLE = 0;
    private static final int OPERATIONAL_CAMPAIGN = 1;
    private static final int NO_COUNTRY = -1;
    /**
     * Sentinel time; an entry is picked only when its save time is strictly above this value.
     */
    private static final long TIME_NON_EXISTING = -1000;

    // all gathered operational saves, searched for the most recent:
    private ArrayList<RecentGame> recentGames = new ArrayList<>();
    /**
     * The placeholder returned when nothing qualifies: country 0, campaign type, marked completed.
     * So with no saves, isMostRecentComplete returns true and getMostRecentCountry returns 0.
     */
    private RecentGame nullRecentGame = new RecentGame(OPERATIONAL_CAMPAIGN, 0, TIME_NON_EXISTING, true);

    private void gatherSavesOperationalCampaignSaves() {
        for (int i = 0; i < CountryXml.getNumCountries(); i++){
            GameMode.getInstance().setGameModeType(new GameModeTypeOperational());
            // An exception while loading one country's operation save is logged and that country
            // is skipped.
            try {
                if (SettingsOperationSave.load(i)) {
                    recentGames.add(new RecentGame(OPERATIONAL_CAMPAIGN,
                            i,
                            SettingsOperationSave.timeLastPlayed,
                            SettingsOperationSave.operationCompleted));
                }
            }catch(Exception e){
                Loggy.Log("FAILED SettingsOperationSave.load(country)");
            }
        }
    }

    private void gatherSavesOperationalBattleSaves(){
        for (int i = 0; i < CountryXml.getNumCountries(); i++){
            GameMode.getInstance().setGameModeType(new GameModeTypeOperational());
            if (SettingsSkirmishSave.loadOperationalBattle(i)){
                recentGames.add(new RecentGame(OPERATIONAL_BATTLE,
                        i,
                        SettingsSkirmishSave.timeLastPlayed,
                        SettingsSkirmishSave.skirmishCompleted));
            }
        }
    }

    private RecentGame getMostRecentGame(int country){
        GameMode.getInstance().setGameModeType(new GameModeTypeOperational());
        gatherSavesOperationalBattleSaves();
        gatherSavesOperationalCampaignSaves();

        RecentGame mostRecent = nullRecentGame;
        long currentMostRecent = TIME_NON_EXISTING;

        // Battle saves are gathered before campaign saves, and ties do not replace the pick.
        // Example: a battle at time 50 and a campaign at time 50 for the same country keep the
        // battle.
        for (int i = 0; i < recentGames.size(); i++){
            RecentGame current = recentGames.get(i);
            if (current.saveTime > currentMostRecent) {
                // NO_COUNTRY matches every country.
                if (current.country == country || country == NO_COUNTRY){
                    currentMostRecent = current.saveTime;
                    mostRecent = current;
                }
            }
        }
        return mostRecent;
    }

    /**
     * True when the newest save time over all countries differs from the sentinel.
     */
    public boolean isAnySaveExist() {
        long mostRecentTime = getMostRecentGame(NO_COUNTRY).saveTime;

        if (mostRecentTime != TIME_NON_EXISTING){
            return true;
        } else {
            return false;
        }
    }

    public long getMostRecentGameTime(){
        return getMostRecentGame(NO_COUNTRY).saveTime;
    }

    public int getMostRecentCountry(){
        return getMostRecentGame(NO_COUNTRY).country;
    }

    public boolean isMostRecentComplete(){
        return getMostRecentGame(NO_COUNTRY).completed;
    }

    //operational campaign or operational battle?
    public boolean isOperationalStrategicMostRecentOperational(int country) {
        // For a country with no saves, the placeholder is campaign type, so this returns true.
        if (getMostRecentGame(country).gameType == OPERATIONAL_CAMPAIGN) {
            return true;
        }
        return false;
    }

    public void loadMostRecent(MenuState_GameStateLoader gameStateLoader){
        // Searches again within the newest save's country, which finds that same entry. With no
        // saves, the placeholder's country 0 is used.
        int mostRecentCountry = getMostRecentCountry();
        loadMostRecent(gameStateLoader, mostRecentCountry);
    }

    //loads the most recent game of the given country:
    public void loadMostRecent(MenuState_GameStateLoader gameStateLoader, int country){
        if (isOperationalStrategicMostRecentOperational(country)){
            gameStateLoader.loadExistingOperationalGame(country);
        } else {
            gameStateLoader.loadExistingOperationalBattleGame(country);
        }
    }
}
