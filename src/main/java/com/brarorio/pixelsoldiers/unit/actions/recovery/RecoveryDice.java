/*
 * Random draws for recovery, all taken from the shared StaticObjectStorage.RANDOM instance.
 */
package com.brarorio.pixelsoldiers.unit.actions.recovery;

import com.brarorio.pixelsoldiers.StaticObjectStorage;

class RecoveryDice {

    /**
     * Both ends are inclusive: max 7 and min 3 give nextInt(5) + 3, so 3 to 7. Equal bounds return
     * min, and max below min makes nextInt throw.
     */
    static int getRandomRecoverableLossesDiceRoll(int max, int min) {
        return StaticObjectStorage.RANDOM.nextInt(max - min + 1) + min;
    }

    public static boolean isDisorderedByRecovery(Recovery recovery) {
        // dr runs from 0 to 99, so a 0.25 chance is true for 25 of the 100 values.
        int dr = StaticObjectStorage.RANDOM.nextInt(100);
        if (dr < (int) (recovery.getRecoverDisorderChance() * 100)) {
            return true;
        }
        return false;
    }
}
