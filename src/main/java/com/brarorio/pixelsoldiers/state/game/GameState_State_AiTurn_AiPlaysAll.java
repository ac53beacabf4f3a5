/*
 * Builds and refreshes the debug panel shown when the AI plays every side. The left table holds
 * the speed controls plus Reload and ZoomOut buttons, and the right table shows the turn, the turn
 * part and optional victory-point text. buildNewAiPlaysAllTable must run before updateAiPlaysAll,
 * because the update writes into the labels and tables the builders create. The static camera
 * fields carry zoom and position across a level reload started from the Reload button, and the
 * next update restores them once.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.logic.victorycondition.helpers.victorypoints.VictoryConditionVpText;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.game.input.GameStateReloadLevelDebug;

public class GameState_State_AiTurn_AiPlaysAll {

    /**
     * Sentinel meaning no camera is waiting to be restored; only cam_zoom is compared against it.
     */
    private static final int NO_RELOAD_MEMORY = -100;
    /**
     * Static, so the remembered camera survives the level reload even though a new instance of
     * this class is built; starting at the sentinel means nothing is restored before the first
     * Reload.
     */
    private static float cam_x = -100;
    private static float cam_y = -100;
    private static float cam_zoom = -100;
    public GameState gameState;
    private Table tableContainer, tableTurn, tableSpeed;
    private Label labelTurn;
    private Label labelSpeed;

    GameState_State_AiTurn_AiPlaysAll(GameState_State_AiTurn gameState_state_aiTurn) {
        this.gameState = gameState_state_aiTurn.gameState;
    }

    /**
     * Runs every frame of the AI-plays-all mode: it handles game input and applies any remembered
     * camera, then rewrites the turn and speed labels and picks the night or day parchment for the
     * turn table.
     */
    void updateAiPlaysAll() {
        gameState.gameStateInput.update();
        setupCamFromPreviousLoad();

        labelTurn.setText(getAiPlaysAllLabelText());
        labelSpeed.setText(GameJP.getDebugJP().getGameLoopSuperSpeedDebug());
        if (gameState.gameWorld.getTurnManager().isNightTurn()) {
            tableTurn.setBackground(Assets.parchmentNightPatch);
        } else {
            tableTurn.setBackground(Assets.parchmentPatch);
        }
    }

    private void setupCamFromPreviousLoad() {
        OrthographicCamera cam = gameState.gameStateRender.getCam();

        // The camera is restored at most once per reload, because the sentinel is written back on
        // every call and later frames leave the camera free to move.
        if (cam_zoom != NO_RELOAD_MEMORY) {
            cam.zoom = cam_zoom;
            cam.position.x = cam_x;
            cam.position.y = cam_y;
        }
        cam_zoom = NO_RELOAD_MEMORY;
    }

    private String getAiPlaysAllLabelText() {
        return getTurnText() + getVpText();
    }

    private String getTurnText() {
        // Concatenates the two numbers with a dash, so turn 4, part 2 gives "4-2".
        final String turn = "" + gameState.gameWorld.getTurnManager().getCurrTurn();
        final String part = "" + gameState.gameWorld.getTurnManager().getCurrTurnPart();
        return turn + "-" + part;
    }

    /**
     * Returns an empty string unless the level's victory condition code is 8; otherwise the points
     * text goes on a new line below the turn text.
     */
    String getVpText() {
        if (!isShouldShowVpText())
            return "";

        return "\n" + new VictoryConditionVpText().getCountryPtsText(gameState.gameWorld.level);
    }

    private boolean isShouldShowVpText() {
        return gameState.gameWorld.level.getVictoryCondition().getCondition() == 8;
    }

    /**
     * Two expanding cells aligned to opposite sides put the speed table in the top-left corner and
     * the turn table in the top-right corner, each padded by 10.
     */
    void buildNewAiPlaysAllTable() {
        tableContainer = new Table(Assets.skin);
        tableContainer.setFillParent(true);
        tableContainer.defaults().top().pad(10);
        tableContainer.add(buildSpeedTable()).left().expand();
        tableContainer.add(buildTurnTable()).right().expand();

    }

    private Table buildTurnTable() {
        tableTurn = new Table(Assets.skin);
        labelTurn = new Label("", Styles.labelStyles.getLabelStyle());
        tableTurn.add(labelTurn);
        tableTurn.setBackground(Assets.parchmentPatch);

        return tableTurn;
    }

    private Table buildSpeedTable() {
        tableSpeed = new Table(Assets.skin);
        labelSpeed = new Label("" + GameJP.getDebugJP().getGameLoopSuperSpeedDebug(), Styles.labelStyles.getLabelStyle());
        labelSpeed.setAlignment(1);
        Label labelPlus = new Label("+", Styles.labelStyles.getLabelStyle());
        Label labelPlusPlus = new Label("++", Styles.labelStyles.getLabelStyle());
        Label labelMinus = new Label("-", Styles.labelStyles.getLabelStyle());
        Label labelMinusMinus = new Label("--", Styles.labelStyles.getLabelStyle());
        tableSpeed.defaults().pad(5f);
        tableSpeed.add(labelMinusMinus);
        tableSpeed.add(labelMinus);
        tableSpeed.add(labelSpeed).fill().expand().center();
        tableSpeed.add(labelPlus);
        tableSpeed.add(labelPlusPlus);

        tableSpeed.row();

        // Defaults set here apply only to cells added after this point, so the Reload and ZoomOut
        // buttons each span all five columns of the row above, while the speed row keeps only the
        // padding of 5.
        tableSpeed.defaults().center().colspan(5).height(50);
        tableSpeed.add(getReloadTextButtonJP());
        tableSpeed.row();
        tableSpeed.add(getZoomOutTextButtonJP());

        tableSpeed.setBackground(Assets.parchmentPatch);

        labelMinus.addListener(getSpeedListener(-1));
        labelMinusMinus.addListener(getSpeedListener(-10));
        labelPlus.addListener(getSpeedListener(1));
        labelPlusPlus.addListener(getSpeedListener(10));
        // Tapping the speed value itself drops the speed to the minimum
        labelSpeed.addListener(getSpeedListener(-1000));

        return tableSpeed;
    }

    private TextButtonJP getReloadTextButtonJP() {
        TextButtonJP textButtonJP = new TextButtonJP("Reload", Styles.textButtonStyles.getTextButtonStyle());
        textButtonJP.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The camera is saved before the reload so the static fields already hold it when
                // the reloaded state first updates.
                rememberCamPositionAndZoomForReload();
                new GameStateReloadLevelDebug(gameState).gameStateReloadLevelDebug();
                return true;
            }
        });
        return textButtonJP;
    }

    private TextButtonJP getZoomOutTextButtonJP() {
        TextButtonJP textButtonJP = new TextButtonJP("ZoomOut", Styles.textButtonStyles.getTextButtonStyle());
        textButtonJP.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                gameState.gameStateRender.maxZoomAndCentre();
                return true;
            }
        });
        return textButtonJP;
    }

    private void rememberCamPositionAndZoomForReload() {
        cam_zoom = gameState.gameStateRender.getCam().zoom;
        cam_x = gameState.gameStateRender.getCam().position.x;
        cam_y = gameState.gameStateRender.getCam().position.y;
    }

    /**
     * Builds the touch handler shared by the speed labels; each handler adds its fixed step to the
     * current debug game-loop speed.
     */
    private InputListener getSpeedListener(int speedChange) {
        return new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                int fastMultiplier = 1;

                // Button 1 is the right mouse button in libGDX, so a right click moves the speed
                // five times as far.
                if (button == 1)
                    fastMultiplier = 5;

                int newSpeed = GameJP.getDebugJP().getGameLoopSuperSpeedDebug() + (speedChange * fastMultiplier);

                // Clamps the result to 1..100. At speed 7, a right click on "--" gives 7 + (-10 *
                // 5) = -43, which becomes 1. At speed 95, a left click on "++" gives 105, which
                // becomes 100.
                if (newSpeed <= 0)
                    newSpeed = 1;

                if (newSpeed >= 100)
                    newSpeed = 100;

                GameJP.getDebugJP().setGameLoopSpeed(newSpeed);
                return true;
            }
        };
    }

    public void exit() {

    }

    /**
     * Returns null until buildNewAiPlaysAllTable has run.
     */
    Table getAiPlaysAllTable() {
        return tableContainer;
    }
}
