/*
 * Classifies the screen shape into one of three type constants by dividing the screen height by
 * its width and comparing the result against two thresholds.
 */
package com.brarorio.pixelsoldiers.reference.graphics;

import com.brarorio.pixelsoldiers.assets.resolution.ResKt;

public class AspectRatio {
    /**
     * The constant values do not follow ratio order; compare against the names, not numerically.
     */
    public static final int ASPECT_TYPE_16X9 = 1;
    public static final int ASPECT_TYPE_18X9 = 0;
    public static final int ASPECT_TYPE_4X3 = 2;

    private static float getScreenAspectRatio() {
        float screenHeight = ResKt.getHeight();
        float screenWidth = ResKt.getWidth();

        // e.g. 1080/1920 = 0.5625 gives 16x9, 1080/2160 = 0.5 gives 18x9, 768/1024 = 0.75 gives
        // 4x3.
        float aspectHeight = screenHeight / screenWidth;
        return aspectHeight;
    }

    public static int getAspectRatioType() {
        float aspectHeight = getScreenAspectRatio();
        if (aspectHeight < 0.55f) {
            return ASPECT_TYPE_18X9;
        }
        if (aspectHeight < 0.65f) {
            return ASPECT_TYPE_16X9;
        }

        return ASPECT_TYPE_4X3;
    }
}
