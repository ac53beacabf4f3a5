package com.brarorio.operational.map.randommap.proceduralgen

/**
 * This class handles retrieving random numbers for the square.
 * Will return the numbers one at a time, so retrieving them again gives the same sequence.
 * Will just cycle (nextRandomNumIndex) through the array/stack in looping fashion.
 */
class StackOfRandomNumbersForSquare(
    private val pgNumbers: IntArray,
    private val numOfRandomNumbersPerSquare: Int,
    private val highestRandomNumber: Int
) {

    /**
     * The cursor belongs to this instance only, so a fresh instance replays the square's numbers
     * from the start.
     */
    private var nextRandomNumIndex = 0 //Start from the beginning

    /**
     * THIS IS ALL THE RANDOM NUMBERS FOR THIS **PARTICULAR SQUARE** on the operational map.
     * The numbers are the same each time for the same op map, so callers should use these
     * instead of random() to pick the next random number.
     */
    val nextRandomNum: Int get() {
        // Throws if the stack is empty.
        val randomNumberHere = pgNumbers[nextRandomNumIndex]
        // Wraps at numOfRandomNumbersPerSquare, not pgNumbers.size, so the two must match. With
        // three numbers a, b, c this returns a, b, c, a, b...
        nextRandomNumIndex++
        if (nextRandomNumIndex >= numOfRandomNumbersPerSquare) {
            nextRandomNumIndex = 0 //Loop back to start...
        }
        return randomNumberHere
    }

}
