/*
 * Finds the most recently played save among campaign, single battle, sandbox and operational
 * saves, and loads it through the game state loader. The search runs once, on the first call to
 * any public method. It fills shared fields: the latest time, its country and campaign index, and
 * one of four flags that names the save kind. Each check wins only with a time strictly greater
 * than mostRecentTime, and every win sets its own flag and clears the other three, so at most one
 * flag stays set. Checks change the global game mode and active campaign as a side effect.
 */
package com.brarorio.pixelsoldiers.state.menu.continuegame;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeCampaign;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeSandbox;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeSingleBattle;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.menu.gameloader.MenuState_GameStateLoader;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

public class ContinueLastGame {

    /**
     * Starts at -1, so the first loaded save with a time above -1 becomes the first candidate.
     */
    private long mostRecentTime = -1;
    private int mostRecentCountry = -1;
    /**
     * Set only by campaign and single battle wins; sandbox and operational wins leave whatever
     * value it already had.
     */
    private int mostRecentCampaign = 0;
    private int mostRecentLevel = -1;

    private boolean isCampaignMostRecent = false;
    private boolean isSingleBattleMostRecent = false;
    private boolean isSandboxMostRecent = false;
    private boolean isAnyOperationalMostRecent = false;
    private boolean isNoRecentSaveFound = false;
    private boolean isMostRecentGameCompleted = false;

    /**
     * Makes the search run once per instance; later calls reuse its results even if saves change.
     */
    private boolean isSetup = false;

    // compares all saves and sets:
    //  isNoRecentSaveFound
    //  isMostRecentGameCompleted
    //  mostRecentTime
    //  which save is the most recent
    private void setupMostRecentGame(){

        // For each country, campaign saves for every campaign index are checked first, then single
        // battle saves, then the sandbox and operational saves. The last two do not use i, so they
        // are checked again for every country, but a save that already won cannot win again
        // because its time is not strictly greater than itself.
        for (int i = 0; i < CountryXml.getNumCountries(); i++){
            GameMode.getInstance().setGameModeType(new GameModeTypeCampaign());
            int totalNumCampaigns = GameJP.getPsGame().getNumCampaigns();
            for (int j = 0; j < totalNumCampaigns; j++){
                // The active campaign is set before each load, and the loop index is recorded as
                // mostRecentCampaign on a win.
                CampaignActive.setCampaign(j);
                if (isCampaignMostRecent(i) == true){
                    // Read from the static save fields that loadCampaign just filled inside
                    // isCampaignMostRecent.
                    isMostRecentGameCompleted = SettingsCampaignSave.campaignCompleted;
                    mostRecentTime = SettingsCampaignSave.timeLastPlayed;
                    mostRecentCountry = i;
                    mostRecentCampaign = j;
                    isCampaignMostRecent = true;
                    isSingleBattleMostRecent = false;
                    isAnyOperationalMostRecent = false;
                    isSandboxMostRecent = false;
                }
            }
            // Leaves the active campaign at the first one instead of the last index tried.
            CampaignActive.resetToFirstCampaign();
            for (int k = 0; k < totalNumCampaigns; k++){
                CampaignActive.setCampaign(k);
                if (isSkirmishMostRecent(i) == true){
                    isMostRecentGameCompleted = SettingsSkirmishSave.skirmishCompleted;
                    mostRecentTime = SettingsSkirmishSave.timeLastPlayed;
                    mostRecentCountry = i;
                    mostRecentCampaign = k;
                    isCampaignMostRecent = false;
                    isSingleBattleMostRecent = true;
                    isAnyOperationalMostRecent = false;
                    isSandboxMostRecent = false;
                }
            }
            CampaignActive.resetToFirstCampaign();

            if (isSandboxMostRecent() == true){
                isMostRecentGameCompleted = SettingsSkirmishSave.skirmishCompleted; //TODO: should this be false?
                mostRecentTime = SettingsSkirmishSave.timeLastPlayed;
                // The sandbox country comes from the save itself, not from the loop index.
                mostRecentCountry = SettingsSkirmishSave.playerCountry;
                isCampaignMostRecent = false;
                isSingleBattleMostRecent = false;
                isAnyOperationalMostRecent = false;
                isSandboxMostRecent = true;
            }

            // Compared against the current winner's time; the operational search covers every
            // country and both operational kinds.
            if (isAnyOperationalMostRecent(mostRecentTime) == true){
                // A new instance reads all operational saves again for each getter called below.
                MostRecentOperationalGame mostRecentOperationalGame = new MostRecentOperationalGame();
                isMostRecentGameCompleted = mostRecentOperationalGame.isMostRecentComplete();
                mostRecentTime = mostRecentOperationalGame.getMostRecentGameTime();
                mostRecentCountry = mostRecentOperationalGame.getMostRecentCountry();
                isCampaignMostRecent = false;
                isSingleBattleMostRecent = false;
                isAnyOperationalMostRecent = true;
                isSandboxMostRecent = false;
            }
        }

        // Example: if no load succeeds, or none has a time above -1, all four flags stay false and
        // this sets isNoRecentSaveFound.
        if (isCampaignMostRecent == false && isSandboxMostRecent == false && isSingleBattleMostRecent == false &&
                isAnyOperationalMostRecent == false){
            isNoRecentSaveFound = true;
        }

        // A completed most recent game also counts as nothing to continue, although its kind flag
        // stays set.
        if (isMostRecentGameCompleted){
            isNoRecentSaveFound = true;
        }

        isSetup = true;

    }

