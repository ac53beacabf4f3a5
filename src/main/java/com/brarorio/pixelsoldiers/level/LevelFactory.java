/*
 * Creates a fresh Level on gameState.gameWorld and builds it by name, with the path chosen by the
 * current game mode. Each entry point first stores the game state, level name and new-game flag in
 * fields. initLevel then replaces gameState.gameWorld.level, and getLevel reads it back through
 * that field. Campaign and single battle levels are simply built. Other modes wrap the build with
 * the options' before and after callbacks.
 */
package com.brarorio.pixelsoldiers.level;

import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlFactory;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

import java.util.ArrayList;

public class LevelFactory {

    private boolean isNewGame;
    private GameState gameState;
    private String levelName;

    /**
     * The XML list is replaced before the Level is created and built, and the level is always
     * treated as a new game.
     */
    public Level buildTestLevelAddingLevelXmlsToList(GameState gameState) {
        this.gameState = gameState;
        this.levelName = "test";
        this.isNewGame = true;

        addNewLevelXmlToList("test", 0, LevelType.SANDBOX);
        initLevel();
        getLevel().build(levelName);
        return getLevel();
    }

    /**
     * Replaces whatever LevelXmlCollection held with a one-element list, so only this entry
     * remains.
     */
    private LevelXml addNewLevelXmlToList(String fileName, int id, LevelType levelType) {
        LevelXml levelXml = LevelXmlFactory.getLevelXmlForTests(fileName, id, levelType);
        ArrayList<LevelXml> levelXmls = new ArrayList<>();
        levelXmls.add(levelXml);
        LevelXmlCollection.setLevelXmlsForTests(levelXmls);
        return levelXml;
    }

    /**
     * initLevel runs before the mode check, so both branches work on the newly created Level.
     */
    public void build(boolean isNewGame, OptionsChosen_Sandbox_Op optionsChosenSandbox_op, GameState gameState, String levelNameAll) {
        this.gameState = gameState;
        this.levelName = levelNameAll;
        this.isNewGame = isNewGame;

        initLevel();
        if(GameMode.getInstance().isCampaign() || GameMode.getInstance().isSingleBattle()) {
            makeCampaignOrSingleBattleLevel();
        } else {
            makeSandboxOrOpBattleLevel(optionsChosenSandbox_op);
        }
    }

    private void makeSandboxOrOpBattleLevel(OptionsChosen_Sandbox_Op optionsChosenSandbox_op) {

        // Settings are copied only for new games; otherwise SettingsSkirmishSave keeps the values
        // it already has.
        if (isNewGame) {
            SettingsSkirmishSave.isInGameTrenchingEnabled = optionsChosenSandbox_op.trench.isAllowTrenching();
            SettingsSkirmishSave.difficulty = gameState.options.sandboxOpOptions.difficulty.getDifficultyChosen();
        }

        // levelJustInit runs on the unbuilt Level and levelJustBuilt after build, so the options
        // get a hook on each side of the build.
        optionsChosenSandbox_op.levelJustInit(getLevel());
        getLevel().build(levelName);
        optionsChosenSandbox_op.levelJustBuilt(getLevel());
    }

    private void makeCampaignOrSingleBattleLevel() {
        getLevel().build(levelName);
    }


    /**
     * Reads through gameState on every call, so it returns whatever initLevel last stored.
     */
    private Level getLevel() {
        return gameState.gameWorld.level;
    }

    private void initLevel() {
        gameState.gameWorld.level = new Level(gameState, CampaignActive.getCampaign());
    }
}
