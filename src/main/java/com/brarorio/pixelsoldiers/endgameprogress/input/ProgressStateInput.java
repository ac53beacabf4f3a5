package com.brarorio.pixelsoldiers.endgameprogress.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.input.GestureDetector;
import com.brarorio.pixelsoldiers.endgameprogress.ProgressState;

/**
 * Input for the progress screen: the stage first, so its buttons get touches, then the gesture
 * listener.
 */
public class ProgressStateInput {

    private final ProgressState progressState;
    private final ProgressStateGestureInput gestureInput = new ProgressStateGestureInput();
    private final GestureDetector gestureDetector = new GestureDetector(gestureInput);
    private final InputMultiplexer inputMultiplexer = new InputMultiplexer();

    public ProgressStateInput(ProgressState progressState) {
        this.progressState = progressState;
    }

    /**
     * Needs the stage, so it runs after the stage is built, and again whenever another state gave
     * the input back.
     */
    public void setupInput() {
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(progressState.stage.getStage());
        inputMultiplexer.addProcessor(gestureDetector);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Catches the Android back key so it does not close the app.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    public void update() {
        gestureInput.update();
    }
}
