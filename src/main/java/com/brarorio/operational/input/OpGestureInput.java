/*
 * Turns libGDX gesture callbacks into posts on the shared SortingOffice singleton. A tap sends its
 * coordinates, a pan sends a camera change, and a pinch is delegated to the zoom helper. Each post
 * object is created once and reused, so every send carries the same instance refilled with new
 * values. A true return marks the gesture consumed; touchDown, longPress, fling, panStop and zoom
 * return false.
 */
package com.brarorio.operational.input;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.post.letters.PostOpCamChange;
import com.brarorio.operational.post.letters.PostScreenTapped;
import com.brarorio.pixelsoldiers.state.game.input.OpStateInputZoom;

public class OpGestureInput implements GestureDetector.GestureListener {

    private PostScreenTapped postScreenTapped = new PostScreenTapped();
    private PostOpCamChange postOpCamChange = new PostOpCamChange();
    private OpStateInputZoom inputZoom = new OpStateInputZoom();

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        // The tapped position is in screen coordinates exactly as the gesture detector supplies
        // them.
        postScreenTapped.set(x, y);
        SortingOffice.getInstance().sendPost(postScreenTapped);
        return true;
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
        // X is negated and Y is not, because screen y grows downward. Dragging right by 10 pixels
        // pans by -10 in x, and dragging down by 10 pans by +10 in y.
        postOpCamChange.panX(-deltaX);
        postOpCamChange.panY(deltaY);
        SortingOffice.getInstance().sendPost(postOpCamChange);
        return true;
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
        // The pinch result is passed through unchanged, so the helper decides whether the gesture
        // counts as consumed.
        return inputZoom.pinch(initialPointer1, initialPointer2, pointer1, pointer2);
    }

    @Override
    public void pinchStop() {

    }
}
