/*
 * Extends a unit's move options with rail tiles. When the unit has movement points and rail lies
 * under its own position or under any of its move tiles, ConnectedRailsList flood-fills along rail
 * from the unit's position and from every tile in tilesMoveable. Each reachable tile is then
 * passed to AddToMoveList together with railMoveTiles. Both helpers are created once per instance
 * and reused on every call.
 */
package com.brarorio.pixelsoldiers.logic.movement.rail

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.logic.movement.AddToMoveList
import com.brarorio.pixelsoldiers.tiles.TileHelper
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid
import com.brarorio.pixelsoldiers.unit.Unit
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList

class AddRailTilesToMove() {

    private val addToMoveList: AddToMoveList = AddToMoveList()
    private val connectedRailsList: ConnectedRailsList = ConnectedRailsList()

    fun addRailTiles(
        tileHelper: TileHelper,
        unit: Unit,
        includeOccupiedTiles: Boolean,
        railMoveTiles:ArrayList<PointJP>,
        tilesMoveable: UnitMoveList,
    ){
        val tileGrid = tileHelper.tileGrid
        // When this check fails, nothing is added and railMoveTiles keeps its current contents.
        if (isCanUnitRailMove(unit, tileGrid, tilesMoveable)){
            for (tile in connectedRailsList.getListOfAccessibleConnectedRailTilesFromTileList(
                tilesMoveable,
                tileHelper.tileGrid,
                includeOccupiedTiles,
                tileHelper,
                unit
            )) {
                addToMoveList.addToMovesList(tile.x,tile.y,railMoveTiles,includeOccupiedTiles,tileHelper)
            }
        }
    }

    private fun isCanUnitRailMove(
        unit: Unit,
        tileGrid: TileObjectGrid,
        tilesMoveable: UnitMoveList,
    ): Boolean {
        // The unit needs at least one movement point, so mp 0 rejects even a unit standing on
        // rail. Beyond that, the outcome rests on two checks: rail at the unit's own tile, or rail
        // under any move tile. The isRailOnly clause also requires the unit to be on rail.
        return unit.mp > 0 &&
                (unit.isRailOnly&&isUnitOnRail(unit,tileGrid) || isUnitOnRail(unit,tileGrid) || isAnyMoveTileOnRail(tileGrid, tilesMoveable))
    }

    private fun isAnyMoveTileOnRail(
        tileGrid: TileObjectGrid,
        tilesMoveable: UnitMoveList,
    ): Boolean {
        // Stops at the first rail tile found; an empty tilesMoveable gives false.
        for (moveTile in tilesMoveable) {
            if (tileGrid.isRailAtTile(moveTile.x,moveTile.y)) {
                return true
            }
        }
        return false
    }

    private fun isUnitOnRail(unit: Unit, tileGrid: TileObjectGrid): Boolean {
        return tileGrid.isRailAtTile(unit.position.x,unit.position.y)
    }


}
