/*
 * Finds paths for a map object by giving a PathWorker the start and end coordinates, the map size
 * and a movement-cost calculator. Each query picks its own blocking rule for that calculator. The
 * general search refreshes the army's move tiles first and checks the path cost against remaining
 * movement points. The road-and-friendly-city search skips the refresh and only asks whether the
 * path is passable.
 */
package com.brarorio.operational.mapobject.movement.pathing

import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.logic.path.MapSize
import com.brarorio.pixelsoldiers.logic.path.PathWorker
import com.brarorio.pixelsoldiers.logic.path.block.TileBlockedCheckerOp
import com.brarorio.pixelsoldiers.logic.path.block.TileBlockedCheckerOpRoadsAndFriendlyCities
import com.brarorio.pixelsoldiers.logic.path.mpcost.MpCostAtTilesOp
import com.brarorio.pixelsoldiers.logic.path.pathtile.PathTileListOp
import com.brarorio.pixelsoldiers.tiles.TileObject
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid

class OpPathFinder {
    /**
     * Every query made through this finder uses this same worker.
     */
    private val pathWorker = PathWorker()

    private fun setupArmyMoves(army: OpMapObject, tileGrid: TileObjectGrid, world: OpWorld) {
        army.setPossibleMoveAndAttackAndMergeTiles(tileGrid, world)
    }

    fun getPathToDestination(
        army: OpMapObject,
        startTile: TileObject,
        toTile: TileObject,
        tileGrid: TileObjectGrid,
        world: OpWorld,
        isShouldOtherMapObjectsBlockMovement: Boolean
    ): PathTileListOp {
        // Runs before the search so the army's possible move, attack and merge tiles are set from
        // the given grid and world.
        setupArmyMoves(army, tileGrid, world)
        // The blocking flag goes straight into the blocked-tile checker, so callers decide whether
        // other map objects stop movement.
        val opPathTileListPathToDestination = pathWorker.getPathToDestination(
            startTile.x,
            startTile.y,
            toTile.x,
            toTile.y,
            MpCostAtTilesOp(
                army,
                tileGrid,
                TileBlockedCheckerOp(army, world, isShouldOtherMapObjectsBlockMovement),
                world
            ),
            MapSize(tileGrid.mapWidth, tileGrid.mapHeight)
        )
        return opPathTileListPathToDestination
    }

    fun isPathToDestinationPossible(
        army: OpMapObject,
        startTile: TileObject,
        toTile: TileObject,
        tileGrid: TileObjectGrid,
        mapObjectList: OpMapObjectList,
        world: OpWorld,
        isShouldOtherMapObjectsBlockMovement: Boolean
    ): Boolean {
        val pathTileList = getPathToDestination(
            army,
            startTile,
            toTile,
            tileGrid,
            world,
            isShouldOtherMapObjectsBlockMovement
        )
        // Possible only when the total path cost fits within the remaining movement points. For
        // example, a cost of 4 passes with 4 points left and fails with 3.
        return pathTileList.getMpCost() <= army.mpRemaining
    }

    fun isPathToDestinationPossibleUsingOnlyRoadsAndFriendlyCities(
        army: OpMapObject,
        startTile: TileObject,
        toTile: TileObject,
        ignoreEnemiesOnPath: Boolean,
        tileGrid: TileObjectGrid,
        mapObjectList: OpMapObjectList,
        world: OpWorld
    ): Boolean {
        // Enemies on the path may be ignored through the flag given to the road-and-city blocker.
        val opPathTileListPathToDestination = pathWorker.getPathToDestination(
            startTile.x,
            startTile.y,
            toTile.x,
            toTile.y,
            MpCostAtTilesOp(
                army,
                tileGrid,
                TileBlockedCheckerOpRoadsAndFriendlyCities(
                    mapObjectList,
                    army,
                    ignoreEnemiesOnPath,
                    world
                ),
                world
            ),
            MapSize(tileGrid.mapWidth, tileGrid.mapHeight)
        )
        // The result depends on passability alone, not on the army's remaining movement points.
        return opPathTileListPathToDestination.isPathPassable()
    }
}
