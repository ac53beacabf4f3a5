/*
 * Answers whether an army stands next to at least one enemy it could beat, with enemy cities
 * judged by their garrison armies. isTrue first asks EnemyLocation whether anything hostile is
 * adjacent. Only then does it run QuestionIsCanBeatEnemy on each adjacent army or garrison.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.ai.decidemove.EnemyLocation
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class QuestionIsBeatableEnemyAdjacentToArmy : NodeQuestion {
    private val enemyLocation = EnemyLocation()

    private fun isAdjacentEnemyBeatable(army: OpArmy, world: OpWorld): Boolean {
        val allAdjacentEnemies = enemyLocation.getAllAdjacentEnemyArmiesAndGarrisons(army, world)
        for (enemy in allAdjacentEnemies) {
            val canBeat = QuestionIsCanBeatEnemy(enemy as OpArmy).isTrue(army, world)
            // Stops at the first enemy that can be beaten.
            if (canBeat) return true
        }
        return false
    }

    private fun isEnemyAdjacent(army: OpArmy, world: OpWorld): Boolean {
        return enemyLocation.isNextToEnemy(army, world)
    }

    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        // The adjacency check comes first and short-circuits the strength comparisons when no
        // enemy is near.
        return isEnemyAdjacent(army, world) && isAdjacentEnemyBeatable(army, world)
    }
}
