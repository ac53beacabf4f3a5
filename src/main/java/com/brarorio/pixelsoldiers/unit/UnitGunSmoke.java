/*
 * Tracks the gun-smoke effect of one firing: which of up to ten smoke sprites have started, and
 * how many update steps the smoke has lasted.
 */
package com.brarorio.pixelsoldiers.unit;

public class UnitGunSmoke {
    public static final int MAX_GUN_SMOKE_SPRITES = 10;
    // tracks which smoke sprites have been started in the current fire sequence
    private boolean [] spriteSmoked;
    public boolean isGunSmoking = false;
    public int timeSmoking = 0;

    /**
     * Must run before any smoke flag is read or set, because the flag array is allocated only
     * here; later sequences reuse the array and clear it.
     */
    public void startNewFireSequence() {
        if (spriteSmoked == null) {
            spriteSmoked = new boolean[MAX_GUN_SMOKE_SPRITES];
        }
        for (int i = 0; i < MAX_GUN_SMOKE_SPRITES; i++) {
            spriteSmoked[i] = false;
        }
        isGunSmoking = true;
        timeSmoking = 0;
    }

    public boolean isSmokeNumberStarted(int number) { return spriteSmoked[number]; }
    public void setSmokeNumberStarted(int number) { spriteSmoked[number] = true; }

    /**
     * Each call counts one step; smoking stops on the 201st step, after which the counter stays at
     * 201.
     */
    void update() {
        if(isGunSmoking) {
            timeSmoking++;
            if(timeSmoking > 200) {
                isGunSmoking = false;
            }
        }
    }

    /**
     * The comparison is strictly greater: with a time of 200 this returns true only once the
     * counter reaches 201.
     */
    boolean isGunBeenSmokingForThisAmountOfTime(float time) {
        if(timeSmoking > time) {
            return true;
        } else {
            return false;
        }
    }
}
