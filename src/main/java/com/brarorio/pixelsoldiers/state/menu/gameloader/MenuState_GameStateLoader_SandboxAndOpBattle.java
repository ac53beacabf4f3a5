/*
 * Starts a new sandbox or operational battle from the chosen options and two unit lists. Each
 * public entry sets the level type, then stores both lists and fills any empty one with a random
 * army for that side's country. Next it rewrites the skirmish save from the options and clears the
 * leader save for the player's country. Finally it queues a change to the game state carrying the
 * options and a new-game flag. Randomized units are set on the same list objects the caller passed
 * in, so the caller sees them after the call.
 */
package com.brarorio.pixelsoldiers.state.menu.gameloader;

import com.brarorio.pixelsoldiers.level.sandboxrandomize.SandboxRandomize;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.settings.leaders.DestroyLeaderSave;
import com.brarorio.pixelsoldiers.state.StateChangeEvent;
import com.brarorio.pixelsoldiers.state.StateChanger;
import com.brarorio.pixelsoldiers.state.StateManager_I;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosenForGameState;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.state.menu.sandbox.SandboxUnitList;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.NationFilterList;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

public class MenuState_GameStateLoader_SandboxAndOpBattle {

    private final StateManager_I stateManager;
    private final OptionsChosen_Sandbox_Op optionsChosenSandbox;
    private LevelType levelType = LevelType.SANDBOX;

    /**
     * Stored on each load so randomizeArmiesIfAnyEmpty can reach both sides without parameters.
     */
    private SandboxUnitList sandboxUnitList1;
    private SandboxUnitList sandboxUnitList2;

    public MenuState_GameStateLoader_SandboxAndOpBattle(StateManager_I stateManager, OptionsChosen_Sandbox_Op optionsChosenSandbox) {
        this.stateManager = stateManager;
        this.optionsChosenSandbox = optionsChosenSandbox;
    }

    public void loadNewGameAndGoToGameStateSandbox(SandboxUnitList sandboxUnitList, SandboxUnitList sandboxUnitList_2) {
        levelType = LevelType.SANDBOX;
        loadNewGameAndGoToGameState(sandboxUnitList, sandboxUnitList_2);
    }

    public void loadNewGameAndGoToGameStateOp(SandboxUnitList sandboxUnitList, SandboxUnitList sandboxUnitList_2) {
        levelType = LevelType.OP_BATTLE;
        loadNewGameAndGoToGameState(sandboxUnitList, sandboxUnitList_2);
    }

    private void loadNewGameAndGoToGameState(SandboxUnitList sandboxUnitList, SandboxUnitList sandboxUnitList_2) {
        this.sandboxUnitList1 = sandboxUnitList;
        this.sandboxUnitList2 = sandboxUnitList_2;

        randomizeArmiesIfAnyEmpty();

        setupSaveFileFromOptionsChosenForNewGame();
        // Must follow the save setup, which sets Settings.playerCurrentCountry to player one's
        // country just before this call.
        DestroyLeaderSave.destroyLeaderSave(Settings.playerCurrentCountry, true);

        gotoGameState();
    }

    private void gotoGameState(){
        // Marks the game as new and attaches the sandbox or op options so the game state receives
        // them with the event.
        OptionsChosenForGameState optionsChosenForGameState = new OptionsChosenForGameState();
        optionsChosenForGameState.isNewGame = true;
        optionsChosenForGameState.sandboxOpOptions = optionsChosenSandbox;

        // The target is taken from the state manager's game state, unlike the event built in
        // StateLoaderGameState.
        StateChanger.addStateChangeEvent((new StateChangeEvent(0, stateManager.getGameState(), optionsChosenForGameState)));
    }

    private void setupSaveFileFromOptionsChosenForNewGame(){

        // Resets first, so any skirmish field not copied below keeps its reset value.
        SettingsSkirmishSave.newGameReset();

        SettingsSkirmishSave.playersSwitched = optionsChosenSandbox.isCountriesSwitched();
        SettingsSkirmishSave.playerCountry = optionsChosenSandbox.getCountryPlayer_1();
        SettingsSkirmishSave.playerCountry_2 = optionsChosenSandbox.getCountryPlayer_2();
        // The global current country mirrors player one's country.
        Settings.playerCurrentCountry = SettingsSkirmishSave.playerCountry;
        // Only exactly 2 human players marks a two-player game.
        SettingsSkirmishSave.twoPlayers = optionsChosenSandbox.getHumanPlayers() == 2;
        SettingsSkirmishSave.levelScale = optionsChosenSandbox.getLevelScale();
        SettingsSkirmishSave.season = optionsChosenSandbox.getSeason();
        SettingsSkirmishSave.isOpTileCheckOutMode = optionsChosenSandbox.isOpTileCheckOutMode();
        SettingsSkirmishSave.randomiseMap = optionsChosenSandbox.getRandomisedMap();

        SettingsSkirmishSave.worldMapPosition = optionsChosenSandbox.getWorldPosition();
        SettingsSkirmishSave.worldMapSize = optionsChosenSandbox.getWorldSize();
        SettingsSkirmishSave.tileOp = optionsChosenSandbox.getOpTerrain();
        SettingsSkirmishSave.attackerMainArmyId = optionsChosenSandbox.getAttackerMainArmyId();
        SettingsSkirmishSave.defenderMainArmyId = optionsChosenSandbox.getDefenderMainArmyId();
        SettingsSkirmishSave.opAttackerCountry = optionsChosenSandbox.getOpAttackerCountry();

        SettingsSkirmishSave.levelName = getLevelName(optionsChosenSandbox);
    }

    private String getLevelName(OptionsChosen_Sandbox_Op sandboxOptions) {
        return sandboxOptions.getLevelChosen().getLevelName();
    }

    private void randomizeArmiesIfAnyEmpty() {
        randomizeArmyIfEmpty(sandboxUnitList1, optionsChosenSandbox.getCountryPlayer_1());
        randomizeArmyIfEmpty(sandboxUnitList2, optionsChosenSandbox.getCountryPlayer_2());
    }

    /**
     * Only a list whose size is below 1 is filled; a list with any units is left as chosen. The
     * list's own starting points and its caps for basic, ship, air and rail units are passed to
     * SandboxRandomize. The result replaces the chosen units on that list.
     */
    private void randomizeArmyIfEmpty(SandboxUnitList sandboxUnitList, int nation) {
        if (sandboxUnitList.size() < 1) {
            int points = sandboxUnitList.getPointsStart();
            int basicUnitCap = sandboxUnitList.basicUnitsLimit;
            int shipUnitCap = sandboxUnitList.shipUnitsLimit;
            int airUnitCap = sandboxUnitList.airUnitsLimit;
            int railUnitCap = sandboxUnitList.railUnitsLimit;

            SandboxRandomize sandboxRandomize = new SandboxRandomize();
            sandboxUnitList.setChosenUnits(sandboxRandomize.randomizeArmy(nation, points, basicUnitCap, shipUnitCap, airUnitCap, railUnitCap, getCurrentFilter(nation, sandboxUnitList)));
        }
    }

    /**
     * Keeps the list's current filter unless none of its units can be used in an army of this
     * nation, in which case a new default filter is used. This way the randomizer is never handed
     * a filter with no usable unit for the nation.
     */
    private Filter getCurrentFilter(int nation, SandboxUnitList sandboxUnitList) {
        Filter filter = sandboxUnitList.getCurrentFilter();
        if (!filter.isAnyUnitsInFilterAbleToBeUsedInArmy(nation)) {
            filter = NationFilterList.getNewDefaultFilter();
        }

        return filter;
    }

}
