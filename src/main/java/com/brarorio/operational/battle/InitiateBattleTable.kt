/*
 * Starts a battle in one of two ways. Automated battles, either forced by the debug flag or
 * because no army on either side is human-controlled, are posted as a PostAutomatedBattle letter
 * to the SortingOffice. Other battles open the attack-ready table in a static message box.
 */
package com.brarorio.operational.battle

import com.brarorio.operational.ai.behaviors.army.behaviors.ArmiesAiOrPlayerControl
import com.brarorio.operational.battle.battlebuilder.BattleBuilder
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.post.letters.PostAutomatedBattle
import com.brarorio.operational.ui.attacktable.TableAttackReady
import com.brarorio.pixelsoldiers.GameJP
import com.brarorio.pixelsoldiers.state.message.MsgBox

class InitiateBattleTable {

    private val armiesAiOrPlayerControl = ArmiesAiOrPlayerControl()

    fun initiate(battleBuilder: BattleBuilder) {
        if (GameJP.getDebugJP().alwaysAutoBattle || battleBuilder.isBothArmiesAiControlled()) {
            SortingOffice.getInstance().sendPost(PostAutomatedBattle(battleBuilder))
        } else {
            // The id check keeps a second attack table from opening while one with the same id is
            // already shown.
            if (!MsgBox.isAnyStaticMessageBoxMatchId(TableAttackReady.id)) {
                MsgBox(TableAttackReady(battleBuilder).table).also { it.id = TableAttackReady.id }.also { MsgBox.addStaticMessageBox(it) }
            }
        }

    }

}
