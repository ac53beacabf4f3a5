/*
 * Ship vehicle for an army. Boarding gives the map object a sea movement object built from the
 * army's units. After each move, the ship checks the army's terrain: it keeps the army aboard,
 * disembarks it, or asks the current human player through a message box. Leaving rebuilds the
 * army's movement object and then clears its remaining movement points.
 */
package com.brarorio.operational.mapobject.vehicle

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.movement.movetypes.WillMoveAtSea
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.state.message.MsgBox

class VehicleShipOp(val army: OpArmy) : VehicleOp() {
    override fun getOut() {
        army.setupMovementObject()
        // Runs after setupMovementObject, so the points are cleared on the rebuilt movement
        // object.
        army.removeAllMpRemaining()
    }

    override fun getIn(opMapObject: OpMapObject) {
        opMapObject.setMovementObject(WillMoveAtSea(army.unitCollection, opMapObject))
    }

    override fun justMoved(world: OpWorld) {
        leaveTroopShipIfOnLand(world)
    }

    // Terrain 11 keeps the army aboard; terrain 3 may ask the player; any other terrain disembarks.
    fun leaveTroopShipIfOnLand(world: OpWorld) {
        val terrainAtTile = army.tileObject.terrainAtTile
        if (terrainAtTile != 11) {
            if (terrainAtTile == 3) {
                sendMsgBoxAboutGettingOut(world)
            } else {
                army.getOutVehicle()
            }
        }
    }

    private fun sendMsgBoxAboutGettingOut(world: OpWorld) {
        if (isCurrentPlayerShip(world)) {
            askIfPlayerWantsToLeaveShip()
        } else {
            army.getOutVehicle()
        }
    }

    /**
     * True only when the army can be manipulated by the human player of the country whose turn it
     * is; otherwise the army disembarks without a prompt.
     */
    private fun isCurrentPlayerShip(world: OpWorld) =
        army.isCanBeManipulatedByCurrentHumanPlayer(world.opTurn.country)

    private fun askIfPlayerWantsToLeaveShip() {
        val isPlayerHasSelectedArmy = MsgBox("Leave ship?")
        // Disembarking happens only when OK is pressed, and no other button event is set here.
        // After getting out, an ArmyJustSelected post is sent for the same army.
        isPlayerHasSelectedArmy.setOkButtonEvent{
            army.getOutVehicle()
            SortingOffice.getInstance()
                .sendPost(Posts.ArmyJustSelected(army as OpMapObject))
        }
        isPlayerHasSelectedArmy.msgBoxType = 1
        MsgBox.addStaticMessageBox(isPlayerHasSelectedArmy)
    }
}
