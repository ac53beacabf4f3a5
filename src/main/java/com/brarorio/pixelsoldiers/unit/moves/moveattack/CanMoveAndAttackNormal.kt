/*
 * Normal movement always answers yes, so moving and attacking combine.
 */
package com.brarorio.pixelsoldiers.unit.moves.moveattack

class CanMoveAndAttackNormal : CanMoveAndAttack {
    override fun isCanMoveAndAttack(): Boolean {
        return true
    }
}
