/*
 * Holds the unit or army a leader is attached to and updates both ends of the link together. Each
 * attach detaches first, so through these methods at most one of unit and army is set.
 */
package com.brarorio.pixelsoldiers.leadership

import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.pixelsoldiers.unit.Unit

class LeaderAttachedObject(val leader: Leader) {

    var unit: Unit? = null
    var army: OpMapObject? = null

    fun setObjectAttached(unitNew: Unit?) {
        unattachObject()

        //check that unit to attach is on the map:
        if (unitNew != null) {
            // Negative coordinates mean off the map; returning here leaves the leader detached, as
            // the old link is already dropped.
            if (unitNew.position.x < 0 || unitNew.position.y < 0) return
            if (unitNew.isDead) return

            unit = unitNew
            unitNew.setAttachedLeader(leader)
        }
    }

    fun setObjectAttached(armyNew: OpMapObject?) {
        unattachObject()

        //check that army to attach is on the map:
        if (armyNew != null) {
            if (armyNew.position.x < 0 || armyNew.position.y < 0) return
            if (armyNew.isDestroyed) return

            army = armyNew
            armyNew.leaderComponent.addLeader(leader)
        }
    }

    fun isAttachedToObject(armyToCheck: OpMapObject?): Boolean {
        // With no army attached and a null argument, both ids are null and this returns true.
        return army?.id == armyToCheck?.id
    }

    fun unattachObject() {
        if (unit != null) {
            unit!!.setAttachedLeader(null)
            unit = null
        }

        if (army != null) {
            army!!.leaderComponent.unAttachLeader(leader)
            army = null
        }
    }


}
