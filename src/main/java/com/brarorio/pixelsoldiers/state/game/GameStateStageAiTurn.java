/*
 * Shows the overlay during an AI turn: first a centred "thinking" label, later a "please wait"
 * label near the top. enter records the start time, starts a new camera zoom and shows only the
 * thinking label. update runs each time it is called and drives the zoom helper. Once
 * TIME_TO_SHOW_NEW_TURN has passed on gameState.stateTime, update sets camera zoom 2.5, changes
 * mode, ends the turn through the turn manager and swaps the visible label.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.brarorio.game.Assets;

public class GameStateStageAiTurn {

    /**
     * Delay in the same units as gameState.stateTime, counted from enter.
     */
    public static final float TIME_TO_SHOW_NEW_TURN = 0.3f;

    public static final String LABEL_PLEASE_WAIT_TEXT = "Ai player is taking their turn. Please wait...";
    /**
     * 100 px below the top of the 720 px virtual screen.
     */
    static final float LABEL_PLEASE_WAIT_Y = 720-100;
    public static final String LABEL_THINKING_TEXT = "Ai General thinking...";

    float startTime = 0;

    GameState gameState;
    Stage stage;
    Label labelAiThinking;
    public Label labelAiPleaseWait;

    GameStateStageAiTurn(GameState gameState) {
        this.gameState = gameState;
        stage = new Stage(new StretchViewport(1280, 720));

        GlyphLayout layout = new GlyphLayout();
        labelAiThinking = new Label(LABEL_THINKING_TEXT, Assets.labelStyle);
        layout.setText(labelAiThinking.getStyle().font, labelAiThinking.getText());
        float textWidth = layout.width;
        // Horizontal centring is x = 640 - width / 2, e.g. a 300 px text starts at 490; y = 360
        // places the label's bottom at mid-screen.
        labelAiThinking.setPosition((1280 / 2) - ((textWidth) / 2), 720 / 2);

        labelAiPleaseWait = new Label(LABEL_PLEASE_WAIT_TEXT, Assets.labelStyle);
        layout.setText(labelAiPleaseWait.getStyle().font, labelAiPleaseWait.getText());
        textWidth = layout.width;
        labelAiPleaseWait.setPosition((1280 / 2) - ((textWidth) / 2), LABEL_PLEASE_WAIT_Y);

        stage.addActor(labelAiThinking);
        stage.addActor(labelAiPleaseWait);
    }

    /**
     * enter must run before update, because update compares against the startTime recorded here.
     */
    public void enter() {
        startTime = gameState.stateTime;

        gameState.gameStateRender.turnStartZoomCamHelper.newZoom();

        labelAiThinking.setVisible(true);
        labelAiPleaseWait.setVisible(false);
    }

    public void update() {

        gameState.gameStateRender.turnStartZoomCamHelper.aiTurnZoomUpdate(true);

        // startTime is only reset in enter, so after the delay this block runs on every later
        // update call.
        if ((startTime + TIME_TO_SHOW_NEW_TURN) < gameState.stateTime) {

            gameState.gameStateRender.cam.zoom = 2.5f;

            gameState.changeMode(1);
            gameState.gameWorld.getTurnManager().endTurn();

            labelAiThinking.setVisible(false);
            labelAiPleaseWait.setVisible(true);

        }
    }

    public Stage getStage() {
        return stage;
    }
}
