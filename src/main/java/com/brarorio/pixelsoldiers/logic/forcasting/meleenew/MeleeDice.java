/*
 * Provides a uniform five-sided roll from -2 to 2 and counts how many of those faces fall below a
 * given melee point total, which turns points into a count of winning faces.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew;

import com.brarorio.pixelsoldiers.Loggy;

import java.util.Random;

public class MeleeDice {

    private static final int lowestDiceValue = -2;
    private static final int highestDiceValue = 2;
    private static final Random random = new Random();

    static int roll() {
        // nextInt(5) gives 0 to 4, and adding -2 shifts the range to -2 to 2.
        int diceRoll = random.nextInt(getNumberOfSides()) + lowestDiceValue;
        Loggy.Log(7, "Dice roll: " + diceRoll + " [Highest possible roll: " + highestDiceValue + " , lowest possible roll: " + lowestDiceValue + "]");
        return diceRoll;
    }

    public static void testOutputDiceResults() {
        for (int i = 0 ; i < 100; i++) {
            System.out.println(roll());
        }
    }

    static int getNumberOfDiceSidesThatBringSuccess(float attackerMeleePoints) {
        int sidesThatBringSuccess = 0;
        for (int diceValue = lowestDiceValue; diceValue <= highestDiceValue; diceValue++) {
            // Strict comparison: with 1.0 points, faces -2, -1 and 0 qualify, giving 3 of 5 sides.
            if (diceValue < attackerMeleePoints) {
                sidesThatBringSuccess++;
            }
        }
        return sidesThatBringSuccess;
    }

    static int getNumberOfSides() {
        return 5;
    }
}
