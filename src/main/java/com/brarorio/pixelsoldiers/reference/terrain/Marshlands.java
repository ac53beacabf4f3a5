/*
 * Gives the vertical pixel offset for drawing on marsh or wheat tiles: 12 for big sprites, 4 for
 * soldiers, 0 on any other terrain.
 */
package com.brarorio.pixelsoldiers.reference.terrain;

public class Marshlands {
    public static final int NUM_PIXELS_TO_TAKE_OFF_IN_MARSH_BIG = 12;
    public static final int NUM_PIXELS_TO_TAKE_OFF_IN_MARSH_SOLDIER = 4;

    public static int getSmallOffsetY(int tempIndex) {
        return isMarsh(tempIndex) ? NUM_PIXELS_TO_TAKE_OFF_IN_MARSH_SOLDIER : 0;
    }

    public static int getBigOffsetY(int tempIndex) {
        return isMarsh(tempIndex) ? NUM_PIXELS_TO_TAKE_OFF_IN_MARSH_BIG : 0;
    }

    /**
     * Wheat counts as marsh here, so it gets the same offsets.
     */
    public static boolean isMarsh(int tempIndex) {
        return tempIndex == Terrain.MARSH || tempIndex == Terrain.WHEAT;
    }
}
