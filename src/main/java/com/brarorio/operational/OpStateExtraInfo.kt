/*
 * Carries extra state for the operational layer: the player's country, units and leaders, the two
 * main army ids of a battle, tile checkout mode, initial camera change, winner and world position.
 * The computed flags read the stored ids and mode, and armyIdsThatTookPartInBattle merges both
 * main army ids with every unit's army id.
 */
package com.brarorio.operational

import com.brarorio.operational.post.letters.PostOpCamChange
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.leadership.Leader
import com.brarorio.pixelsoldiers.unit.Unit

class OpStateExtraInfo {
    var playerCountry = 0
    var units: List<Unit>? = null
    var opTileCheckOutMode = false
    var attackerMainArmyId = -1
    var defenderMainArmyId = -1
    var leaders: List<Leader>? = null
    var postOpInitialCam: PostOpCamChange? = null
    var isNewGame = true
    val countries = ArrayList<Int>()
    var winningCountry = -1
    var worldPosition = PointJP(0, 0)

    /**
     * Both ids start at -1, so this is true only once both main armies of a battle have been set.
     */
    val isComingBackFromTacticalBattle: Boolean get() = attackerMainArmyId != -1 && defenderMainArmyId != -1
    val isComingBackFromTileCheckOut: Boolean get() = opTileCheckOutMode

    fun armyIdsThatTookPartInBattle(): List<Int> {
        val advancedUnits = units
        val ids = ArrayList<Int>()
        // The main armies are added first without a duplicate check, and unit army ids are
        // appended only if absent; e.g. mains 3 and 7 with units in armies 7, 9, 9 give [3, 7, 9].
        ids.add(attackerMainArmyId)
        ids.add(defenderMainArmyId)
        if (advancedUnits != null) {
            for (u in advancedUnits) {
                val armyStatus = u.opArmyId
                if (!ids.contains(armyStatus)) {
                    ids.add(armyStatus)
                }
            }
        }
        return ids
    }
}
