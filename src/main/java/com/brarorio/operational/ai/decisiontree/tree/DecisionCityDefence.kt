/*
 * Chooses a behaviour for an army standing at a city by asking a fixed chain of questions, where
 * the first one that holds decides the result. Splitting and adding a unit take their weight from
 * the question that allowed them. Defending the city gets a fixed weight that depends on whether
 * the city is in danger or is the country's capital. The defence tree passes the result into its
 * weighted selection.
 */
package com.brarorio.operational.ai.decisiontree.tree

import com.brarorio.operational.ai.behaviors.ChosenBehaviour
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyAddUnitToArmy
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyDefendCity
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmySplit
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCanAndShouldPurchaseUnitHere
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCanAndShouldSplit
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCityInDanger
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class DecisionCityDefence : DecisionTree {

    private val questionIsCanAndShouldPurchaseUnitHere = QuestionIsCanAndShouldPurchaseUnitHere()
    private val questionIsCanAndShouldSplit = QuestionIsCanAndShouldSplit()
    private val questionIsCityInDanger = QuestionIsCityInDanger()

    override fun decideNextBehaviour(army: OpArmy, world: OpWorld): ChosenBehaviour {

        // Splitting is checked first, so an army that can and should split never gets a defend
        // result here, even at its capital.
        if(questionIsCanAndShouldSplit.isTrue(army, world)) {
            return ChosenBehaviour(AiArmySplit(), questionIsCanAndShouldSplit.getWeight(army, world))
        }

        if(questionIsCanAndShouldPurchaseUnitHere.isTrue(army, world)) {
            return ChosenBehaviour(AiArmyAddUnitToArmy(), questionIsCanAndShouldPurchaseUnitHere.getWeight(army, world))
        }

        // Danger is tested before the capital check, so an endangered capital returns 0.41 rather
        // than 0.9.
        if(questionIsCityInDanger.isCityHereInDanger(army, world)) {
            return ChosenBehaviour(AiArmyDefendCity(), 0.41f)
        }

        if(isAtCapital(army, world)) {
            return ChosenBehaviour(AiArmyDefendCity(), 0.9f)
        }

        // This low baseline lets a reachable move to defend another city outrank staying put in
        // the defence tree.
        return ChosenBehaviour(AiArmyDefendCity(), 0.05f)
    }

    private fun isAtCapital(army: OpArmy, world: OpWorld): Boolean {
        // The capital is looked up for the army's own country, and its position is compared with
        // the army's tile.
        return army.tileObject.isSamePosition(world.cityList.getCapitalCity(army.country)?.tileObject)
    }

}
