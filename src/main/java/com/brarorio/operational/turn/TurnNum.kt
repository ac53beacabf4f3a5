/*
 * Counts turns and which country's part of the turn is active, starting a new turn once every
 * country has moved.
 */
package com.brarorio.operational.turn

class TurnNum @JvmOverloads constructor(var turn: Int = 1) {
    var turnPart = 0

    fun switchTurn(countriesTotal: Int) {
        nextCountry()
        // With 3 countries the parts go 0, 1, 2; the third switch reaches 3, resets to 0 and
        // increments turn.
        if (turnPart >= countriesTotal) {
            turnPart = 0
            nextTurn()
        }
    }

    private fun nextCountry(): Int {
        return turnPart++
    }

    private fun nextTurn(): Int {
        return turn++
    }
}
