/*
 * Acts as the libGDX application entry point. The constructor records in static fields which game
 * variant and platform handler are running, create builds the StateManager, and the later
 * lifecycle callbacks (render, resize, pause, dispose) hand off to it. setupGame is a separate
 * static step that loads data and settings, then sets up the display and purchasing. The stored
 * variant then steers which level class, sandbox map order and unit naming style the static
 * helpers return.
 */
package com.brarorio.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.brarorio.desktop.DesktopWindow;
import com.brarorio.game.civilwar.LevelsBullrun;
import com.brarorio.game.civilwar.LevelsGettysburg;
import com.brarorio.game.greatwar.LevelsGreatWar;
import com.brarorio.game.napoleonic.LevelsWaterloo;
import com.brarorio.game.revolution.LevelsSaratoga;
import com.brarorio.pixelsoldiers.debug.DebugJP;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsControls;
import com.brarorio.pixelsoldiers.settings.SettingsTutorialsRead;
import com.brarorio.pixelsoldiers.state.StateManager;
import com.brarorio.pixelsoldiers.xml.GameXml;
import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.UnitXml;

public class GameJP extends ApplicationAdapter {
	//Virtual size
	public static final int V_WIDTH = 1280;
	public static final int V_HEIGHT = 720;
	
    private static DebugJP debugJP;

	public static DebugJP getDebugJP() { return debugJP; }

	public enum PixelSoldiersGame {
        waterlooGame, bullRunGame, gettysburgGame, greatWarGame, saratogaGame
    }
	
	public static Country COUNTRY = new Country();
	private static PixelSoldiersGame pixelSoldiersGame;
	private static PlatformHandler platformHandler;
	private static DlcCodes dlcCodes;

	/**
	 * Only stores state and loads nothing, so getPixelSoldiersGame and getPlatformHandler work at
	 * once, while getDlcCodes returns null until setupGame has run.
	 */
	public GameJP(PixelSoldiersGame pixelSoldiersGame, PlatformHandler platformHandler) {
		debugJP = new DebugJP(platformHandler);
		GameJP.pixelSoldiersGame = pixelSoldiersGame;
		GameJP.platformHandler = platformHandler;
	}

	//StateManager for the game
	StateManager stateManager;

	@Override
	public void create() {
		stateManager = new StateManager();
	}

