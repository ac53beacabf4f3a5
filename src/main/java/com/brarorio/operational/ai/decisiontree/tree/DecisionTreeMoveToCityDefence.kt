/*
 * Picks a friendly city for the army to move towards and weights the move by the kind of city
 * chosen, or returns AiArmyDoNothing when no city applies. An endangered city the army can reach
 * scores 0.4. A city on the army's own tile replaces it and scores 0.005.
 */
package com.brarorio.operational.ai.decisiontree.tree

import com.brarorio.operational.ai.behaviors.ChosenBehaviour
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyDoNothing
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveTowardsFriendlyCity
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCanReachFriendlyCity
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCityInDanger
import com.brarorio.operational.ai.decisiontree.question.QuestionIsTooWeakToFightNearbyEnemies
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.cities.City
import com.brarorio.operational.world.OpWorld

class DecisionTreeMoveToCityDefence : DecisionTree {
    private val questionIsCityInDanger = QuestionIsCityInDanger()
    private val questionIsTooWeakToFightNearbyEnemies = QuestionIsTooWeakToFightNearbyEnemies()
    private val questionIsCanReachFriendlyCity = QuestionIsCanReachFriendlyCity()

    override fun decideNextBehaviour(army: OpArmy, world: OpWorld): ChosenBehaviour {
        var city = questionIsCityInDanger.getCityInDangerThisArmyCanReach(army, world)
        var weight = 0.005f
        // Finding an endangered city in reach raises the weight from 0.005 to 0.4.
        if (city != null && weight < 0.4f) {
            weight = 0.4f
        }

        // A friendly city on the army's own tile takes precedence, at low weight
        if (questionIsCanReachFriendlyCity.isCityHere(army, world)) {
            weight = 0.005f
            // Example: an army inside city A, with endangered city B in reach, ends up with A at
            // 0.005. The object on the tile must be a City for this cast, and a null result falls
            // through to do-nothing.
            city = world.cityList.getMapObjectAtTile(army.tileObject) as City?
        }

        if (city != null) {
            val behavior = AiArmyMoveTowardsFriendlyCity()
            behavior.setCity(city)
            return ChosenBehaviour(behavior, weight)
        }

        // No weight is passed here, so ChosenBehaviour's own default weight applies.
        return ChosenBehaviour(AiArmyDoNothing())
    }
}
