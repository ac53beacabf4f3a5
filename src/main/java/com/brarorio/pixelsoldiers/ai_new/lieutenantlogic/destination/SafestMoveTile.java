/*
 * Picks the tile farthest from the nearest enemy, choosing only from move-list indices that hold
 * trenches, and breaks ties in favour of the unit's map edge. The best-so-far index, distance and
 * coordinates are kept in fields and written only through one setter. These fields are reset at
 * the start of each call, so earlier queries do not leak into later ones.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

import java.util.ArrayList;

public class SafestMoveTile {
    private int bestTileMoveable = 0;
    private float bestTileMoveableDis = -1;
    private float bestTileX = 0, bestTileY = 0;

    private final AiDestinationToRebuild aiDestinationToRebuild;

    public SafestMoveTile(AiDestinationToRebuild aiDestinationToRebuild) {
        this.aiDestinationToRebuild = aiDestinationToRebuild;
    }

    PointJP getSafestTileUnitCanMoveTo(Unit unit, ArrayList<Integer> listOfTilesWithTrenches, UnitMoveList moveList) {
        // Starting the distance at -1 lets the first tile with any non-negative enemy distance
        // win; if the index list is empty, the method returns move-list entry 0.
        setBest(0, -1, 0,0);

        for (int j = 0, listOfTilesWithTrenchesSize = listOfTilesWithTrenches.size(); j < listOfTilesWithTrenchesSize; j++) {
            int cc = listOfTilesWithTrenches.get(j);
            PointJP tileToCheck = moveList.get(cc);

            int distanceToEnemy = aiDestinationToRebuild.getGameState().gameWorld.tileHelper.closestEnemyDistanceToTile(tileToCheck.x, tileToCheck.y, unit.getCountry());

            if (distanceToEnemy > bestTileMoveableDis) {
                setBest(cc, distanceToEnemy, tileToCheck.x, tileToCheck.y);
            }

            if (distanceToEnemy == bestTileMoveableDis) {
                setBestIfCloserToUnitMapEdge(unit, tileToCheck, cc, distanceToEnemy);
            }

        }
        return moveList.get(bestTileMoveable);
    }

    private void setBestIfCloserToUnitMapEdge(Unit unit, PointJP tileToCheck, int cc, int distanceToEnemy) {
        // Breaks equal-distance ties by edge code: 1 keeps the smaller y, 0 the larger y, 3 the
        // smaller x and 2 the larger x; any other code keeps the earlier tile. For edge 1, a best
        // tile at y=5 is replaced by an equally safe one at y=3.
        switch (unit.getEdge()) {
            case 1:
                if (tileToCheck.y < bestTileY) setBest(cc, distanceToEnemy, tileToCheck.x,tileToCheck.y);
                break;
            case 0:
                if (tileToCheck.y > bestTileY) setBest(cc, distanceToEnemy, tileToCheck.x,tileToCheck.y);
                break;
            case 3:
                if (tileToCheck.x < bestTileX)  setBest(cc, distanceToEnemy, tileToCheck.x,tileToCheck.y);
                break;
            case 2:
                if (tileToCheck.x > bestTileX) setBest(cc, distanceToEnemy, tileToCheck.x,tileToCheck.y);
        }
    }

    private void setBest(int tileIndex, int distanceToClosestEnemy, int bestX, int bestY) {
        bestTileX = bestX;
        bestTileY = bestY;
        bestTileMoveable = tileIndex;
        bestTileMoveableDis = distanceToClosestEnemy;
    }
}
