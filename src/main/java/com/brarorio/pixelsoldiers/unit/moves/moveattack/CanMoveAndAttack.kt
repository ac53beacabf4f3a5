/*
 * Tells whether a unit may both move and attack.
 */
package com.brarorio.pixelsoldiers.unit.moves.moveattack

interface CanMoveAndAttack {
    fun isCanMoveAndAttack(): Boolean
}
