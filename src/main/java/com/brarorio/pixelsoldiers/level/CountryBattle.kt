/*
 * Represents one battle country by its integer id, with allies compared by that integer. Alliance
 * is checked locally. Enmity first rules out listed allies, then defers to CountryXml, which also
 * receives whether the game mode is sandbox.
 */
package com.brarorio.pixelsoldiers.level

import com.brarorio.pixelsoldiers.gamemode.GameMode
import com.brarorio.pixelsoldiers.xml.country.CountryXml

class CountryBattle (val countryInt: Int) {

    private val allies = ArrayList<CountryBattle>()

    val countryString: String
        get() {
            val countryName = CountryXml.getCountryName(countryInt)
            return countryName
        }

    fun removeAlly(country: CountryBattle) {
        for (i in allies.indices) {
            if (allies[i].countryInt == country.countryInt) {
                allies.removeAt(i)
                break
            }
        }
    }

    fun addAlly(country: CountryBattle) {
        if (isAlly(country))
            return

        allies.add(country)
    }

    fun isAlly(country: CountryBattle): Boolean {
        // A country counts as its own ally, so addAlly with itself adds nothing.
        if (countryInt == country.countryInt)
            return true

        for (i in allies.indices) {
            if (allies[i].countryInt == country.countryInt)
                return true
        }

        return false
    }

    fun isEnemy(otherCountry: Int): Boolean {
        for (o in allies) {
            if (o.countryInt == otherCountry) return false
        }
        return CountryXml.isEnemies(countryInt, otherCountry, GameMode.getInstance().isSandbox())
    }

}
