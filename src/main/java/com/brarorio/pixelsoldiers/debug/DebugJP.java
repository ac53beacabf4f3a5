/*
 * Holds the debug switches that the rest of the game reads through getters, with one field per
 * switch and fixed starting values. The constructor only asks the platform whether this is a
 * debuggable desktop build, and that answer is kept apart from every other switch. A few getters
 * compute their result instead of returning a field: they build a fresh op start state or test
 * object, or pass through a campaign index or economy constant from elsewhere. Callers of a
 * one-shot jump read its getter, act on it, then call the matching reset so the jump cannot fire
 * again on the next visit to the menu.
 */
package com.brarorio.pixelsoldiers.debug;

import com.brarorio.operational.OpStateExtraInfo;
import com.brarorio.operational.economy.EconomyKtKt;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.PlatformHandler;
import com.brarorio.pixelsoldiers.gamestatetests.GameStateTestInterface;
import com.brarorio.pixelsoldiers.gamestatetests.TestNothing;
import com.brarorio.pixelsoldiers.settings.CampaignActive;

/**
 * Debug switches read across the game. Every value here is the release value: no debug path is
 * on, nothing is skipped or unlocked. The one-shot jumps (straight to a map, save or screen) are
 * reset to their default by the "ToDefault" setters once they have fired.
 */
public class DebugJP {

    /**
     * Log types that reach Gdx.app.log. Adding Loggy.LOG_TYPE_ALL lets every type through.
     */
    private static final int[] LOG_PRIORITIES = {Loggy.LOG_TYPE_VITAL};

    /**
     * Fixed at construction and read by no other getter here, so each switch below answers on its
     * own whether or not debug mode is on.
     */
    private final boolean debugMode;

    // Battle
    private boolean aiPlaysAll = false;
    private boolean playerAlwaysWin = false;
    private boolean oneTurnLevels = false;
    /**
     * Unlike the three switches above, this field and those after it have no setter, so they keep
     * their starting value for the whole run.
     */
    private boolean zeroTurnLevels = false;
    private boolean levelCheckerActivated = false;
    private boolean endTurnOnLevelLoad = false;
    private boolean noLevelSave = false;
    private boolean fastForwardDebug = false;
    private boolean aiDontUsePlanes = false;
    private boolean showUnitsInFogOfWar = false;
    private boolean lightUpFogOfWarTiles = false;
    private boolean checkLosOfAllTilesOnLevelStartWithReciprocalVisibilityChecking = false;
    /**
     * Extra state updates per game loop tick while the AI plays every side; the speed buttons keep
     * it between 1 and 100.
     */
    private int gameLoopSuperSpeedDebug = 1;

    // Skips
    private boolean skipLoadScreen = false;
    private boolean skipMsgBoxs = false;
    private boolean skipBriefing = false;
    private boolean skipDeployment = false;
    private boolean skipAiThinking = false;
    private boolean skipVictoryInfo = false;
    private boolean skipEndBattleStats = false;
    private boolean fastFade = false;

    // One-shot jumps from the menu
    private boolean skipToSandboxUnits = false;
    private boolean continueLastSave = false;
    private boolean gotoSandboxDeadMap = false;
    private boolean goStraightToOverWorld = false;
    private boolean goStraightToOverWorldBattle = false;
    /**
     * 1-based campaign level to load from the menu; a negative value means no jump.
     */
    private int goStraightToCampaignMap = -1;
    /**
     * Country id that getStraightToOpStateExtraInfoDebug sets as the player's country; 0 is the
     * first id.
     */
    private int debugStartCountry = 0;

    // Operational
    private boolean aiPlaysAllOp = false;
    private boolean alwaysAutoBattle = false;
    private boolean showUnitsInFogOfWarOp = false;
    private boolean opTestKeyInput = false;
    /**
     * Id of the country that wins every op auto battle; -1 means none.
     */
    private int countryIdThatAlwaysWinsOpAutoBattle = -1;

    // Maps: the suffix goes between a map's name and ".tmx"; empty loads the normal maps.
    private String mapFilenameSuffix = "";
    /**
     * Same rule as the battle map suffix, applied to the op maps.
     */
    private String opMapFilenameSuffix = "";

    // Game state tests
    private boolean runGameStateTest = false;
    private boolean closeAfterGameStateTest = false;
    private int updatesUntilGameStateTestStart = 0;

