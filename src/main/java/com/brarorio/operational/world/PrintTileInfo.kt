/*
 * Builds one debug log line for a tile and sends it to Loggy. The line holds how many armies stand
 * there and the tile's x,y. When an army is found, it also gives that army's unit count and each
 * unit's name and hp. Example: "numAtTile:1 Tile:3,4 ArmyUnits:2 A(10), B(7), ".
 */
package com.brarorio.operational.world

import com.brarorio.operational.armies.OpArmy
import com.brarorio.pixelsoldiers.Loggy
import com.brarorio.pixelsoldiers.tiles.TileObject

class PrintTileInfo {


    fun printTile(tileObject: TileObject, opWorld: OpWorld) {

        var message: String = ""
        message += numArmiesOnTile(tileObject, opWorld) + " "
        message += tilePositionText(tileObject) + " "

        message += armyText(tileObject, opWorld) + " "
        Loggy.Log(message);
    }

    private fun numArmiesOnTile(tileObject: TileObject, opWorld: OpWorld): String {
        return "numAtTile:" + opWorld.armyList.getNumObjectsAtTile(tileObject)
    }

    private fun tilePositionText(tileObject: TileObject): String {
        return "Tile:" + tileObject.x + "," + tileObject.y
    }

    private fun armyText(tileObject: TileObject, opWorld: OpWorld): String {
        // Only the single object returned by getMapObjectAtTile is described, even if numAtTile is
        // larger.
        val army: OpArmy? = opWorld.armyList.getMapObjectAtTile(tileObject) as OpArmy?
        if(army != null) {
            var message: String = getUnitText(army)
            return "ArmyUnits:" + army.numUnits + " " + message
        }
        // With no army on the tile, the line ends after the position text and its trailing spaces.
        return ""
    }

    private fun getUnitText(army: OpArmy): String {
        var message: String = ""
        for(unit in army.units) {
            message += unit.displayName + "(" + unit.hp + "), "
        }
        return message
    }
}
