package com.brarorio.operational.ai.behaviors.chief.newarmy.city

import com.brarorio.operational.armies.units.OpUnit

class AveragePriceOfUnits {
    //get other units the player has, tally their $ value and take an average of them and use that for the value of the new unit
    fun getAverageSandboxPriceOfUnits(units: ArrayList<OpUnit>): Int {
        var tally = 0
        var numUnits = 0
        for (unit in units) {
            // Units priced zero or below are skipped so they don't drag the average down.
            if (unit.priceForUnit > 0) {
                tally += unit.priceForUnit
                numUnits += 1
            }
        }

        // No units or no priced units gives 0. Integer division truncates: prices 100 and 101
        // average to 100.
        return if (tally == 0 || numUnits == 0) {
            0
        } else {
            tally / numUnits
        }
    }

    fun getAverageSandboxPriceOfUnitType(units: ArrayList<OpUnit>, mainType: Int): Int{
        var tally = 0
        var numUnits = 0
        for (unit in units) {
            // Only units of the given mainType count towards the average.
            if (unit.mainType == mainType) {
                if (unit.priceForUnit > 0) {
                    tally += unit.priceForUnit
                    numUnits += 1
                }
            }
        }
        return if (tally == 0 || numUnits == 0) {
            0
        }
        else{
            tally / numUnits
        }
    }
}
