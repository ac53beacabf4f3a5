/*
 * Scores how attractive moving toward an enemy city is for an army. Whether the move applies at
 * all comes only from the move-towards-enemy-city behavior. getWeight then takes the first of
 * three questions that holds to grade that move.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveTowardsEnemyCity
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class QuestionShouldMoveTowardEnemyCity
    (strategy: OpAiStrategy) : NodeQuestion {

    private val questionIsCanReachEnemyCity = QuestionIsCanReachEnemyCity()
    private val questionIsCanReachEnemyCityWithBeatableEnemy = QuestionIsCanReachEnemyCityWithBeatableEnemy()
    private val questionShouldMoveTowardDistantEnemyCity = QuestionShouldMoveTowardDistantEnemyCity()

    val behavior = AiArmyMoveTowardsEnemyCity()

    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        return if(behavior.isApplicable(army, world)){
            true
        }else{
            false
        }
    }

    // Returns 0 when the behavior does not apply. Otherwise it returns 0.91 for a reachable city
    // with beatable defenders, 0.89 for a beatable nearest enemy city, 0.19 for any reachable
    // enemy city, and 0.16 for none of these.
    fun getWeight(army: OpArmy, world: OpWorld): Float {
        if(isTrue(army,world)){
            // Order matters: a city that is both reachable and beatable scores 0.91, even though
            // the later checks might also hold.
            if(questionIsCanReachEnemyCityWithBeatableEnemy.isTrue(army,world)){
                return 0.91f
            }
            if(questionShouldMoveTowardDistantEnemyCity.isTrue(army,world)){
                return 0.89f
            }
            if(questionIsCanReachEnemyCity.isTrue(army, world)){
                return 0.19f
            }
            return 0.16f
        }
        return 0f
    }

}
