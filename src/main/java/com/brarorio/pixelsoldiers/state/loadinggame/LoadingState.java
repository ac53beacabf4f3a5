/*
 * The startup loading state. On the first execute after enter, it loads all assets and builds a
 * stage showing the logo. It also installs an input multiplexer that catches the back key, enters
 * the version overlay and checks the sandbox map order for errors. After that it waits before
 * queueing the change to the menu state. With the debug skip flag set, the change is queued at
 * once. Otherwise it waits 0.2 after the first update when the DLC check has returned, or 1.0 when
 * it has not. While ready, each execute queues the change again. exit disposes the stage and logo
 * table, and dispose does nothing.
 */
package com.brarorio.pixelsoldiers.state.loadinggame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.level.order.SandboxAndOpBattleOrderErrorChecker;
import com.brarorio.pixelsoldiers.state.StateChangeEvent;
import com.brarorio.pixelsoldiers.state.StateChanger;
import com.brarorio.pixelsoldiers.state.StateInterface;
import com.brarorio.pixelsoldiers.state.StateManager;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;

public class LoadingState implements StateInterface {
    StateManager stateManager;
    Stage stage;
    boolean assetsLoaded;
    LoadingStateTable loadingStateTable;
    InputMultiplexer inputMultiplexer;
    /**
     * Both delays are in the same units as dt and are measured from stateTime at the first
     * execute.
     */
    public final static double TIME_TO_FADE = 0.2f;
    public final static double TIME_TO_FADE_MAX = 1.0f;
    double stateTimeToFadeOutMax;
    double stateTimeToFadeOut;
    double stateTime;

    public LoadingState(StateManager stateManager) {
        this.stateManager = stateManager;
    }

    @Override
    public void enter(Object data) {
        // Resetting here makes each entry redo the timing and the asset loading.
        stateTimeToFadeOut = 0;
        stateTimeToFadeOutMax = 0;
        stateTime = 0;
        assetsLoaded = false;
    }

    @Override
    public void exit() {
        if (stage != null) {
            stage.dispose();
        }
        if (loadingStateTable != null) {
            loadingStateTable.dispose();
        }
    }

    @Override
    public void execute(double dt) {
        stateTime += dt;
        // A zero deadline means "not set yet". For example, a first dt of 0.016 gives stateTime
        // 0.016, deadlines 0.216 and 1.016.
        if (stateTimeToFadeOut == 0) {
            stateTimeToFadeOut = stateTime + TIME_TO_FADE;
            stateTimeToFadeOutMax = stateTime + TIME_TO_FADE_MAX;
        }


        // Loading runs synchronously inside this execute, and the flag limits it to once per
        // entry.
        if (!assetsLoaded) {
            GameJP.getPlatformHandler().packDesktopTextures();
            Assets.loadAll();
            stage = new Stage(new ScreenViewport());
            loadingStateTable = new LoadingStateTable();
            loadingStateTable.buildTable(stage);
            // No processors are added to the multiplexer here; it is kept so the resume methods
            // can install it again.
            inputMultiplexer = new InputMultiplexer();
            Gdx.input.setInputProcessor(inputMultiplexer);
            Gdx.input.setCatchKey(Input.Keys.BACK, true);

            stateManager.versionOverlayState.enter(null);
            checkSandboxMapsForErrors();
            assetsLoaded = true;
        }

        if (isReadyToFadeToMenu()) {
            gotoMenuState();
        }
    }

    private void checkSandboxMapsForErrors() {
        SandboxAndOpBattleOrderErrorChecker sandboxAndOpBattleOrderErrorChecker = new SandboxAndOpBattleOrderErrorChecker();
        String[] ordering;
        ordering = LevelXmlCollection.getSandboxOrder().getAsArrayOfStrings();

        sandboxAndOpBattleOrderErrorChecker.checkSandboxMaps(ordering);
    }

    /**
     * A returned DLC result shortens the wait from TIME_TO_FADE_MAX to TIME_TO_FADE, and the debug
     * flag skips the wait entirely.
     */
    private boolean isReadyToFadeToMenu() {
        if (GameJP.getDebugJP().isSkipLoadScreen()) {
            return true;
        } else {
            if (GameJP.getDlcHelper().isHasCheckedAtLeastOnceForDlcAndReceivedTheResult()) {
                return stateTime >= stateTimeToFadeOut;
            } else {
                return stateTime >= stateTimeToFadeOutMax;
            }
        }
    }

    public void gotoMenuState() {
        StateChangeEvent stateChangeEvent = new StateChangeEvent(0, stateManager.menuState, null);
        StateChanger.addStateChangeEvent(stateChangeEvent);
    }

    @Override
    public void render(double dt, double p) {
        // clear the screen
        Gdx.gl.glClearColor(0, 0, 0, 1);
        // The screen is cleared to black every frame, even before the stage exists.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The stage is null until the first execute, and render may run before it.
        if (stage != null) {
            stage.act();
            stage.draw();
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void resumeFromMessageBox() {
        // Restores the multiplexer and back-key catching after a message box has held input;
        // resumeFromFadeIn does the same after a fade.
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    @Override
    public void resumeFromFadeIn() {
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    @Override
    public void resize(int width, int height) {
        if (stage != null) {
            // Passing true re-centres the camera on the new screen size.
            stage.getViewport().update(width, height, true);
        }
    }

    @Override
    public String getStateName() {
        return "LoadingState";
    }
}
