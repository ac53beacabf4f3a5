/*
 * Keeps the active battle markers, draws them all within one batch begin/end pair, and updates
 * them when a battle ends. justReturnedFromBattle finds or creates the marker for the two main
 * armies and counts the fight. Once a marker has been fought more than once, it is dropped from
 * the list. Lookups match armies by id and by role, so the attacker and defender must be passed in
 * the same order.
 */
package com.brarorio.operational.tilemarker.battleinprogress

import com.badlogic.gdx.utils.Array
import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.graphics.OpRenderer
import com.brarorio.pixelsoldiers.assets.Assets

class BattleInProgressCollection {

    val list = Array<BattleInProgress>()

    fun render(opRenderer: OpRenderer) {
        // Each marker's render draws into this batch, so the batch stays open for the whole loop.
        opRenderer.batch?.begin()
        for (battleInProgress in list) {
            battleInProgress.render(opRenderer)
        }
        opRenderer.batch?.end()
    }

    fun getNumber() : Int {
        return list.size
    }

    fun justReturnedFromBattle(attackerArmyList: ArrayListOfArmies, defenderArmyList: ArrayListOfArmies) : BattleInProgress {
        // Both lists must have a main army; a null one throws here.
        val attackerArmy = attackerArmyList.mainArmy!!
        val defenderArmy = defenderArmyList.mainArmy!!

        val battleInProgress = getBattleInProgressAndAddANewOneIfDontExist(attackerArmy, defenderArmy)
        battleInProgress.updateAfterBattle()

        // Compare by identity only while the battle is still between both main armies
        val lastArmyRendered
                = (battleInProgress.defender.id == defenderArmyList.mainArmyId()
                && battleInProgress.attacker.id == attackerArmyList.mainArmyId())

        // A first fight leaves the count at 1 and keeps the marker. A second fight of the same
        // pair reaches 2 and removes it, matching by identity when lastArmyRendered is true and by
        // equals otherwise.
        if (battleInProgress.numTimesThisBattleHasBeenFought > 1) list.removeValue(battleInProgress, lastArmyRendered)
        return battleInProgress
    }

    private fun getBattleInProgressAndAddANewOneIfDontExist(attackerArmy: OpArmy, defenderArmy: OpArmy): BattleInProgress {
        return getExistingBattleInProgressFromList(attackerArmy, defenderArmy) ?: addNewBattleInProgressToList(attackerArmy, defenderArmy)
    }

    private fun addNewBattleInProgressToList(attackerArmy: OpArmy, defenderArmy: OpArmy) : BattleInProgress {
        val battleInProgressRenderer = BattleInProgressRenderer(Assets.battleInProgress)
        val battleInProgress = BattleInProgress(attackerArmy, defenderArmy, battleInProgressRenderer)
        list.add(battleInProgress)
        return battleInProgress
    }

    //Return an existing battleInProgress from the list. Return null if does not currently exist
    private fun getExistingBattleInProgressFromList(attackerArmy: OpArmy, defenderArmy: OpArmy) : BattleInProgress? {
        for (battleInProgress2 in list) {
            // Roles matter: a marker with the attacker and defender swapped is not matched, so a
            // new one would be created.
            if (battleInProgress2.attacker.id == attackerArmy.id && battleInProgress2.defender.id == defenderArmy.id) {
                return battleInProgress2
            }
        }
        return null
    }

    fun load() {
        for (battleInProgress in list) battleInProgress.load()
    }

    fun save() {
        for (battleInProgress in list) battleInProgress.save()
    }
}
