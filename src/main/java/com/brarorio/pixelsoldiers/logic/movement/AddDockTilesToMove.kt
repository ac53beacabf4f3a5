/*
 * Adds troopship loading tiles to a unit's candidate move list when the unit stands on a dock.
 */
package com.brarorio.pixelsoldiers.logic.movement

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.testarea.tiles.AddMoveTilesAroundDock
import com.brarorio.pixelsoldiers.tiles.TileHelper
import com.brarorio.pixelsoldiers.unit.Unit
import com.brarorio.pixelsoldiers.unit.troopship.isUnitCanAffordToGetOnTroopShip
import com.brarorio.pixelsoldiers.unit.troopship.isUnitInGoodMoraleStateToGetOnTroopShip
import com.brarorio.pixelsoldiers.unit.troopship.isUnitTypeAbleToGetOnTroopShip

class AddDockTilesToMove {
    private val addToMoveList = AddToMoveList()

    fun addDockTiles(tileHelper: TileHelper, unit: Unit, tiles: ArrayList<PointJP>, includeOccupiedTiles: Boolean) {
        // All three troopship checks must pass before the terrain is looked up; if any check
        // fails, the list is left untouched.
        if(isUnitTypeAbleToGetOnTroopShip(unit) && isUnitCanAffordToGetOnTroopShip(unit)
            && isUnitInGoodMoraleStateToGetOnTroopShip(unit)) {
            // 21 is the dock terrain
            if(tileHelper.getTerrainAtTile(unit.position) == 21) {
                val dock = AddMoveTilesAroundDock(tileHelper)
                val dockTiles = dock.getDockLoadingTiles(unit.position)
                // Each loading tile goes through AddToMoveList, which skips duplicates and
                // out-of-bounds tiles and, unless includeOccupiedTiles is true, occupied ones;
                // tiles is changed in place.
                for(dockTile in dockTiles) {
                    addToMoveList.addToMovesList(dockTile.x, dockTile.y, tiles, includeOccupiedTiles, tileHelper)
                }
            }
        }
    }
}
