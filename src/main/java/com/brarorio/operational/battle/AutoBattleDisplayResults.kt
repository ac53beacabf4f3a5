/*
 * Shows a static message box with a win or loss title for the player and each side's losses on
 * separate lines.
 */
package com.brarorio.operational.battle

import com.brarorio.pixelsoldiers.state.message.MsgBox

class AutoBattleDisplayResults(private val autoBattleResult: AutoBattleResult) {
    fun show() {
        val losses = "Attacker lost: " + autoBattleResult.attackerLosses + "\nDefender lost: " + autoBattleResult.defenderLosses
        var title = "You lost!"
        if (autoBattleResult.isPlayerWinner) {
            title = "You win!"
        }

        MsgBox.addStaticMessageBox(MsgBox(title + "\n\n" + losses))
    }
}
