/*
 * Decides whether a reference army may attack a target by combining a distance check with enemy,
 * attack-capacity and terrain checks. The distance and terrain checkers are built once for this
 * army and reused for every target.
 */
package com.brarorio.operational.mapobject.enemy

import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.OpMapObjectList

class TargetAttackAble(private val referenceArmy: OpMapObject) {

    private val targetClose = TargetCloseEnoughToAttack(referenceArmy)
    private val targetType = TargetAttackAbleType(referenceArmy)

    fun isCanAttackFromCurrentPosition(target: OpMapObject): Boolean {
        // Distance is checked first, so the other checks run only for targets within reach.
        return targetClose.isCloseEnoughToTarget(target) && isCanAttackAssumingCloseEnough(target)
    }

    fun isCanAttackAssumingCloseEnough(target: OpMapObject): Boolean {
        return (referenceArmy.isEnemy(target) &&
                referenceArmy.isCanAttack() &&
                targetType.isCanAttack(target))
    }

    fun isCanAttackAnyEnemyAssumingCloseEnough(list: OpMapObjectList): Boolean {
        // Ignores distance entirely; returns true on the first eligible object and false for an
        // empty list.
        for(opMapObject in list.getObjects()) {
            if (isCanAttackAssumingCloseEnough(opMapObject)) {
                return true
            }
        }
        return false
    }
}
