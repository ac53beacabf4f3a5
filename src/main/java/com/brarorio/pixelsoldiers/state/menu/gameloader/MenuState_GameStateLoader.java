/*
 * Entry point for menu code that starts or resumes games. The new campaign, existing campaign,
 * existing single battle, sandbox and operational battle methods each follow the same steps. They
 * set the GameMode singleton's type, reset or load the matching settings save, then queue a
 * game-state change through StateLoaderGameState with a flag marking the game as new or existing.
 * New single battles fill the skirmish save through GameLoaderSingleBattle instead. Operational
 * overworld loads go to an OpStateLoader built once from the menu's state manager.
 */
package com.brarorio.pixelsoldiers.state.menu.gameloader;

import com.brarorio.operational.OpStateExtraInfo;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeCampaign;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeOperational;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeSandbox;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeSingleBattle;
import com.brarorio.pixelsoldiers.level.order.CampaignOrder;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.settings.leaders.DestroyLeaderSave;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.continuegame.MostRecentOperationalGame;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosenForGameState;

public class MenuState_GameStateLoader {

    /**
     * The existing-game loaders use this to push the loaded player country into the menu's single
     * battle options.
     */
    MenuState menuState;
    private final OpStateLoader opStateLoader;

    public MenuState_GameStateLoader(MenuState menuState) {
        this.menuState = menuState;
        opStateLoader = new OpStateLoader(menuState.stateManager);
    }

    /**
     * Unlike the other loaders, this one leaves the GameMode type as it is and only fills the
     * skirmish save before queuing a new game.
     */
    public void loadNewSingleBattleGame(int humanPlayers, int levelOrderIndex, int difficulty) {
        GameLoaderSingleBattle gameLoaderSingleBattle = new GameLoaderSingleBattle();
        gameLoaderSingleBattle.loadNewSingleBattleGame(humanPlayers, levelOrderIndex, difficulty);

        gotoGameState(new OptionsChosenForGameState(true));
    }

    /**
     * The campaign is set first because the reset and the level lookup both read CampaignActive.
     * The player country is set before the reset, and the save is written with false before the
     * new-game change is queued. levelOrderIndex is zero-based; the debug launcher passes its
     * level number minus 1, so level 3 loads index 2.
     */
    public void loadNewCampaignGame(int difficulty, int playerCountry, int campaign, int levelOrderIndex) {

        CampaignActive.setCampaign(campaign);

        GameMode gameMode = GameMode.getInstance();
        gameMode.setGameModeType(new GameModeTypeCampaign());

        Settings.playerCurrentCountry = playerCountry;
        SettingsCampaignSave.newGameResetForCampaign(playerCountry, CampaignActive.getCampaign());

        DestroyLeaderSave.destroyLeaderSave(playerCountry, true);

        CampaignOrder campaignOrder = new CampaignOrder();
        SettingsCampaignSave.levelName = campaignOrder.getLevelName(CampaignActive.getCampaign(), playerCountry, levelOrderIndex);

        SettingsCampaignSave.difficulty = difficulty;
        SettingsCampaignSave.saveCampaign(false);

        gotoGameState(new OptionsChosenForGameState(true));
    }

    /**
     * The campaign and the player country are applied before loadCampaign, then the game state is
     * entered with the new-game flag false.
     */
    public void loadExistingCampaignGame(int playerCountry, int campaign) {

        GameMode gameMode = GameMode.getInstance();
        gameMode.setGameModeType(new GameModeTypeCampaign());

        CampaignActive.setCampaign(campaign);
        menuState.menuState_OptionsChosen_SingleBattle.setPlayerCountry(playerCountry);

        Settings.playerCurrentCountry = playerCountry;
        SettingsCampaignSave.loadCampaign(playerCountry);

        gotoGameState(new OptionsChosenForGameState(false));
    }

    /**
     * Follows the same order as the existing campaign load, but sets single battle mode and loads
     * the skirmish save for the country.
     */
    public void loadExistingSingleBattleGame(int playerCountry, int campaign) {

        GameMode gameMode = GameMode.getInstance();
        gameMode.setGameModeType(new GameModeTypeSingleBattle());

        CampaignActive.setCampaign(campaign);
        menuState.menuState_OptionsChosen_SingleBattle.setPlayerCountry(playerCountry);

        Settings.playerCurrentCountry = playerCountry;
        SettingsSkirmishSave.loadSkirmish(playerCountry);

        gotoGameState(new OptionsChosenForGameState(false));
    }

    public void loadExistingSandboxGame() {

        GameMode gameMode = GameMode.getInstance();
        gameMode.setGameModeType(new GameModeTypeSandbox());

        SettingsSkirmishSave.loadSandbox();

        gotoGameState(new OptionsChosenForGameState(false));
    }

    /**
     * Each call makes a fresh StateLoaderGameState, which only hands an event to StateChanger.
     */
    private void gotoGameState(OptionsChosenForGameState optionsChosenForGameState){
        StateLoaderGameState stateLoaderGameState = new StateLoaderGameState();
        stateLoaderGameState.gotoGameState(optionsChosenForGameState);
    }

    public void loadExistingOperationalBattleGame(int playerCountry) {

        GameMode gameMode = GameMode.getInstance();
        gameMode.setGameModeType(new GameModeTypeOperational());

        SettingsSkirmishSave.loadOperationalBattle(playerCountry);

        gotoGameState(new OptionsChosenForGameState(false));
    }

    /**
     * Delegates to MostRecentOperationalGame, passing this loader along with the index.
     */
    public void loadExistingOperationalGameIntoWhicheverModeIsMostRecent(int index) {
        MostRecentOperationalGame mostRecentOperationalGame = new MostRecentOperationalGame();
        mostRecentOperationalGame.loadMostRecent(this, index);
    }

    public void loadExistingOperationalGame(int opIndex) {
        opStateLoader.loadExistingOperationalGame(opIndex);
    }

    public void loadNewOpGame(OpStateExtraInfo opStateExtraInfo) {
        opStateLoader.loadNewOpGame(opStateExtraInfo);
    }

    /**
     * Uses the index overload of loadNewOpGame on the shared OpStateLoader.
     */
    public void gotoOpGame(int index) {
        opStateLoader.loadNewOpGame(index);
    }

}
