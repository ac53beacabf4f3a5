/*
 * Gesture listener that handles no gestures: every callback that returns a boolean returns false,
 * which reports the gesture as not consumed, and pinchStop and update do nothing.
 */
package com.brarorio.pixelsoldiers.endgameprogress.input;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

public class ProgressStateGestureInput implements GestureDetector.GestureListener {

    ProgressStateGestureInput() {

    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        // Because touchDown is declined, the touch stays unhandled here and can reach any input
        // processor that follows in a multiplexer.
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {
    }

    public void update() {
    }
}
