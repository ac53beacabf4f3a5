/*
 * Rolls a uniform random extra casualty count from 0 to 10 inclusive for the melee loser.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew.casualties;

import java.util.Random;

public class MeleeCasualtiesRandomDice {

    private static final int lowestDiceValue = 0;
    private static final int highestDiceValue = 10;
    private final Random random;

    public MeleeCasualtiesRandomDice() {
        random = new Random();
    }

    public int getRandomMeleeCasualtyIncreaseRoll() {
        // nextInt(11) yields 0 to 10; the result is not offset by lowestDiceValue, which only
        // feeds the side count.
        int dice = random.nextInt(getNumberOfSides());
        return dice;
    }

    private static int getNumberOfSides() {
        return highestDiceValue - lowestDiceValue + 1;
    }
}
