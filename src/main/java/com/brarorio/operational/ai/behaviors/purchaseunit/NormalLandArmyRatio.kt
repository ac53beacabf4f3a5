/*
 * Decides whether adding a unit of a main type keeps a group's mix under fixed shares (0 infantry,
 * 1 cavalry, 2 artillery). Shares count units by main type over the whole group; rare infantry is
 * counted against infantry only.
 */
package com.brarorio.operational.ai.behaviors.purchaseunit

import com.brarorio.operational.armies.units.OpUnit

class NormalLandArmyRatio : IArmyRatio() {

    private val infantryRareToInfantryCommonRatio = 0.35f
    private val cavRatio = 0.15f
    private val artRatio = 0.15f
    /**
     * 1 - 0.15 - 0.15 gives 0.7.
     */
    private val infRatio = 1f - cavRatio - artRatio

    /**
     * A type passes only while its current share is below its cap, and other main types return
     * false. Example: 10 units with 1 artillery give 0.1 < 0.15, so artillery passes; with 2
     * artillery the share is 0.2 and it fails.
     */
    fun isWithinRatio(unitsAlreadyInArmy: ArrayList<OpUnit>, mainType: Int, isInfantryRare: Boolean) : Boolean {
        // With fewer than 2 units any type passes, which also keeps the divisions below off an
        // empty list.
        if (unitsAlreadyInArmy.size < 2) {
            return true
        }
        if (mainType == 2 && artilleryRatioInArmy(unitsAlreadyInArmy) < artRatio) {
            return true
        }
        if (mainType == 1 && cavalryRatioInArmy(unitsAlreadyInArmy) < cavRatio) {
            return true
        }
        if (mainType == 0) {
            if (isInfantryRare) {
                // Example: 3 rare among 8 infantry gives 0.375, which is not below 0.35, so
                // another rare infantry is refused.
                if (infantryRareToInfantryCommonRatio(unitsAlreadyInArmy) < infantryRareToInfantryCommonRatio) {
                    return true
                }
            } else {
                if (infantryRatioInArmy(unitsAlreadyInArmy) < infRatio) {
                    return true
                }
            }
        }

        return false
    }

    fun artilleryRatioInArmy(unitsAlreadyInArmy: ArrayList<OpUnit>) : Float {
        return ratioOfTypeInArmy(2, unitsAlreadyInArmy)
    }

    fun infantryRatioInArmy(unitsAlreadyInArmy: ArrayList<OpUnit>) : Float {
        return ratioOfTypeInArmy(0, unitsAlreadyInArmy)
    }

    fun cavalryRatioInArmy(unitsAlreadyInArmy: ArrayList<OpUnit>) : Float {
        return  ratioOfTypeInArmy(1, unitsAlreadyInArmy)
    }

    fun ratioOfTypeInArmy(mainType: Int, unitsAlreadyInArmy: ArrayList<OpUnit>) : Float {
        var count = 0
        for (u in unitsAlreadyInArmy) {
            if (u.getXml().mainType == mainType) {
                count ++
            }
        }
        // An empty list gives 0f/0f, which is NaN.
        return count.toFloat() / unitsAlreadyInArmy.size.toFloat()
    }

    fun infantryRareToInfantryCommonRatio(unitsAlreadyInArmy: ArrayList<OpUnit>) : Float {
        var count = 0
        for (u in unitsAlreadyInArmy) {
            val unitXml = u.getXml()
            if (unitXml.mainType == 0 && unitXml.sandboxRare) {
                count ++
            }
        }
        val infantryCount = numOfAnyInfantryTypeInArmy(unitsAlreadyInArmy)
        return if (infantryCount == 0) 0f else count.toFloat() / infantryCount.toFloat()
    }

    fun numOfAnyInfantryTypeInArmy(unitsAlreadyInArmy: ArrayList<OpUnit>) : Int {
        var count = 0
        for (u in unitsAlreadyInArmy) {
            if (u.getXml().mainType == 0) {
                count ++
            }
        }
        return count
    }
}
