/*
 * Rolls a casualty multiplier uniform in [0.85, 1.15), softening repeated bad luck for player
 * units.
 */
package com.brarorio.pixelsoldiers.logic.attack;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.StaticObjectStorage;

import java.util.Random;

public class AttackLogicDice {

    AttackLogic attackLogic;
    private final Random rand;

    private boolean playerWasUnluckyLastDiceRoll = false;

    AttackLogicDice(AttackLogic attackLogic) {
        this.attackLogic = attackLogic;

        rand = StaticObjectStorage.RANDOM;
    }

    float casualtyMultiplierDiceRoll(boolean isPlayerUnit) {
        float dice = rand.nextFloat() * 0.3f - 0.15f + 1;

        if(isPlayerUnit) {
            // For a player unit, two rolls above 1.1 in a row are softened: 1.12 sets the flag, a
            // following 1.13 becomes 0.98 and clears it; rolls for other units leave the flag
            // alone.
            if (dice > 1.1f) {
                if (playerWasUnluckyLastDiceRoll) {
                    dice -= 0.15f;
                    playerWasUnluckyLastDiceRoll = false;
                } else {
                    playerWasUnluckyLastDiceRoll = true;
                }
            } else {
                playerWasUnluckyLastDiceRoll = false;
            }
        }
        Loggy.Log(2, "dice = " +  dice);
        Loggy.Log(2, "playerWasUnluckyLastDiceRoll = " +  playerWasUnluckyLastDiceRoll);
        return dice;
    }
}
