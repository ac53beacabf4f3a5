/*
 * Process-wide singleton that holds the current GameModeType strategy and forwards end-of-battle
 * navigation, trenching and difficulty to it. The mode code reported by the strategy drives the
 * is-checks and chooses which saved preferences and LevelType apply to a level. Until
 * setGameModeType is called, every answer is the sandbox one.
 */
package com.brarorio.pixelsoldiers.gamemode;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.settings.PrefsCollection;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

public class GameMode
{
    /**
     * Codes returned by GameModeType.getGameModeInt; the switches below compare against them.
     */
    public static final int GAME_MODE_SANDBOX = 2;
    public static final int GAME_MODE_OPERATIONAL = 3;
    public static final int GAME_MODE_SINGLE_BATTLE = 0;
    public static final int GAME_MODE_CAMPAIGN = 1;

    private static final GameMode ourInstance = new GameMode();

    public static GameMode getInstance()
    {
        return ourInstance;
    }

    /**
     * Sandbox until setGameModeType replaces it.
     */
    private GameModeType gameModeType = new GameModeTypeSandbox();

    private GameMode()
    {
    }

    public boolean isSandbox() {
        return gameModeType.getGameModeInt() == GAME_MODE_SANDBOX;
    }

    public boolean isOperational() {
        return gameModeType.getGameModeInt() == GAME_MODE_OPERATIONAL;
    }

    public boolean isSingleBattle() {
        return gameModeType.getGameModeInt() == GAME_MODE_SINGLE_BATTLE;
    }

    public boolean isCampaign() {
        return gameModeType.getGameModeInt() == GAME_MODE_CAMPAIGN;
    }

    public void setGameModeType(GameModeType gameModeType) {
        this.gameModeType = gameModeType;
    }

    public void gotoNextStateAfterBattleEnd(GameState gameState) {
        gameModeType.gotoNextStateAfterBattleEnd(gameState);
    }

    public boolean isInGameTrenchingEnabled() {
        return gameModeType.isInGameTrenchingEnabled();
    }

    public int getDifficulty() {
        return gameModeType.getDifficulty();
    }

    public boolean isOpTileCheckOutMode() {
        // Requires both operational mode and the skirmish save flag.
        return isOperational() && SettingsSkirmishSave.isOpTileCheckOutMode;
    }

    private int getGameModeInt() {
        return gameModeType.getGameModeInt();
    }

    public Preferences getLevelPrefs(int levelNum) {
        int gameModeInt = getGameModeInt();
        Preferences prefs;
        // Campaign and any unlisted code fall to campaign prefs; sandbox uses one shared prefs
        // object that ignores levelNum.
        switch (gameModeInt) {
            case GAME_MODE_SINGLE_BATTLE:
                prefs = PrefsCollection.getLevelPrefsSkirmish(levelNum);
                break;
            case GAME_MODE_SANDBOX:
                prefs = PrefsCollection.getLevelPrefsSandbox();
                break;
            case GAME_MODE_OPERATIONAL:
                prefs = PrefsCollection.getLevelPrefsOperational(levelNum);
                break;
            default:
                prefs = PrefsCollection.getLevelPrefsCampaign(levelNum);
                break;
        }
        return prefs;
    }

    public LevelType getLevelType() {
        int gameModeInt = getGameModeInt();
        LevelType levelType;
        // Any code not listed here also maps to CAMPAIGN_SINGLE_BATTLE.
        switch (gameModeInt) {
            case GAME_MODE_OPERATIONAL:
                levelType = LevelType.OP_BATTLE;
                break;
            case GAME_MODE_SANDBOX:
                levelType = LevelType.SANDBOX;
                break;
            default:
                // campaign and single battle
                levelType = LevelType.CAMPAIGN_SINGLE_BATTLE;
                break;
        }
        return levelType;
    }
}