    // Promo shots
    private boolean hidePlayButtonsForPromo = false;
    private boolean positionLogoForPromo = false;
    private boolean noFlingDeaccelForPromo = false;

    // Desktop
    private boolean showDebugButtons = false;
    private boolean dlcPaidForOnDesktop = false;
    private boolean forceFullscreen = false;
    private boolean forceWindowed = false;
    private boolean packDesktopTexturesOnDesktopLevelReload = false;
    private boolean rebuildXmlOnDesktopLevelReload = false;

    /**
     * Debug mode follows the platform: only a debuggable desktop build counts.
     */
    public DebugJP(PlatformHandler platformHandler) {
        // Asked once; a later change on the platform side is not seen here.
        debugMode = platformHandler.isDesktopDebuggable();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Linear scan of LOG_PRIORITIES for an exact match; with the single VITAL entry, any other
     * type returns false.
     */
    public boolean isLogPriority(int logType) {
        for (int logPriority : LOG_PRIORITIES) {
            if (logPriority == logType) {
                return true;
            }
        }
        return false;
    }

    public boolean isAiPlaysAll() {
        return aiPlaysAll;
    }

    /**
     * Also switches isGameLoopSuperSpeedDebug, because that getter returns this same flag.
     */
    public void setAiPlaysAll(boolean aiPlaysAll) {
        this.aiPlaysAll = aiPlaysAll;
    }

    public boolean isPlayerAlwaysWin() {
        return playerAlwaysWin;
    }

    public void setPlayerAlwaysWin(boolean playerAlwaysWin) {
        this.playerAlwaysWin = playerAlwaysWin;
    }

    public boolean isOneTurnLevels() {
        return oneTurnLevels;
    }

    public void setOneTurnLevels(boolean oneTurnLevels) {
        this.oneTurnLevels = oneTurnLevels;
    }

    public boolean isZeroTurnLevels() {
        return zeroTurnLevels;
    }

    public boolean isLevelCheckerActivated() {
        return levelCheckerActivated;
    }

    public boolean isEndTurnOnLevelLoad() {
        return endTurnOnLevelLoad;
    }

    public boolean isNoLevelSave() {
        return noLevelSave;
    }

    public boolean isFastForwardDebug() {
        return fastForwardDebug;
    }

    public boolean isAiDontUsePlanes() {
        return aiDontUsePlanes;
    }

    public boolean isShowUnitsInFogOfWar() {
        return showUnitsInFogOfWar;
    }

    public boolean isLightUpFogOfWarTiles() {
        return lightUpFogOfWarTiles;
    }

    public boolean isCheckLosOfAllTilesOnLevelStartWithReciprocalVisibilityChecking() {
        return checkLosOfAllTilesOnLevelStartWithReciprocalVisibilityChecking;
    }

    /**
     * The game loop only runs the extra updates while the AI plays every side.
     */
    public boolean isGameLoopSuperSpeedDebug() {
        return isAiPlaysAll();
    }

    public int getGameLoopSuperSpeedDebug() {
        return gameLoopSuperSpeedDebug;
    }

    /**
     * Stores any int unchecked, including 0 or negatives; the 1 to 100 range depends on the
     * callers.
     */
    public void setGameLoopSpeed(int gameLoopSpeed) {
        this.gameLoopSuperSpeedDebug = gameLoopSpeed;
    }

    public boolean isSkipLoadScreen() {
        return skipLoadScreen;
    }

    public boolean isSkipMsgBoxs() {
        return skipMsgBoxs;
    }

    public boolean isSkipBriefing() {
        return skipBriefing;
    }

    public boolean isSkipDeployment() {
        return skipDeployment;
    }

    public boolean isSkipAiThinking() {
        return skipAiThinking;
    }

    public boolean isSkipVictoryInfo() {
        return skipVictoryInfo;
    }

    public boolean isSkipEndBattleStats() {
        return skipEndBattleStats;
    }

    public boolean isFastFade() {
        return fastFade;
    }

    public boolean isSkipToSandboxUnits() {
        return skipToSandboxUnits;
    }

    /**
     * Meant to be called once the sandbox jump has been taken, so returning to the menu does not
     * jump again.
     */
    public void setSkipToSandboxUnitsToDefault() {
        skipToSandboxUnits = false;
    }

    public boolean isContinueLastSave() {
        return continueLastSave;
    }

    public void setContinueLastSaveToDefault() {
        continueLastSave = false;
    }

    public boolean isGotoSandboxDeadMap() {
        return gotoSandboxDeadMap;
    }

    public boolean getGoStraightToOverWorld() {
        return goStraightToOverWorld;
    }

    public void setGoStraightToOverWorldToDefault() {
        goStraightToOverWorld = false;
    }

    /**
     * A new op game for the debug start country.
     */
    public OpStateExtraInfo getStraightToOpStateExtraInfoDebug() {
        // A new object on each call, so a caller may change it without affecting the next call;
        // only the player country is set, the rest keeps the class defaults.
        OpStateExtraInfo opStateExtraInfo = new OpStateExtraInfo();
        opStateExtraInfo.setPlayerCountry(debugStartCountry);
        return opStateExtraInfo;
    }

    public boolean getGoStraightToOverWorldBattle() {
        return goStraightToOverWorldBattle;
    }

    /**
     * Same one-shot reset as the other jumps, for the overworld battle jump.
     */
    public void setGoStraightToOverWorldBattleToDefault() {
        goStraightToOverWorldBattle = false;
    }

    public int getGoStraightToCampaignMap() {
        return goStraightToCampaignMap;
    }

    /**
     * Back to -1, so the next visit to the menu loads no campaign level.
     */
    public void setGoStraightToGamestateMapToDefault() {
        goStraightToCampaignMap = -1;
    }

    public int getDebugStartCountry() {
        return debugStartCountry;
    }

    /**
     * Not stored here: whatever CampaignActive reports as the first campaign at call time.
     */
    public int getDefaultCampaign() {
        return CampaignActive.getFirstCampaign();
    }

    public boolean isAiPlaysAllOp() {
        return aiPlaysAllOp;
    }

    public boolean getAlwaysAutoBattle() {
        return alwaysAutoBattle;
    }

    public boolean isShowUnitsInFogOfWarOp() {
        return showUnitsInFogOfWarOp;
    }

    public boolean isOpTestKeyInput() {
        return opTestKeyInput;
    }

    /**
     * Compared against country ids, so -1 never matches a country.
     */
    public int getCountryIdThatAlwaysWinsOpAutoBattle() {
        return countryIdThatAlwaysWinsOpAutoBattle;
    }

    /**
     * Economy points each country starts an op game with.
     */
    public int getStartOpEconomy() {
        // Comes straight from the economy constant; no field here can override it.
        return EconomyKtKt.ECONOMY_POINTS_AT_START;
    }

    public String getMapFilenameSuffix() {
        return mapFilenameSuffix;
    }

    /**
     * Example: with the empty default, a map named x loads as x.tmx.
     */
    public String getOpMapFilenameSuffix() {
        return opMapFilenameSuffix;
    }

    public boolean isRunGameStateTest() {
        return runGameStateTest;
    }

    public GameStateTestInterface getGameStateTest() {
        // A fresh do-nothing test on each call; it is asked for even though runGameStateTest stays
        // false.
        return new TestNothing();
    }

    public int getUpdatesUntilGameStateTestStart() {
        return updatesUntilGameStateTestStart;
    }

    /**
     * Returns closeAfterGameStateTest; only the getter's name is in capitals.
     */
    public boolean isCLOSE_AFTER_GAME_STATE_TEST() {
        return closeAfterGameStateTest;
    }

    public boolean isHidePlayButtonsForPromo() {
        return hidePlayButtonsForPromo;
    }

    public boolean isPositionLogoForPromo() {
        return positionLogoForPromo;
    }

    public boolean isNoFlingDeaccelForPromo() {
        return noFlingDeaccelForPromo;
    }

    public boolean isShowDebugButtons() {
        return showDebugButtons;
    }

    /**
     * Stays false: true would unlock every in-app purchase on desktop.
     */
    public boolean isDlcPaidForOnDesktop() {
        return dlcPaidForOnDesktop;
    }

    public boolean isForceFullscreen() {
        // Kept apart from forceWindowed; nothing here stops both from being true together.
        return forceFullscreen;
    }

    public boolean isForceWindowed() {
        return forceWindowed;
    }

    public boolean isPackDesktopTexturesOnDesktopLevelReload() {
        return packDesktopTexturesOnDesktopLevelReload;
    }

    public boolean isRebuildXmlOnDesktopLevelReload() {
        // Like the texture packing switch above, read only when a level is reloaded on desktop.
        return rebuildXmlOnDesktopLevelReload;
    }
}
