/*
 * Keeps the camera drifting after a fling gesture. fling converts the gesture velocity and sets a
 * deceleration for each axis, dropping flings whose combined converted speed is below 5.
 * updateFling moves each speed toward zero once per update and clears everything when the camera
 * reaches a map edge. Meanwhile interpolateFlingAndAddToCam moves the camera by a value
 * interpolated between the previous and current speeds. flingReset clears all state and runs on
 * every new touch.
 */
package com.brarorio.pixelsoldiers.state.game.input;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.Display;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.renderers.Interpolator;
import com.brarorio.pixelsoldiers.settings.SettingsVideo;

public class GameStateInputFling {

    public static final float FLING_INITIAL_VELOCITY_SENSITIVITY = 1f;
    private static final float FLING_MIN_TOTAL_VELOCITY_TO_REPORT_A_FLING = 5;
    private static final float FLING_DECELERATION = 0.6f;
    private float flingVelocityX, flingVelocityY, flingVelocityXLast, flingVelocityYLast;
    private Vector2 flingDeceleration = new Vector2();

    GameStateInput gameStateInput;

    GameStateInputFling(GameStateInput _gsi) {
        gameStateInput = _gsi;
    }

    boolean fling(float velocityX, float velocityY) {

        flingReset();

        // A zero gesture returns early, before the deceleration setup, which divides one speed by
        // the other.
        if (getCombinedVelocity(velocityX, velocityY) == 0) return true;

        setFlingVelocityForNewFling(velocityX, velocityY);
        setFlingDecelerationForNewFling();

        //only set new fling if the fling actually has some velocity.
        //otherwise, could be GestureListener doing some reporting on the flings (ie, small tap or drag counted as a fling)
        //that is too slow to be counted as a fling
        if (IsFlingVelocityTooSlowToCreateAFling()) {
            flingReset();
        }

        return true;
    }

    private boolean IsFlingVelocityTooSlowToCreateAFling() {
        return Math.abs(flingVelocityX) + Math.abs(flingVelocityY) < FLING_MIN_TOTAL_VELOCITY_TO_REPORT_A_FLING;
    }

    private float getCombinedVelocity(float velocityX, float velocityY) {
        return Math.abs(velocityX) + Math.abs(velocityY);
    }

    private void setFlingVelocityForNewFling(float velocityX, float velocityY) {
        flingVelocityX = (float) Display.convertFlingVelocity(velocityX);
        flingVelocityY = (float) Display.convertFlingVelocity(velocityY);
    }

    private void setFlingDecelerationForNewFling() {
        if (Math.abs(flingVelocityY) > Math.abs(flingVelocityX)) {
            // Splits deceleration so both axes reach zero together: speeds x 2 and y 8 give x 0.6
            // / (8 / 2) = 0.15 and y 0.6, and both hit zero on the fourteenth step.
            flingDeceleration.x = FLING_DECELERATION / (Math.abs(flingVelocityY) / Math.abs(flingVelocityX));  //this is not proper deceleration of one or other
            flingDeceleration.y = FLING_DECELERATION;
        } else {
            flingDeceleration.x = FLING_DECELERATION;
            flingDeceleration.y = FLING_DECELERATION / (Math.abs(flingVelocityX) / Math.abs(flingVelocityY));  //this is not proper deceleration of one or other
        }

        // With this debug flag the fling never slows and runs until a map edge or a new touch
        // resets it.
        if (GameJP.getDebugJP().isNoFlingDeaccelForPromo()) {
            flingDeceleration.x = 0;
            flingDeceleration.y = 0;
        }
    }

    void flingReset() {
        flingDeceleration.x = 0;
        flingDeceleration.y = 0;
        flingVelocityX = 0;
        flingVelocityY = 0;
        flingVelocityXLast = 0;
        flingVelocityYLast = 0;
    }

    private boolean isFullScreenDesktop() {
        return Gdx.app.getType() == Application.ApplicationType.Desktop && SettingsVideo.INSTANCE.isFullscreenEnabled();
    }

    void updateFling() {
        //this isn't frame rate independent!

        flingVelocityXLast = 0;
        flingVelocityYLast = 0;

        if (!isFlingInProgress()) {
            return;
        }

        // Keeps the speeds from before this decay step so interpolation can blend between the two
        // steps.
        flingVelocityXLast = flingVelocityX;
        flingVelocityYLast = flingVelocityY;

        flingVelocityX = decelerateFling(flingVelocityX, flingDeceleration.x);
        flingVelocityY = decelerateFling(flingVelocityY, flingDeceleration.y);

        if (gameStateInput.isCamOnMapEdge()) {
            flingReset();
        }

    }

    private boolean isFlingInProgress() {
        return flingVelocityY != 0 || flingVelocityX != 0;
    }


    void interpolateFlingAndAddToCam() {
        if (isFlingInProgress()) {
            float interpFlingX = Interpolator.getInterpolatedPosition(flingVelocityXLast, flingVelocityX);
            float interpFlingY = Interpolator.getInterpolatedPosition(flingVelocityYLast, flingVelocityY);

            // X is negated as in pan, so the drift continues in the direction of the finger.
            gameStateInput.gameState.gameStateRender.adjustCamPosition(-interpFlingX, interpFlingY);
        }
    }

    /**
     * Moves a speed toward zero by decel and clamps at zero instead of crossing it: 0.4 with decel
     * 0.6 becomes 0, and -1.0 becomes -0.4.
     */
    private float decelerateFling(float fling, float decel) {
        //TODO this is not frame rate independent
        if (fling != 0) {

            if (fling > 0) {
                fling -= decel;
                if (fling < 0) {
                    fling = 0;
                }
            } else if (fling < 0) {
                fling += decel;
                if (fling > 0) {
                    fling = 0;
                }
            }
        }

        return fling;
    }
}
