/*
 * Builds a one-line log of the current turn's country, showing its points and the net change it
 * would get at turn end. Looking up that country's economy creates one if it has none yet.
 */
package com.brarorio.operational.economy

import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.Loggy

class EconomyOutput {

    fun outputCurrentCountry(world: OpWorld) {
        Loggy.Log(outputText(world))
    }

    fun outputText(world: OpWorld): String {
        val newCountry = world.opTurn.country
        val economy: Economy = world.worldEconomy.getCountryEconomy(newCountry.id)
        val points = economy.points
        val pointChange = economy.pointChangeOnTurnEnd(world, newCountry)
        return "Economy...£$points...Income £$pointChange\""
    }
}
