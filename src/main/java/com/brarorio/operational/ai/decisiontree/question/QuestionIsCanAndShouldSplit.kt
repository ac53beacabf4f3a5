/*
 * Decides whether an army should split. ArmySplittable must allow the split, the closest
 * attackable enemy must be at least 5 away, and the army must hold enough units for both parts.
 * getWeight gives 0.8 when all of these hold and 0 otherwise.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.split.AiListOfUnitsToSplitFromArmy
import com.brarorio.operational.armies.split.ArmySplittable
import com.brarorio.operational.world.OpWorld

class QuestionIsCanAndShouldSplit : NodeQuestion {

    private val armySplittable = ArmySplittable()
    private val unitsToSplit = AiListOfUnitsToSplitFromArmy()

    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        return isCanSplit(army, world) && isShouldSplit(army, world)
    }

    private fun isCanSplit(army: OpArmy, world: OpWorld): Boolean {
        return armySplittable.isArmySplittable(army)
    }

    private fun isShouldSplit(army: OpArmy, world: OpWorld): Boolean {
        return isSafeFromEnemies(army, world)
                && willBothArmiesHaveReasonableAmountOfUnits(army)
    }

    private fun willBothArmiesHaveReasonableAmountOfUnits(army: OpArmy): Boolean {
        val lose = unitsToSplit.numUnitsToRemain
        val enough = unitsToSplit.minUnitsToSplit
        // Example: if numUnitsToRemain were 3 and minUnitsToSplit 2, an army of 5 or more would
        // pass and one of 4 would fail.
        return army.numUnits >= (lose + enough)
    }

    private fun isSafeFromEnemies(army: OpArmy, world: OpWorld): Boolean {
        val closestEnemy = world.armyList.getClosestAttackAbleEnemy(army)
        // A null closest enemy means there is none to fear, which counts as safe.
        return closestEnemy == null || closestEnemy.tileObject.getDistance(army.tileObject) >= 5
    }

    fun getWeight(army: OpArmy, world: OpWorld): Float {
        return if (isTrue(army, world)) 0.8f else 0f
    }
}
