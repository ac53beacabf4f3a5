/*
 * Holds the winner, loser, attacker and defender army lists of one battle, fixed at construction.
 */
package com.brarorio.operational.battlelog

import com.brarorio.operational.armies.ArrayListOfArmies

class BattleLogEntry(
    val winnerArmy: ArrayListOfArmies,
    val loserArmy: ArrayListOfArmies,
    val attackerArmy: ArrayListOfArmies,
    val defenderArmy: ArrayListOfArmies
)
