/*
 * Gives a random attacker advantage from -0.25 up to, but not including, 0.25.
 */
package com.brarorio.operational.battle

import java.util.Random

class AutoBattleRandomAttackerAdvantage {
    private val random = Random()

    val advantage: Float
        get() = random.nextFloat() / 2f - 0.25f
}
