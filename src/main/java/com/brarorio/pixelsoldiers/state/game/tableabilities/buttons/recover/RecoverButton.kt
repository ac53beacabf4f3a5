/*
 * Ability button for the recover action, with the recover icon and label and an empty bottom
 * label. When clicked, its event checks whether the selected unit can recover with the current
 * leadership points. If it can, the event shows a RecoverButtonMsgBox, and that box's OK button
 * does the actual recovery. The leadership label is refreshed after every click, whether or not
 * the box appeared.
 */
package com.brarorio.pixelsoldiers.state.game.tableabilities.buttons.recover

import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.state.game.tableabilities.GameState_State_PlayerControl_TableAbilities
import com.brarorio.pixelsoldiers.state.game.tableabilities.buttons.TableAbilitiesButton
import com.brarorio.pixelsoldiers.state.message.EventJp
import com.brarorio.pixelsoldiers.state.message.MsgBox
import com.brarorio.pixelsoldiers.unit.Unit
import com.brarorio.pixelsoldiers.xml.strings.Strings

class RecoverButton(
    val gameState: GameState,
    val gameState_state_playerControl_tableAbilities: GameState_State_PlayerControl_TableAbilities,
) : TableAbilitiesButton() {
    override fun leadershipAction(): LeaderShipPoints.LEADERSHIP_ACTION {
        return LeaderShipPoints.LEADERSHIP_ACTION.RECOVER
    }

    override fun buttonImage(): ImageActorJp {
        return ImageActorJp(Assets.recoverIcon)
    }

    override fun topButtonLabelString(): String {
        return Strings.Recover()
    }

    override fun bottomLabelString(): String {
        return ""
    }

    override fun eventJp(selectedUnit: Unit): EventJp {
        return EventJp {
            // Points and actions are read from the game world when the event runs, not when the
            // button is created.
            val leaderShipPoints = gameState.gameWorld.leaderShipPoints
            val leaderShipActions = gameState.gameWorld.leaderShipActions
            if (selectedUnit.actions.recovery.canUnitRecover(leaderShipPoints)) {
                // Nothing is spent here. The recovery happens only if the player confirms in the
                // box.
                MsgBox.addStaticMessageBox(RecoverButtonMsgBox(selectedUnit, leaderShipActions, leaderShipPoints, gameState))
            }
            // This runs even when the unit cannot recover, so the label is refreshed on every
            // click.
            gameState_state_playerControl_tableAbilities.updateLpLabel()
        }
    }

    /**
     * The gameState property is already assigned when this init runs, so the listener and the icon
     * can be set up safely.
     */
    init {
        build(gameState)
    }
}
