/*
 * Supplies seeded multipliers in the range 1 to just under 1.3226 (nextFloat in [0,1) divided by
 * 3.1), so the same seed repeats the same sequence.
 */
package com.brarorio.operational.battle

import kotlin.random.Random

class AutoBattleCasualtiesRandom(randomSeed : Int) {

    val random = Random(randomSeed)

    fun randomWinnerLossPercentMultiplier() : Float{
        return 1f + (random.nextFloat() / 3.1f)
    }

    fun randomLoserLossPercentMultiplier() : Float{
        return 1f + (random.nextFloat() / 3.1f)
    }

}
