/*
 * Application entry point holding game-wide static state: the platform handler, debug settings,
 * the game definition and the DLC helper, all set by the constructor and read through static
 * getters. Engine lifecycle calls are forwarded to a StateManager made in create, while setupGame
 * is a separate static step that loads data files and settings in a fixed order. Until the
 * constructor runs, the statics hold null-object defaults and initialized stays false, which
 * changes how Loggy behaves.
 */
package com.brarorio.pixelsoldiers;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.brarorio.game.games.EmptyGame;
import com.brarorio.game.games.PsGame;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.debug.DebugJP;
import com.brarorio.pixelsoldiers.dlc.DlcHelper;
import com.brarorio.pixelsoldiers.dlc.UnlockPurchaseInGame;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsControls;
import com.brarorio.pixelsoldiers.settings.SettingsTutorialsRead;
import com.brarorio.pixelsoldiers.state.StateManager;
import com.brarorio.pixelsoldiers.state.versionoverlay.VersionString;
import com.brarorio.pixelsoldiers.xml.game.GameXml;

public class GameJP extends ApplicationAdapter {

    public static final int V_WIDTH = 1280;
    public static final int V_HEIGHT = 720;
    private static DebugJP debugJP;
    /**
     * Null-object defaults let static calls such as toast work before the constructor has run.
     */
    private static PlatformHandler platformHandler = new PlatformHandlerNull();
    private static boolean initialized = false;
    private static PsGame psGame = new EmptyGame();
    private static DlcHelper dlcHelper;
    private StateManager stateManager;


    public static DebugJP getDebugJP(){
        // Made on demand with a PlatformHandlerNull when the constructor has not set it, so log
        // filtering never meets a null.
        if (debugJP == null){
            debugJP = new DebugJP(new PlatformHandlerNull());
        }
        return debugJP;
    }

    public GameJP(PsGame psGame, PlatformHandler platformHandler) {
        debugJP = new DebugJP(platformHandler);
        // From here on Loggy sends output through the engine logger and the debug filter instead
        // of standard output.
        initialized = true;
        GameJP.psGame = psGame;
        GameJP.platformHandler = platformHandler;
        dlcHelper = new DlcHelper(psGame);
        // Setup runs in the constructor, before the engine calls create.
        dlcHelper.setup();
    }

    public static void EXIT(String reason) {
        Loggy.Log("FORCE EXIT!!! REASON: " + reason);
        // Exits with status 0 after logging the reason.
        System.exit(0);
    }

    public static void toast (String message) {
        platformHandler.toast(message);
    }

    public static boolean isGameInitialized() {
        return initialized;
    }

    @Override
    public void create() {
        stateManager = new StateManager();
    }

    public static void setupGame(){
        // The game XML is loaded first because the window title below is read from it.
        Assets.loadGameXml();
        Assets.loadXml();
        Assets.loadCustomMaps();

        Gdx.graphics.setTitle(GameXml.getGameName());
        // Settings must be loaded before the version check below reads Settings.lastVersionUsed.
        Settings.load();
        SettingsControls.load();
        SettingsTutorialsRead.load();
        psGame.campaignManager.destroySavesInBetaCampaignsIfNewGameVersion(new VersionString().getCurrentVersion(), Settings.lastVersionUsed);
        psGame.campaignManager.unlockLevelsForFreePlayIfAnyBetaCampaigns();

        // Passes false and an empty callback.
        getPlatformHandler().refreshDesktopVideo(false, () -> {});

        if (Gdx.app.getType() == Application.ApplicationType.Desktop){
            if (getDebugJP().isDlcPaidForOnDesktop()){
                // On desktop a debug flag can grant every in-app purchase.
                new UnlockPurchaseInGame().addAllInAppPurchasesToGameDEBUG();
            }
        }
    }

    @Override
    public void render () {
        stateManager.update();
    }

    @Override
    public void resize(int width, int height) {
        Loggy.Log(Loggy.LOG_TYPE_DISPLAY, "Screen Resized: " + width + ", " + height + ", Density: " + Gdx.graphics.getDensity());
        // Guards against a resize arriving before create has built the state manager.
        if (stateManager != null) {
            stateManager.resize(width, height);
        }
    }

    @Override
    public void resume() {
        Loggy.Log("Resume()");

        if (dlcHelper != null) {
            // Purchases are read again every time the app resumes.
            dlcHelper.refreshPurchases();
        }
    }

    @Override
    public void pause() {
        Loggy.Log("Paused()");
        // Settings and control settings are saved on every pause, before the state manager's own
        // pause handling.
        Settings.save();
        SettingsControls.save();
        if (stateManager != null){
            stateManager.phonePause();
        }
    }

    @Override
    public void dispose() {
        Assets.dispose();
        if (stateManager != null){
            stateManager.dispose();
        }
    }

    public static PsGame getPsGame() {
        return psGame;
    }

    public static PlatformHandler getPlatformHandler() {
        return platformHandler;
    }

    public static DlcHelper getDlcHelper() {
        return dlcHelper;
    }
}
