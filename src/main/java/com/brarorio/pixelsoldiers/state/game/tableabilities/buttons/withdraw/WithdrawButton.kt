/*
 * Ability button for the withdraw action, with the steady icon and a unit string as its bottom
 * label. When clicked, its event uses a new WithdrawEventChecker to test the selected unit against
 * the level's withdraw zones and the game world. Only if that check passes does a WithdrawEvent
 * fire for the unit, at once and with no confirmation box. The leadership label is then refreshed.
 */
package com.brarorio.pixelsoldiers.state.game.tableabilities.buttons.withdraw

import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints
import com.brarorio.pixelsoldiers.level.zones.withdraw.WithdrawEvent
import com.brarorio.pixelsoldiers.level.zones.withdraw.WithdrawEventChecker
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.state.game.tableabilities.GameState_State_PlayerControl_TableAbilities
import com.brarorio.pixelsoldiers.state.game.tableabilities.buttons.TableAbilitiesButton
import com.brarorio.pixelsoldiers.state.message.EventJp
import com.brarorio.pixelsoldiers.unit.Unit
import com.brarorio.pixelsoldiers.xml.strings.Strings

class WithdrawButton(
    val gameState: GameState,
    val gameState_state_playerControl_tableAbilities: GameState_State_PlayerControl_TableAbilities,
) : TableAbilitiesButton() {
    override fun leadershipAction(): LeaderShipPoints.LEADERSHIP_ACTION {
        return LeaderShipPoints.LEADERSHIP_ACTION.WITHDRAW
    }

    override fun buttonImage(): ImageActorJp {
        return ImageActorJp(Assets.steadyIcon)
    }

    override fun topButtonLabelString(): String {
        return Strings.Withdraw()
    }

    override fun bottomLabelString(): String {
        return Strings.unit()
    }

    override fun eventJp(selectedUnit: Unit): EventJp {
        return EventJp {
            // A new checker is made on each click, so no checker state carries over from one click
            // to the next.
            val withdrawEventChecker = WithdrawEventChecker()
            val withdrawZoneCollection = gameState.gameWorld.level.withdrawZoneCollection
            if (withdrawEventChecker.isShouldTrigger(selectedUnit, withdrawZoneCollection, gameState.gameWorld)) {
                WithdrawEvent(gameState.gameWorld).trigger(selectedUnit)
                // Unlike the recover button, this refreshes the label only after a withdraw has
                // actually fired.
                gameState_state_playerControl_tableAbilities.updateLpLabel()
            }
        }
    }

    init {
        // build needs gameState for the click listener, and gameState is already set by the time
        // this init runs.
        build(gameState)
    }
}
