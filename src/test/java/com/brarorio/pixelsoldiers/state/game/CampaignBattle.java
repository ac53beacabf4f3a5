package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.endgameprogress.ProgressState;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.unit.Unit;

/**
 * Plays the way into a campaign battle as a new player does, and the steps of a battle the
 * campaign tests share. Battle modes are the numbers of GameState (1 player control, 6 turn
 * banner, 9 tutorial, 16 AI turn, 20 end-of-battle stats).
 */
public final class CampaignBattle {

    public static final int NATIONALISTS = 0;
    public static final int REPUBLICANS = 1;

    private CampaignBattle() {
    }

    public static GameState gameState() {
        return GameDriver.stateManager().gameState;
    }

    public static int mode() {
        return GameDriver.onGame(() -> gameState().getMode());
    }

    public static void waitForMode(int mode, int seconds) {
        GameDriver.waitFor(() -> gameState().getMode() == mode, seconds);
    }

    /**
     * Waits for the battle state and its level with the units placed, as after Fight or a resume.
     */
    public static void waitForBattleLoaded() {
        GameDriver.waitForState(GameState.class);
        GameDriver.waitFor(() -> gameState().gameWorld.level != null && gameState().gameWorld.level.getUnits().size() > 0, 30);
    }

    /**
     * From the main menu of a new player: Campaign, the name asked for, the Nationalists, New
     * Game, Normal, then the first battle (Jarama) up to its deployment.
     */
    public static void startNewCampaign() {
        GameDriver.waitForState(MenuState.class);
        GameDriver.click("OK");
        GameDriver.click("Campaign");
        GameDriver.click("Next");
        GameDriver.click("OK");
        GameDriver.click("Yes");
        GameDriver.closeBoxesUntilShown("Select your side", () -> { });
        GameDriver.clickImageButton(NATIONALISTS);
        GameDriver.click("New Game");
        GameDriver.click("OK");
        GameDriver.click("Normal");
        GameDriver.waitForState(GameState.class);
        startBattle();
    }

    /**
     * Reads the briefing, starts the battle at the turn banner and reads the tutorials that come
     * up.
     */
    public static void startBattle() {
        readBriefing();
        GameDriver.click("Fight!");
        closeTutorials();
    }

    /**
     * Reads the briefing (one or two pages) up to the turn banner.
     */
    public static void readBriefing() {
        waitForMode(7, 60);
        // the briefing takes the input once the battle has faded in
        GameDriver.waitFor(() -> Gdx.input.getInputProcessor() == gameState().inputMultiplexer, 30);
        // the next button reads ">" on the first page of two and "Start battle" on the last or
        // only one, but only from the frame's update on: it is clicked as it reads until the
        // briefing has closed
        for (int i = 0; i < 50 && mode() == 7; i++) {
            if (!GameDriver.clickIfShown(">")) {
                GameDriver.clickIfShown("Start battle");
            }
            GameDriver.sleep(300);
        }
    }

    /**
     * Waits until the camera has stopped moving to the unit or place it centres on, so a tap
     * lands on the tile under it.
     */
    public static void waitForCamera() {
        GameDriver.waitFor(() -> !gameState().gameStateRender.centreCamHelper.isCenteringCam(), 10);
    }

    /**
     * Moves one of the player's units as a player does in a battle's first turn: Tab, a tap on
     * the unit and one on the goal, reading the tutorials that come up on the way, until it has
     * arrived.
     */
    public static void move(Unit unit, int toX, int toY) {
        GameDriver.key(Keys.TAB);
        closeTutorials();
        waitForCamera();
        int[] from = GameDriver.onGame(() -> new int[]{unit.getPosition().x, unit.getPosition().y});
        GameDriver.tapTile(from[0], from[1]);
        closeTutorials();
        GameDriver.tapTile(toX, toY);
        GameDriver.waitFor(() -> unit.getPosition().x == toX && unit.getPosition().y == toY && !unit.isMoveRendering(), 10);
    }

    public static void endDeployment() {
        GameDriver.click("End deployment");
        GameDriver.click("Yes");
        GameDriver.waitFor(() -> !gameState().gameWorld.deploymentStatus.isAnyPlayerDeploying(), 10);
    }

    /**
     * Reads the tutorials that come up (battle mode 9), until none is left.
     */
    public static void closeTutorials() {
        for (int quiet = 0; quiet < 5; ) {
            if (mode() == 9) {
                GameDriver.click("OK");
                quiet = 0;
            } else {
                GameDriver.sleep(200);
                quiet++;
            }
        }
    }

    /**
     * Marks every tutorial as read, as for a player who has read them in an earlier game, so
     * none comes up over the map when a unit is picked.
     */
    public static void tutorialsAlreadyRead() {
        GameDriver.run(() -> {
            for (int key : com.brarorio.pixelsoldiers.reference.tutorials.TutorialKeys.TUTORIAL_ORDER) {
                com.brarorio.pixelsoldiers.settings.SettingsTutorialsRead.setRead(key);
            }
        });
    }

    /**
     * Enter ends the player's turn; the computer plays its turn and the next turn's banner comes
     * up, or the end-of-battle stats.
     */
    public static void endTurn() {
        GameDriver.key(Keys.ENTER);
        GameDriver.waitFor(() -> gameState().getMode() == 6 || gameState().getMode() == 20, 120);
    }

    /**
     * Every unit of the country is lost, as when its whole army has surrendered.
     */
    public static void armySurrenders(int country) {
        GameDriver.run(() -> {
            for (Unit unit : gameState().gameWorld.level.getUnits()) {
                if (unit.getCountry() == country && !unit.isDead()) {
                    unit.killBySurrendering();
                    unit.setDead(true);
                }
            }
        });
    }

    /**
     * The Republican army surrenders and the player ends the turn, which ends the battle with
     * the stats screen.
     */
    public static void winBattle() {
        armySurrenders(REPUBLICANS);
        GameDriver.key(Keys.ENTER);
        waitForMode(20, 60);
    }

    /**
     * Continue on the stats screen of a won campaign battle: the progress screen, then the next
     * battle up to its deployment.
     */
    public static void continueToNextBattle() {
        GameDriver.click("Continue");
        GameDriver.waitForState(ProgressState.class);
        GameDriver.waitForState(GameState.class);
        startBattle();
    }

    public static Unit selectedUnit() {
        return GameDriver.onGame(() -> gameState().gameWorld.unitSelectionLogic.getSelectedUnit());
    }

    public static Unit unit(String name, int country) {
        return GameDriver.onGame(() -> {
            for (Unit unit : gameState().gameWorld.level.getUnits()) {
                if (unit.getName().equals(name) && unit.getCountry() == country) {
                    return unit;
                }
            }
            throw new AssertionError("no unit " + name);
        });
    }
}
