/*
 * Checks and records flank attacks against the defender using positions saved before the attack,
 * skipping both for air attacks.
 */
package com.brarorio.pixelsoldiers.logic.attack;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;

public class AttackLogicFlanking {

    AttackLogic attackLogic;

    AttackLogicFlanking(AttackLogic attackLogic) {
        this.attackLogic = attackLogic;
    }

    /**
     * Only marks the attacker with a speech bubble; registering the flank is a separate call.
     */
    void showSpeechBubbleIfFlanking() {
        if(!attackLogic.isAttackTypeAir) {
            if (attackLogic.defender.unitFlank.isFlankAttack(attackLogic.posOfDefenderPreAttack, attackLogic.posOfAttackerPreAttack)) {
                attackLogic.attacker.setSpeechBubble(SpeechBubble.SpeechBubbleType.FLANKING);
            }
        }
    }

    void registerFlankAttack() {
        if(!attackLogic.isAttackTypeAir) {
            attackLogic.defender.unitFlank.registerFlankAttacked(attackLogic.posOfDefenderPreAttack, attackLogic.posOfAttackerPreAttack);
        }
        // Logged even for air attacks, where nothing is registered.
        Loggy.Log(3, "unitFlanks attacked = " +  attackLogic.defender.unitFlank.numFlanksAttacked());
    }

}
