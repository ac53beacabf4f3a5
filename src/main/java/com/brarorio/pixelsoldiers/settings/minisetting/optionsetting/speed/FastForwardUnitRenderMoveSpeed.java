package com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.speed;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.settings.Settings;

/**
 * Contains methods specific to the unit render move speed for Fast forward
 * this includes things such as Fast Forward Speed Multiplier (over all settings)
 * and the Debug fast forward
 */
public class FastForwardUnitRenderMoveSpeed {

    private static final float FAST_FORWARD_SPEED_MULTIPLIER_DEBUG = 14f;
    private static final int FAST_FORWARD_SPEED_MULTIPLIER_AI = 2;

    public static final int FAST_FORWARD_SPEED_MULTIPLIER_INVISIBLE_AI = 5;

    /**
     * Checks run in priority order: debug beats everything, then an unseen unit gets 5 whatever
     * the AI setting, then AI fast forward; otherwise the multiplier is 1.
     */
    static float getMultiplier(boolean isUnitVisibleToPlayer, boolean isTurnMode) {
        if (isFastForwardDebug()) {
            return FAST_FORWARD_SPEED_MULTIPLIER_DEBUG;
        }
        if (!isUnitVisibleToPlayer) {
            return FAST_FORWARD_SPEED_MULTIPLIER_INVISIBLE_AI;
        }
        if (isFastForwardAiAndAiTurn(isTurnMode)) {
            return FAST_FORWARD_SPEED_MULTIPLIER_AI;
        }
        return 1f;
    }


    /**
     * Needs both the setting enabled and turn mode.
     */
    private static boolean isFastForwardAiAndAiTurn(boolean isTurnMode) {
        return Settings.fastForwardAi.getFastForwardAIEnabled() && isTurnMode;
    }

    /**
     * No debug object means debug fast forward is off.
     */
    private static boolean isFastForwardDebug() {
        if (GameJP.getDebugJP() != null) {
            return GameJP.getDebugJP().isFastForwardDebug();
        }
        return false;
    }

}
