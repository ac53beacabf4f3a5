/*
 * Decides by terrain whether an attacker may strike a target. An attacker not on terrain 11 may
 * hit only targets not on terrain 11. One on terrain 11 may hit only targets on terrain 11, and
 * only if it is an OpArmy whose units contain main type 3.
 */
package com.brarorio.operational.mapobject.enemy

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObject

class TargetAttackAbleType(val army: OpMapObject) {

    // terrain 11 is treated as sea
    fun isCanAttack(target: OpMapObject): Boolean {
        if(army.tileObject.terrainAtTile == 11) {
            return attackingFromSea(target)
        } else {
            return attackingFromLand(target)
        }
    }

    private fun attackingFromLand(target: OpMapObject): Boolean {
        return target.tileObject.terrainAtTile != 11
    }

    private fun attackingFromSea(target: OpMapObject): Boolean {
        if(target.tileObject.terrainAtTile == 11 && army is OpArmy && army.unitCollection.isContainsMainType(3)) {
            return true
        }
        return false
    }
}