	/**
	 * Order matters here: the game XML is read before the window title is taken from GameXml, and
	 * Settings.load runs before its fullscreen flag is checked below. create does not call this
	 * method.
	 */
	public static void setupGame(){
		Assets.loadGameXml();
		GameJP.COUNTRY.setup();
        Assets.loadXml();
        Assets.loadCustomMaps();

		Gdx.graphics.setTitle(GameXml.getGameName());

		dlcCodes = new DlcCodes();

		Settings.load();
		SettingsControls.load();
		SettingsTutorialsRead.load();

		//Fullscreen or a window the size of the desktop resolution
        if (Settings.fullscreenEnabled) {
            Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
            Gdx.graphics.setVSync(true);
        } else {
            int screenWidth = DesktopWindow.getDesktopResolutionWidth();
            int screenHeight = DesktopWindow.getDesktopResolutionHeight();
			Gdx.graphics.setWindowedMode(screenWidth, screenHeight);

		}

		// dlcCodes must be built above before this check, which decides per variant whether
		// platform purchasing is set up.
		if (dlcCodes.hasInAppPurchasingInGame(pixelSoldiersGame)) {
			platformHandler.setupInAppPurchases();
		}

		// Only on desktop, and only when the debug object reports paid DLC, the purchase is
		// granted directly without going through the platform.
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
		    if (getDebugJP().isDlcPaidForOnDesktop()) {
		        getDlcCodes().addInAppPurchaseToGameDEBUG();
            }
        }
	}

	@Override
	public void render () {
		stateManager.update();
	}
	
	@Override
	public void resize(int width, int height) {
		// The size is always logged but is forwarded only once create has built the StateManager.
		Loggy.Log("resize " + width + ", " + height);
		//Save the resize to statesManager
		if ( stateManager != null ) stateManager.resize(width, height);
	}

	@Override
	public void resume() {
		Loggy.Log("resume");
	}

	/**
	 * Settings and control bindings are written out on every pause, before the state manager is
	 * told.
	 */
	@Override
	public void pause() {
		Loggy.Log("Paused");
		Settings.save();
		SettingsControls.save();

		stateManager.phonePause();
	}

	@Override
	public void dispose() {
		Assets.dispose();
		stateManager.dispose();
	}
	
	public static PixelSoldiersGame getPixelSoldiersGame() {
		return pixelSoldiersGame;
	}

	/**
	 * The nested conditional picks the level class for the stored variant; bullRunGame and any
	 * value not tested, including null, fall through to LevelsBullrun.
	 */
	public static Level getLevelsThisGame (int currentLevelNumber) {
		return (pixelSoldiersGame == PixelSoldiersGame.gettysburgGame)
                ? new LevelsGettysburg(currentLevelNumber)
                : (pixelSoldiersGame == PixelSoldiersGame.greatWarGame)
                ? new LevelsGreatWar(currentLevelNumber)
                : (pixelSoldiersGame == PixelSoldiersGame.waterlooGame)
                ? new LevelsWaterloo(currentLevelNumber)
				: (pixelSoldiersGame == PixelSoldiersGame.saratogaGame)
				? new LevelsSaratoga(currentLevelNumber)
                : new LevelsBullrun(currentLevelNumber);
	}

	/**
	 * Same mapping for the sandbox map order, but here an unmatched or null variant falls back to
	 * the Gettysburg order.
	 */
	public static String[] getSandboxLevelListThisGame() {
        if (pixelSoldiersGame == PixelSoldiersGame.gettysburgGame) {
            return LevelsGettysburg.getSandboxOrder();
        } else if (pixelSoldiersGame == PixelSoldiersGame.greatWarGame) {
            return LevelsGreatWar.getSandboxOrder();
        } else if (pixelSoldiersGame == PixelSoldiersGame.waterlooGame) {
            return LevelsWaterloo.getSandboxOrder();
		} else if (pixelSoldiersGame == PixelSoldiersGame.saratogaGame) {
			return LevelsSaratoga.getSandboxOrder();
		} else if (pixelSoldiersGame == PixelSoldiersGame.bullRunGame) {
			return LevelsBullrun.getSandboxOrder();
		} else {
			return LevelsGettysburg.getSandboxOrder();
		}
	}

	public static PlatformHandler getPlatformHandler() { return platformHandler; }

    public static String getSettingsKey() {
        return GameXml.getSettingsKey();
    }

    /**
     * Starts from unitName and decorates it by variant. Waterloo and Saratoga keep the name as is.
     * Bull Run and Gettysburg use the type string for main type 2 and the plain name for 3; any
     * other type gets the weapon name in brackets, so name N with unit type t becomes N + " (" +
     * weapon string of t + ")". Great War appends a space and the type string for every main type
     * except 4.
     */
    public static String getUnitDisplayName(UnitXml unitXml) {
        String unitName = unitXml.unitName;

        switch (GameJP.getPixelSoldiersGame()) {
            case waterlooGame:
            case saratogaGame:
                break;
            case bullRunGame:
            case gettysburgGame:
                if (unitXml.mainType == 2) {
                    unitName = unitXml.unitTypeString;
                } else if (unitXml.mainType == 3) {
                    unitName = unitXml.unitName;
                } else {
                    unitName += " (" + UnitTypeXml.getWeaponStringFromType(unitXml.unitTypeInt) + ")";
                }
                break;
            case greatWarGame:
                if (unitXml.mainType != 4) {
                    unitName += (" " + unitXml.unitTypeString);
                }
                break;
        }
        return unitName;
    }

	public static DlcCodes getDlcCodes() {
	    return dlcCodes;
    }
}
