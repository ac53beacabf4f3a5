/*
 * Counts the attacks a map object has left, starting and resetting at one. Each reduction
 * subtracts one, and any count at or below zero reads as unable to attack.
 */
package com.brarorio.operational.mapobject.enemy

import com.brarorio.operational.mapobject.OpMapObject

const val DEFAULT_ATTACKS = 1;

class AttackCount(val opMapObject: OpMapObject) {

    var numAttacksRemaining = DEFAULT_ATTACKS

    fun isCanAttack(): Boolean { return numAttacksRemaining > 0 }

    fun reduceAttacks() { numAttacksRemaining-- }

    fun resetAttacks() { numAttacksRemaining = DEFAULT_ATTACKS }


}
