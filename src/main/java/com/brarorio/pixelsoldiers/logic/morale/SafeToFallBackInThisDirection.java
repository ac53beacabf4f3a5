/*
 * Walks from the projected retreat tile in one direction, one tile at a time, stepping past
 * occupied tiles that hold no enemy. It reports safe at the first empty tile. It reports unsafe on
 * impassable terrain, on a tile without rail for a rail-only unit, on an enemy tile, or on leaving
 * the map.
 */
package com.brarorio.pixelsoldiers.logic.morale;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

class SafeToFallBackInThisDirection {

    public boolean isSafeToFallBackInThisDirection(Unit unit, int squaresToRetreat, int dirToRetreatIn, TileHelper tileHelper)
    {
        // The projection starts at the unit's tile plus the retreat distance, so tiles nearer than
        // that are never checked.
        PointJP tileToFleeTo = RetreatDestinationWorker.getRetreatDestination(unit, squaresToRetreat, dirToRetreatIn);

        while (tileHelper.isInBounds(tileToFleeTo.x, tileToFleeTo.y))
        {
            // If Impassable leave her

            if (Terrain.isImpassable(tileHelper.getMPAtTileForUnit(tileToFleeTo.x, tileToFleeTo.y, unit))) {
                return false;
            }

            // if railway only, and there is no rail at the destination... leave her

            if (unit.isRailOnly() && !tileHelper.tileGrid.isRailAtTile(tileToFleeTo.x, tileToFleeTo.y)) {
                return false;
            }

            // If Enemy

            if (!tileHelper.isTileEmptyOfEnemy(tileToFleeTo.x, tileToFleeTo.y, unit)) {
                return false;
            }

            // If tile is empty, stop here

            if (tileHelper.isTileEmpty(tileToFleeTo.x, tileToFleeTo.y))
            {
                return true;
            }

            RetreatDestinationWorker.movePointInDirectionOfTravel(dirToRetreatIn, tileToFleeTo, 1);
        }
        // Running off the map before finding an empty tile counts as unsafe.
        return false;
    }
}
