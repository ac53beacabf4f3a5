/*
 * Limits getClosest to objects of an enemy country that the searching object could attack if it
 * were close enough.
 */
package com.brarorio.operational.mapobject.closest

import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.enemy.TargetAttackAble

class ClosestAttackAbleEnemy : ClosestMapObjectToMapObject() {
    override fun criteria(mapObject: OpMapObject, otherMapObject: OpMapObject): Boolean {
        val targetAttackAble = TargetAttackAble(mapObject)
        // TargetAttackAble ignores range, so this only checks that an attack is possible;
        // getClosest then picks by distance.
        return mapObject.country.isEnemy(otherMapObject.country)
                && targetAttackAble.isCanAttackAssumingCloseEnough(otherMapObject)
    }


}
