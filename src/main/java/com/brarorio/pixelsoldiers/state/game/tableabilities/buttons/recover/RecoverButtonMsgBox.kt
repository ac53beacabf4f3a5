/*
 * Confirmation box for recovering one unit, opened with the unit's recovery message text. Pressing
 * OK attempts the recovery with the given leadership actions and points, then unselects all units.
 * The OK label shows the recover cost with a minus sign, and the other button shows the refusal
 * text.
 */
package com.brarorio.pixelsoldiers.state.game.tableabilities.buttons.recover

import com.brarorio.pixelsoldiers.leadership.LeaderShipActions
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.state.message.MsgBox
import com.brarorio.pixelsoldiers.unit.Unit
import com.brarorio.pixelsoldiers.xml.strings.Strings

class RecoverButtonMsgBox(
    unit: Unit,
    leaderShipActions: LeaderShipActions,
    leaderShipPoints: LeaderShipPoints,
    gameState: GameState,
) : MsgBox(unit.actions.recovery.recoveryMsgText.messageRecoveryText) {
    init {
        setOkButtonEvent {
            // The attempt uses the points object as it stands at the moment OK is pressed.
            unit.actions.recovery.resolveRecovery.attemptRecovery(leaderShipActions, leaderShipPoints)
            gameState.gameWorld.unitSelectionLogic.unselectUnits()
        }
        setMsgBoxType(2)
        // The cost is computed once, when the box is built, so the label shows the cost from that
        // moment.
        setOkButtonText(msgBoxOkButtonText(leaderShipPoints, unit))
        setNoButtonText(msgBoxNoButtonText())
    }

    private fun msgBoxOkButtonText(leaderShipPoints: LeaderShipPoints, unit: Unit): String {
        // For example, a cost of 2 gives the OK text, a line break, then "-2 LP".
        return Strings.LetThemRecover() + "\n-" +
            leaderShipPoints.lpCostFromUnitAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.RECOVER) + " LP"
    }

    private fun msgBoxNoButtonText(): String {
        return Strings.LetThemNotRecover()
    }
}