    /**
     * True only when some operational save exists and its newest time is strictly greater than the
     * given time.
     */
    private boolean isAnyOperationalMostRecent(long currentMostRecentTime){
        MostRecentOperationalGame game = new MostRecentOperationalGame();
        if (game.isAnySaveExist()){
            if (game.getMostRecentGameTime() > currentMostRecentTime){
                return true;
            }
        }
        return false;
    }

    private boolean isCampaignMostRecent (int country){
        GameMode.getInstance().setGameModeType(new GameModeTypeCampaign());
        if (SettingsCampaignSave.loadCampaign(country)){
            if (SettingsCampaignSave.timeLastPlayed > mostRecentTime){
                return true;
            }
        }
        return false;
    }

    private boolean isSandboxMostRecent (){
        GameMode.getInstance().setGameModeType(new GameModeTypeSandbox());
        // An exception while loading the sandbox save is logged and treated as no newer save.
        try {
            if (SettingsSkirmishSave.loadSandbox() == true) {
                if (SettingsSkirmishSave.timeLastPlayed > mostRecentTime) {
                    return true;
                }
            }
        }catch (Exception e){
            Loggy.Log("FAILED TO LOAD GameModeTypeSandbox");
        }
        return false;
    }

    private boolean isSkirmishMostRecent (int country){
        GameMode.getInstance().setGameModeType(new GameModeTypeSingleBattle());
        if (SettingsSkirmishSave.loadSkirmish(country)){
            if (SettingsSkirmishSave.timeLastPlayed > mostRecentTime){
                return true;
            }
        }
        return false;
    }

    public boolean isNoRecentSaveFound(){
        if (isSetup == false){
            setupMostRecentGame();
        }
        return isNoRecentSaveFound;
    }

    public boolean isSandboxMapMostRecent(){
        if (isSetup == false){
            setupMostRecentGame();
        }
        return isSandboxMostRecent;
    }

    // uses the settings saves to determine which game is most recent
    //  and goes to the correct game setup state
    public void loadMostRecentSaveAndGoToGameState(MenuState_GameStateLoader gameStateLoader){
        if (isSetup == false){
            setupMostRecentGame();
        }
        // The checks are independent ifs, but at most one flag is set, so at most one load runs;
        // with no flag set nothing loads, and a completed most recent game keeps its flag and is
        // loaded if this is called.
        if (this.isCampaignMostRecent){
            gameStateLoader.loadExistingCampaignGame(mostRecentCountry, mostRecentCampaign);
        }
        if (this.isSingleBattleMostRecent){
            gameStateLoader.loadExistingSingleBattleGame(mostRecentCountry, mostRecentCampaign);
        }
        if (this.isSandboxMostRecent){
            gameStateLoader.loadExistingSandboxGame();
        }
        if (this.isAnyOperationalMostRecent){
            MostRecentOperationalGame game = new MostRecentOperationalGame();
            game.loadMostRecent(gameStateLoader);
        }
    }
}
