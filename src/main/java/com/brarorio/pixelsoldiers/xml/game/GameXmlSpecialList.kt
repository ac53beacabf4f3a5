/*
 * Builds a libGDX Array of special-behaviour markers from their string names. Each recognised name
 * adds a new marker in input order, and a repeated name adds a repeated entry. Unknown names are
 * skipped.
 */
package com.brarorio.pixelsoldiers.xml.game

import com.badlogic.gdx.utils.Array

class GameXmlSpecialList(specialsStringList: kotlin.Array<String>) : Array<GameXmlSpecial>() {
    init {
        for (special in specialsStringList) {
            val gameXmlSpecial = convertStringToSpecialClass(special)
            if (gameXmlSpecial != null) {
                add(gameXmlSpecial)
            }
        }
    }

    /**
     * Matches are exact and case-sensitive, and any other string gives null.
     */
    private fun convertStringToSpecialClass(specialString: String): GameXmlSpecial? {
        if (specialString == "sandboxCountryScreen")
            return GameXmlSpecialShowSandboxCountrySelectScreen()
        if (specialString == "sandboxMasterFilters")
            return GameXmlSpecialShowSandboxMasterFilters()

        return null
    }
}
