/*
 * Answers whether any army in the world's army list counts as an enemy of the given army's
 * country, by checking that getNumEnemies returns more than zero.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.Country
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.OpArmyList
import com.brarorio.operational.world.OpWorld

class QuestionIsAnyEnemyArmies : NodeQuestion {
    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        val country = army.country
        val armyList = world.armyList
        return isAnyEnemyLandArmies(country, armyList)
    }

    fun isAnyEnemyLandArmies(friendlyCountry: Country, armyList: OpArmyList): Boolean {
        return armyList.getNumEnemies(friendlyCountry) > 0
    }
}
