/*
 * Rush movement always answers no, so moving and attacking cannot combine.
 */
package com.brarorio.pixelsoldiers.unit.moves.moveattack

class CanMoveAttackRush : CanMoveAndAttack {
    override fun isCanMoveAndAttack(): Boolean {
        return false
    }
}
