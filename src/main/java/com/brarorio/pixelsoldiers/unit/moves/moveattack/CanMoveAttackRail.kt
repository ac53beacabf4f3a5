/*
 * Rail movement always answers no, so moving and attacking cannot combine.
 */
package com.brarorio.pixelsoldiers.unit.moves.moveattack

class CanMoveAttackRail : CanMoveAndAttack {
    override fun isCanMoveAndAttack(): Boolean {
        return false
    }

}
