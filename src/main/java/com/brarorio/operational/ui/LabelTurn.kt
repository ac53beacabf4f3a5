/*
 * Builds a two-line status label for the current turn: country name and money with its projected
 * change, then the turn number and season. The text is set once in init from the given TableInfo
 * and does not refresh by itself.
 */
package com.brarorio.operational.ui

import com.brarorio.operational.economy.Economy

const val CURRENCY_SYMBOL = "£"
class LabelTurn(val tableInfo: TableInfo) : OpLabel(){

    init {
        setText(labelText(tableInfo))

    }

    private fun labelText(tableInfo: TableInfo): String{
        return getCountryText(tableInfo) + "    " + getMoneyText(tableInfo.economy) +
                "\n" +
                "Turn: " + getTurnNumberText(tableInfo) + " (" + getSeasonText(tableInfo) + ")"
    }

    private fun getMoneyText(economy: Economy): String{
        return CURRENCY_SYMBOL + economy.points + getPointChangeText(economy)
    }

    private fun getPointChangeText(economy: Economy): String{
        val pointChangeOnTurnEnd = economy.pointChangeOnTurnEnd(tableInfo.world, tableInfo.turn.country)
        // Only a positive change gets an explicit plus sign, so 5 shows "(+5)", 0 shows "(0)" and
        // -3 shows "(-3)".
        return if(pointChangeOnTurnEnd > 0){
            "(+$pointChangeOnTurnEnd)"
        } else {
            "($pointChangeOnTurnEnd)"
        }
    }

    private fun getCountryText(tableInfo: TableInfo): String{
        return tableInfo.turn.country.countryName
    }

    private fun getSeasonText(tableInfo: TableInfo): String{
        return tableInfo.turn.season.toString()
    }

    private fun getTurnNumberText(tableInfo: TableInfo): String{
        return tableInfo.turn.turn.toString()
    }
}
