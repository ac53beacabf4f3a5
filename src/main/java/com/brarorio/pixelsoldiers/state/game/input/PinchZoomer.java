/*
 * Turns a stream of two-finger pinch events into step-by-step zoom and pan changes, which
 * subclasses apply through zoom and panIfFingersAreAlsoPanning. Finger positions and distances
 * from the previous call are kept between calls, so each pinch call reports only the change since
 * the last one. A changed distance between the initial fingers marks the start of a new gesture.
 */
package com.brarorio.pixelsoldiers.state.game.input;

import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.Display;
import com.brarorio.pixelsoldiers.Loggy;

public abstract class PinchZoomer {

    private float lastDistanceBetweenFingers, lastInitialDistanceBetweenFingers;
    private Vector2 midPointLast = new Vector2(), midPointNow = new Vector2();
    private Vector2 lastFingerPosition1 = new Vector2(), lastFingerPosition2 = new Vector2();

    PinchZoomer() {
    }

    /**
     * Always returns true. Zoom is applied before pan, and prepareForNextIteration must run last,
     * because every delta here is measured against the values it stores.
     */
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        float distanceBetweenFingers = getDistanceBetweenFingers(initialPointer1, initialPointer2);
        float distanceBetweenFingers1 = getDistanceBetweenFingers(pointer1, pointer2);

        boolean newZoom = isNewZoom(distanceBetweenFingers);
        // On a new gesture the stored distance is set to the current one, so the first step's
        // distance difference is zero and no jump carries over from a previous gesture.
        if (newZoom) {
            lastDistanceBetweenFingers = distanceBetweenFingers1; // so we can determine how much we should zoom by
        }
        if (newZoom) {
            setMidPointBetweenFingers(initialPointer1, initialPointer2, pointer1, pointer2);
        } else {
            setMidPointBetweenFingers(lastFingerPosition1, lastFingerPosition2, pointer1, pointer2);
        }
        float pannedDistanceX = getPannedDistanceX();
        float pannedDistanceY = getPannedDistanceY();

        double amountToZoomBy = amountToZoomBy(distanceBetweenFingers1);

        zoom(amountToZoomBy);

        // The midpoint difference is last minus now, so negating it hands subclasses now minus
        // last: a midpoint moving from (100,200) to (110,190) passes (10,-10).
        panIfFingersAreAlsoPanning(-pannedDistanceX, -pannedDistanceY);
        prepareForNextIteration(initialPointer1, initialPointer2, pointer1, pointer2);
        return true;
    }

    private float getDistanceBetweenFingers(Vector2 initialPointer1, Vector2 initialPointer2) {
        return Math.abs(initialPointer1.dst(initialPointer2));
    }

    private void prepareForNextIteration(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        lastFingerPosition1.set(pointer1);
        lastFingerPosition2.set(pointer2);
        lastInitialDistanceBetweenFingers = getDistanceBetweenFingers(initialPointer1, initialPointer2);
        lastDistanceBetweenFingers = getDistanceBetweenFingers(pointer1, pointer2);
    }

    private void panTowardsZoomPoint(float amountToZoomBy) {
        Loggy.Log(8, "distance from mid: " + midPointNow);
    }

    private double amountToZoomBy(float distanceBetweenFingers) {
        // The result is positive when the fingers move together: a distance going from 200 to 180
        // gives 20 before Display.convertZoomDistance scales it.
        double distance = lastDistanceBetweenFingers - distanceBetweenFingers;
        return Display.convertZoomDistance((float) distance);
    }

    private boolean isNewZoom(float distanceBetweenFingers) {
        // Compares against the initial distance stored by the last call; a different value is
        // treated as a fresh pinch.
        return distanceBetweenFingers != lastInitialDistanceBetweenFingers;
    }

    abstract void panIfFingersAreAlsoPanning(float pannedDistanceX, float pannedDistanceY);

    abstract void zoom(double amountToZoomBy);

    private void setMidPointBetweenFingers(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        midPointLast.x = (initialPointer1.x + initialPointer2.x) / 2;
        midPointLast.y = (initialPointer1.y + initialPointer2.y) / 2;
        midPointNow.set((pointer1.x + pointer2.x) / 2, (pointer1.y + pointer2.y) / 2);
    }

    private float getPannedDistanceX() {
        float distanceX = midPointLast.x - midPointNow.x;
        return distanceX;
    }

    private float getPannedDistanceY() {
        float distanceY = midPointLast.y - midPointNow.y;
        return distanceY;
    }


}
