/*
 * Records battles in the order they are added, each as an entry of four army lists, and reports
 * the defender's main army id from the newest entry.
 */
package com.brarorio.operational.battlelog

import com.brarorio.operational.armies.ArrayListOfArmies

class BattleLog {
    val list = ArrayList<BattleLogEntry>()

    fun size(): Int{
        return list.size
    }

    fun addLog(winnerArmyList: ArrayListOfArmies, loserArmyList: ArrayListOfArmies, attackerArmyList: ArrayListOfArmies, defenderArmyList: ArrayListOfArmies) {
        list.add(BattleLogEntry(winnerArmyList, loserArmyList, attackerArmyList, defenderArmyList))
    }

    val idOfTheDefenderMainArmyInLastBattle: Int
        get() {
            // Returns -1 when no battle has been logged yet.
            if (size() < 1) {
                return -1
            }
            return list[list.size - 1].defenderArmy.mainArmyId()
        }
}
