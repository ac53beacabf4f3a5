/*
 * Resolves which operational armies fought on each side of a tactical battle and which side won,
 * using the ids and winning country stored in extraInfo. The attacker's main army is looked up
 * only among field armies, while the defender's may also be a city garrison. Each side's list is
 * built from the participating ids, filtered by friendliness to that side's main army country.
 */
package com.brarorio.operational.optotactical.afterbattle

import com.brarorio.operational.OpStateExtraInfo
import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class ArmiesFromGameStateBattle(
    val opWorld: OpWorld,
    val extraInfo: OpStateExtraInfo
    ) {

    /**
     * Example: a winningCountry equal to the attacker main army's country id means the attacker
     * won. If the attacker main army cannot be found, the result is false and the defender is
     * treated as winner. Evaluated anew on each access.
     */
    private val isAttackerWinner: Boolean
        get() {
            val attackerMainArmy = attackerMainArmy()
            if (attackerMainArmy != null) {
                return extraInfo.winningCountry == attackerMainArmy.country?.id
            }
        return false
    }

    fun winnerMainArmy(): OpArmy? {
        return if (isAttackerWinner) {
            attackerMainArmy()
        } else {
            defenderMainArmy()
        }
    }

    fun loserMainArmy(): OpArmy? {
        return if (!isAttackerWinner) {
            attackerMainArmy()
        } else {
            defenderMainArmy()
        }
    }

    private fun attackerMainArmy(): OpArmy? {
        return ArmyFinder(opWorld).getArmy(extraInfo.attackerMainArmyId)
    }

    private fun defenderMainArmy(): OpArmy? {
        // Falls back to city garrisons, so a garrison can serve as the defender's main army.
        return ArmyFinder(opWorld).getArmyOrGarrison(extraInfo.defenderMainArmyId)
    }

    fun getAttackerArmyList(): ArrayListOfArmies {
        return getListOfArmiesOnSameSide(attackerMainArmy())
    }

    fun getDefenderArmyList(): ArrayListOfArmies {
        return getListOfArmiesOnSameSide(defenderMainArmy())
    }

    /**
     * A null main army yields an empty list with no main army set. Each call builds a new list
     * from fresh lookups.
     */
    private fun getListOfArmiesOnSameSide(
        mainArmy: OpArmy?
    ): ArrayListOfArmies {
        val armyArrayList =  ArrayListOfArmies()
        if (mainArmy != null) {
            armyArrayList.mainArmy = mainArmy
            armyArrayList.addAll(
                ArmyFinder(opWorld)
                    .getArmiesThatWereOnSameSideAsThisCountryFromListOfIds(
                        mainArmy.country, extraInfo.armyIdsThatTookPartInBattle()))
        }
        return armyArrayList
    }

    /**
     * Winner and loser lists are rebuilt through the attacker and defender getters on every call,
     * not cached.
     */
    fun getWinnerArmyList(): ArrayListOfArmies {
        return if (isAttackerWinner) {
            getAttackerArmyList()
        } else {
            getDefenderArmyList()
        }
    }

    fun getLoserArmyList(): ArrayListOfArmies {
        return if (isAttackerWinner) {
            getDefenderArmyList()
        } else {
            getAttackerArmyList()
        }
    }
}
