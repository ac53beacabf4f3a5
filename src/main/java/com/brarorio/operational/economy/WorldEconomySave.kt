/*
 * Saves each economy under its position in the list and records the highest position used, then
 * reads the economies back in the same order.
 */
package com.brarorio.operational.economy

import com.badlogic.gdx.Preferences

import java.util.ArrayList

class WorldEconomySave {
    fun save(prefs: Preferences, countryEconomyList: ArrayList<Economy>) {
        // i stays -1 for an empty list, which tells load to read nothing. With three economies,
        // indices 0 to 2 are stored and the highest index is 2.
        var i = -1
        for (index in 0 until countryEconomyList.size ) {
            countryEconomyList[index].save(prefs, index)
            i = index
        }
        EconomySaveIndex(prefs).save(i) //i = highest index
    }

    fun load(prefs: Preferences, countryEconomyList: ArrayList<Economy>) {
        val economySaveIndex = EconomySaveIndex(prefs)
        val highestIndex = economySaveIndex.getHighestIndex()
        var index = 0
        if(highestIndex >= 0) {
            while (true) {
                // A new Economy starts with countryId 0 and ECONOMY_POINTS_AT_START, and keeps
                // those values for any missing key.
                val economy = Economy()
                val economySave = EconomySave(economy, prefs, index)
                economySave.load()
                countryEconomyList.add(economy)
                // Reading stops at the recorded highest index, so keys left over from an earlier,
                // larger save are ignored.
                if(index == highestIndex) {
                    break;
                }
                index ++
            }
        }
    }
}
