/*
 * Runs a fixed-rate simulation loop: each call to loop catches simulation ticks up to wall-clock
 * time and then renders once with an interpolation fraction. Ticks go to the message box and fade
 * states while either is active, otherwise to the current state. Rendering always draws the
 * current state first, then the fade, the message box and the version overlay, in that order. Time
 * is measured in units of 10 microseconds, so one tick is 4000 units, or 40 ms.
 */
package com.brarorio.pixelsoldiers.managers;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.state.StateInterface;
import com.brarorio.pixelsoldiers.state.StateManager;

// fixed timestep loop with render interpolation
public class GameLoop {

    private static final int TICKS_PER_SECOND = 25;
    /**
     * 100000 units is one second, so 25 ticks per second gives 4000 units per tick.
     */
    private static final int SKIP_TICKS = 100000 / TICKS_PER_SECOND;
    /**
     * Limits catch-up to five ticks per call, so a slow render cannot trap the loop in ticks
     * alone.
     */
    private static final int MAX_FRAME_SKIP = 5;

    /**
     * Every tick and render gets the same fixed step, whatever the real elapsed time.
     */
    private final float dt = 0.01f;
    private final StateManager stateManager;

    private double tickTimeNext; // in units of 10 micro seconds
    private double interpolation; // fraction of a tick

    public GameLoop(StateManager stateManager) {
        // Starting at the current time means the first loop call runs at most one tick instead of
        // catching up from zero.
        tickTimeNext = System.nanoTime() / 10000.0;
        this.stateManager = stateManager;
    }

    public void loop(StateInterface stateInterface) {

        double systemTimeNow = System.nanoTime() / 10000.0;

        // 25000 units is 250 ms; when the loop falls that far behind, it drops the backlog and
        // resynchronises rather than running many catch-up ticks.
        if (systemTimeNow - tickTimeNext > 25000) {
            tickTimeNext = systemTimeNow;
        }

        int loops = 0;
        while (systemTimeNow > tickTimeNext && loops < MAX_FRAME_SKIP) {
            execute(stateInterface);
            tickTimeNext += SKIP_TICKS;
            loops++;
        }

        // Gives how far the clock is into the next tick. Example: if the next tick is due 1000
        // units from now, (−1000 + 4000) / 4000 = 0.75.
        interpolation = ((System.nanoTime() / 10000.0) + SKIP_TICKS - tickTimeNext) / SKIP_TICKS;
        render(stateInterface);
    }

    ///////////////////////////////////////////////////////// Execute Stuff Here

    private void execute(StateInterface stateInterface) {
        // While a message box or fade is active, the current state does not advance; the message
        // box is ticked before the fade.
        if (stateManager.isFadeActive() || stateManager.isMessageBoxActive()) {
            if (stateManager.isMessageBoxActive()) {
                stateManager.messageState.execute(dt);
            }
            if (stateManager.isFadeActive()) {
                stateManager.fadeState.execute(dt);
            }
        } else {
            // The debug multiplier runs extra state ticks before the normal one, so each loop tick
            // advances the state by multiplier plus one steps.
            if (GameJP.getDebugJP().isGameLoopSuperSpeedDebug()) {
                gameLoopSuperSpeedDebug(stateInterface);
            }
            stateInterface.execute(dt);
        }
    }

    private void gameLoopSuperSpeedDebug(StateInterface stateInterface) {
        for (int i = 0; i < GameJP.getDebugJP().getGameLoopSuperSpeedDebug(); i++) {
            stateInterface.execute(dt);
        }
    }

    ///////////////////////////////////////////////////////// Render Stuff Here

    private void render(StateInterface stateInterface) {

        // The overlays are rendered after the state, in a fixed order.
        stateInterface.render(dt, interpolation);

        if (stateManager.isFadeActive()) {
            stateManager.fadeState.render(dt, interpolation);
        }

        if (stateManager.isMessageBoxActive()) {
            stateManager.messageState.render(dt, interpolation);
        }

        if (showVersionNumberOverlay()) {
            stateManager.versionOverlayState.render(dt, interpolation);
        }
    }


    ///////////////////////////////////////////////////////// End of Render Stuff

    ///////////////////////////////////////////////////////// Start of Version Stuff
    private boolean showVersionNumberOverlay() {
        return GameJP.getPsGame().showVersionNumberOverlay();
    }
}
