/*
 * Holds integer codes for level scale, the subset offered in sandbox, and a lookup from a scale
 * code to its position in that subset.
 */
package com.brarorio.pixelsoldiers.level;

public class LevelScale {
    public static final int SCALE_NORMAL = 0;
    public static final int SCALE_COMPANY = 1;
    public static final int SCALE_BRIGADE = 2;
    public static final int SCALE_TOTAL_NUMBER_OF_SCALES = 3;
    public static final int[] SCALES_SANDBOX = new int[] {SCALE_NORMAL, SCALE_COMPANY };
    public static final int SCALE_TOTAL_NUMBER_OF_SCALES_SANDBOX = SCALES_SANDBOX.length;

    public static final int BRIGADE_SIZE_MULTIPLIER = 10;

    /**
     * Codes not in the sandbox list fall back to 0; for example, SCALE_BRIGADE (2) gives index 0,
     * the same as SCALE_NORMAL.
     */
    public static int getLevelScaleSandboxIndexFromLevelScale(int scaleSkirmishSetup) {
        for (int i = 0; i < SCALES_SANDBOX.length; i++) {
            if (SCALES_SANDBOX[i] == scaleSkirmishSetup) {
                return i;
            }
        }
        return 0;
    }

}
