/*
 * Keeps one Economy per country in a list and routes spending, turn-end updates and saving and
 * loading to the right one. Lookup by countryId scans the list linearly and appends a new economy
 * when none matches, so callers always receive an economy. Saving hands the whole list to
 * WorldEconomySave, and loading replaces the list with the entries read back.
 */
package com.brarorio.operational.economy

import com.badlogic.gdx.Preferences
import com.brarorio.operational.turn.OpTurn
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.GameJP

import java.util.ArrayList

class WorldEconomy {

    private var countryEconomyList: ArrayList<Economy> = arrayListOf()

    fun spendMoneyForCountry(spend: Int, countryId: Int) {
        getCountryEconomy(countryId).spend(spend)
    }

    fun getCountryEconomy(countryId: Int): Economy {
        for(economy in countryEconomyList) {
            if(countryId == economy.countryId) {
                return economy
            }
        }
        // New economies start from the debug start value in GameJP, not from
        // ECONOMY_POINTS_AT_START.
        return addEconomy(countryId)
    }

    fun forceSetCountryEconomyPoints(countryId: Int, points: Int) {
        // The balance is overwritten directly, bypassing spend, so no EconomyChanged message is
        // posted.
        getCountryEconomy(countryId).points = points
    }

    private fun addEconomy(countryId: Int): Economy {
        val economy = Economy(countryId, GameJP.getDebugJP().startOpEconomy)
        countryEconomyList.add(economy)
        return economy
    }

    fun turnEnded(opTurn: OpTurn, world: OpWorld) {
        // Only the economy of the country whose turn ended is updated.
        getCountryEconomy(opTurn.country.id).turnEnded(opTurn, world)
    }

    fun save(prefs: Preferences) {
        val worldEconomySave = WorldEconomySave()
        worldEconomySave.save(prefs, countryEconomyList)
    }

    fun load(prefs: Preferences) {
        // Starting a fresh list keeps entries that existed before the load from mixing with the
        // loaded ones.
        countryEconomyList = ArrayList()
        val worldEconomySave = WorldEconomySave()
        worldEconomySave.load(prefs, countryEconomyList)
    }
}
