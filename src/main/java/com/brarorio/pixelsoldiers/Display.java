/*
 * Converts touch distances in screen pixels to physical inches, measuring pixel density lazily on
 * first use, and scales pinch distances into zoom-level steps.
 */
package com.brarorio.pixelsoldiers;

import com.badlogic.gdx.Gdx;
import com.brarorio.pixelsoldiers.assets.resolution.ResKt;

public class Display {

    private final static float FINGER_DISTANCE_IN_SCREEN_INCHES_TO_CHANGE_ZOOM_LEVELS_BY_1 = 0.35f;
    private static final int SCREEN_SIZE_NOT_YET_MEASURED = -1;
    /**
     * Stays at the -1 sentinel until the first conversion call measures the screen; after that it
     * holds pixels per inch along the diagonal.
     */
    private static double ppiInScreenPixels = SCREEN_SIZE_NOT_YET_MEASURED;

    private static void setScreenSize(){
        float ppiX = Gdx.graphics.getPpiX();
        float width = ResKt.getWidth();
        float ppiY = Gdx.graphics.getPpiY();
        float height = ResKt.getHeight();
        float widthInInches = width / ppiX;
        float heightInInches = height / ppiY;
        double diagonalSizeInInches = getDiagonalSize(widthInInches, heightInInches);
        double diagonalSizeInScreenPixels = getDiagonalSize(ResKt.getWidth(), ResKt.getHeight());
        // Diagonal pixels over diagonal inches; for example 1280x720 at 160 ppi on both axes gives
        // about 1468.6 px over 9.18 in, which is 160.
        ppiInScreenPixels = diagonalSizeInScreenPixels / diagonalSizeInInches;
    }

    private static double getDiagonalSize (float widthInInches, float heightInInces) {
        return Math.sqrt((widthInInches * widthInInches) + (heightInInces * heightInInces));
    }

    private static double convertPixelDistanceToInches (float pixelDistance) {
        return pixelDistance / ppiInScreenPixels;
    }

    public static double convertZoomDistance(float pixelDistance) {
        if (ppiInScreenPixels == SCREEN_SIZE_NOT_YET_MEASURED){
            setScreenSize();
        }
        double inchDistance = convertPixelDistanceToInches(pixelDistance);
        // At 160 ppi a 56-pixel pinch is 0.35 inches, which gives a result of 1.0 zoom level.
        return inchDistance / FINGER_DISTANCE_IN_SCREEN_INCHES_TO_CHANGE_ZOOM_LEVELS_BY_1;
    }

    public static double convertFlingVelocity(float pixelVelocity) {
        if (ppiInScreenPixels == SCREEN_SIZE_NOT_YET_MEASURED){
            setScreenSize();
        }
        // The result is the velocity in inches per the input's time unit, with no further scaling.
        return convertPixelDistanceToInches(pixelVelocity) * 1.0d;

    }
}
