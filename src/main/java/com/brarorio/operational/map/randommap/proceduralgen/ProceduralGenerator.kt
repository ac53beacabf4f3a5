package com.brarorio.operational.map.randommap.proceduralgen

import kotlin.random.Random

/**
 *
 * ProcGen to change up the terrain each random map.
 * Each terrain square contains a stack of random numbers which can be retrieved,
 * and the random numbers determine which tile, orientation, and other elements to place using methods in a proc gen tile builder.
 *
 * NotW: There could be a single `stack` or array of size width * height * numOfRandoms
 * that could contain the randoms, but this is easier to separate out.
 *
 * @param width Campaign map squares
 * @param height Campaign map squares
 * @param numOfRandomNumbersPerSquare The stack of random numbers per campaign square. Size of the stack.
 * @param highestRandomNumber The highest possible number that can be generated.
 */
class ProceduralGenerator(
    private val width: Int,
    private val height: Int,
    internal val numOfRandomNumbersPerSquare: Int,
    internal val highestRandomNumber: Int
) {

    // Fixed seed so the same numbers are generated every time.
    private val random = Random(4)

    //[CAMPAIGN MAP SQUARE][our random numbers which can be used to orientate, determine what feature to place down etc...]
    private var numberGrid = arrayOf<Array<IntArray>>()

    /**
     * This block sits after the declarations of random and numberGrid, so both are set before
     * makeGrid runs. Above them, numberGrid's initializer would run afterwards and wipe the grid
     * back to empty.
     */
    init {
        makeGrid()
    }

    /**
     * Valid x runs from 0 until width. Each call builds a new stack whose cursor starts at 0, so
     * two calls for one square hand out the same sequence.
     */
    fun getNumbersHere(x: Int, y: Int): StackOfRandomNumbersForSquare {
        return StackOfRandomNumbersForSquare(numberGrid[x][y], numOfRandomNumbersPerSquare, highestRandomNumber)
    }

    private fun makeGrid() {
        for (i in 0 until width) {
            var subGrid = arrayOf<IntArray>()
            for (k in 0..height) {
                // The seed is fixed and numbers are drawn column by column, so each square's
                // values depend on this fill order. Changing loop order, width, height or stack
                // size shifts the numbers of every later square.
                subGrid = subGrid.plus(this.getArrayForThisSquare())
            }
            numberGrid = numberGrid.plus(subGrid)

        }
    }

    private fun getArrayForThisSquare(): IntArray {
        // A size of 0 gives empty stacks. A negative size throws.
        val numsHere = IntArray(numOfRandomNumbersPerSquare)
        for (i in 0 until numOfRandomNumbersPerSquare) {
            // nextInt's bound is exclusive, so adding 1 makes highestRandomNumber reachable. For 9
            // this gives 0..9. A negative highest, or Int.MAX_VALUE overflowing, makes the bound
            // invalid and throws.
            val randomNum = random.nextInt(highestRandomNumber + 1)
            numsHere[i] = randomNum
        }
        return numsHere
    }
}
