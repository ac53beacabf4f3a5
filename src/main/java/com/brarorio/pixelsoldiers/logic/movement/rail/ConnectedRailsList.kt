/*
 * Collects the rail tiles a unit can reach by travelling along orthogonally adjacent rail. Each
 * start point gets its own flood fill, tracked in a RailPathTileList whose add ignores repeated
 * positions. ApplicableRailMoveTile decides which neighbours may join: they must be inside the
 * grid and hold rail, and either includeOccupiedTiles is set or tileHelper.isTileEmptyOfEnemy
 * passes. Results from the unit's position and from each move tile are merged into one PointList.
 */
package com.brarorio.pixelsoldiers.logic.movement.rail

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.datatypes.point.PointList
import com.brarorio.pixelsoldiers.tiles.TileHelper
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid
import com.brarorio.pixelsoldiers.unit.Unit

class ConnectedRailsList {

    fun getListOfAccessibleConnectedRailTilesFromTileList(
        tilesMoveable: ArrayList<PointJP>,
        tileGrid: TileObjectGrid,
        includeOccupiedTiles: Boolean,
        tileHelper: TileHelper,
        unit: Unit,
    ): ArrayList<PointJP> {

        // Each fill below runs independently, so overlapping rail networks are walked again.
        // Whether repeated points end up merged depends on PointList.
        val connectedRailTilesList = PointList()

        connectedRailTilesList.addAll(getListOfAccessibleConnectedRailTiles(
            unit.position,
            tileGrid,
            includeOccupiedTiles,
            tileHelper,
            unit
        ))
        for (tile in tilesMoveable) {
                connectedRailTilesList.addAll(
                    getListOfAccessibleConnectedRailTiles(
                        tile,
                        tileGrid,
                        includeOccupiedTiles,
                        tileHelper,
                        unit
                    )
                )
        }



        return connectedRailTilesList
    }

    // Flood-fills along connected rail tiles, starting at curTile.
    fun getListOfAccessibleConnectedRailTiles(
        curTile: PointJP,
        tileGrid: TileObjectGrid,
        includeOccupiedTiles: Boolean,
        tileHelper: TileHelper,
        unit: Unit,
    ): ArrayList<PointJP> {

        val connectedRailList = RailPathTileList()

        val applicableRailMoveTile = ApplicableRailMoveTile(
            includeOccupiedTiles, tileHelper, tileGrid, unit
        )
        // The start tile is added without the rail check, so it always appears in its own result,
        // even when it holds no rail.
        connectedRailList.add(RailPathTile(curTile.x,curTile.y))

        // The loop ends because the in-bounds check and the duplicate-skipping add allow at most
        // one entry per position. For example, starting from (2,2) with rail at (3,2) and (4,2):
        // (3,2) is added, then (4,2), and the step back from (3,2) to (2,2) is rejected as already
        // listed.
        while (!connectedRailList.isAllChecked()) {
            val nextTileToCheck: RailPathTile = connectedRailList.getNextTileToCheck() ?: break

            addRailTileToListIfApplicable(nextTileToCheck.x + 1, nextTileToCheck.y, applicableRailMoveTile, connectedRailList)
            addRailTileToListIfApplicable(nextTileToCheck.x - 1, nextTileToCheck.y, applicableRailMoveTile, connectedRailList)
            addRailTileToListIfApplicable(nextTileToCheck.x, nextTileToCheck.y + 1, applicableRailMoveTile, connectedRailList)
            addRailTileToListIfApplicable(nextTileToCheck.x, nextTileToCheck.y - 1, applicableRailMoveTile, connectedRailList)

            // A tile is marked only after its four neighbours are tried, so the next pick is the
            // oldest unchecked entry, giving breadth-first order.
            nextTileToCheck.checked = true
        }

        return connectedRailList.getListAsPointList()
    }

    private fun addRailTileToListIfApplicable(
        x: Int,
        y: Int,
        applicableRailMoveTile: ApplicableRailMoveTile,
        railPathTileList: RailPathTileList,
    ) {
        if (applicableRailMoveTile.isApplicableRailAtTile(x, y))
            railPathTileList.add(RailPathTile(x, y))
    }

}
