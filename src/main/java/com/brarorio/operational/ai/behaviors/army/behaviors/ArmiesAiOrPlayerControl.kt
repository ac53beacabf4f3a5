/*
 * Reports true only when neither the attacker's country nor the defender's country is
 * human-controlled.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors

import com.brarorio.operational.armies.OpArmy

class ArmiesAiOrPlayerControl {

    fun isBothArmiesAiControlled(attacker: OpArmy, defender: OpArmy): Boolean {
        return !attacker.country.isHumanCountry && !defender.country.isHumanCountry
    }

}
