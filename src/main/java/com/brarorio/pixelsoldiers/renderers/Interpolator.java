/*
 * Blends a previous and a new position by a shared static fraction. While a message box is active,
 * the new position is returned instead.
 */
package com.brarorio.pixelsoldiers.renderers;

public class Interpolator {

    private static final boolean USE_INTERPOLATION_IN_GAME = true;
    private static double interpolation;
    private static boolean isMessageBoxActive;

    public static float getInterpolatedPosition(float previousPosition, float newPosition) {
        if (USE_INTERPOLATION_IN_GAME && !isMessageBoxActive) {
            // Linear blend: previous 10, new 20 and interpolation 0.25 give 10*0.75 + 20*0.25 =
            // 12.5.
            return (float) ((previousPosition * (1.0 - interpolation)) + (newPosition * interpolation));
        }
        return newPosition;
    }

    public static void setInterpolation(double interpolation, boolean isMessageBoxActive) {
        Interpolator.isMessageBoxActive = isMessageBoxActive;
        // Values outside 0..1 are clamped, so -0.2 becomes 0 and 1.3 becomes 1.
        if (interpolation < 0) {
            interpolation = 0;
        }
        if (interpolation > 1) {
            interpolation = 1;
        }
        Interpolator.interpolation = interpolation;
    }

}
