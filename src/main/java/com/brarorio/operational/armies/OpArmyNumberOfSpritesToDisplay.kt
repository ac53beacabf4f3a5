/*
 * Gives one sprite per 10 units, rounded up, since divideBy is 30 / 3 = 10. For example, 25 units
 * gives ceil(2.5) = 3 and 0 units gives 0.
 */
package com.brarorio.operational.armies

class OpArmyNumberOfSpritesToDisplay
{
    private val armySpritesMax = 3
    private val armySizeMax = 30
    private val divideBy = armySizeMax / armySpritesMax
    fun getNumArmySpritesToDisplay(numUnits: Int): Int
    {
        return Math.ceil((numUnits.toDouble() / divideBy)).toInt()
    }
}
