/*
 * Returns the distance from a tile to the nearest living enemy of the checking unit that can
 * itself see that tile, or -1 when no such enemy exists.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

public class ClosestVisibleEnemyDistanceFromTile {

    public int getClosestVisibleEnemyDistanceFromTile(Unit unitChecker, PointJP position, GameWorld gameWorld) {
        int x = position.x;
        int y = position.y;

        List<Unit> listOfUnits = gameWorld.level.getUnits();
        Unit unit;

        int unitSize = listOfUnits.size();
        // 999 marks no match, so a nearest distance of 999 or more also comes back as -1.
        int shortestDistance = 999;
        int tempRange;

        for (int i = 0; i < unitSize; i++) {
            unit = listOfUnits.get(i);
            if (unitChecker.isEnemy(unit)) {
                if (!unit.isDead()) {
                    // Visibility is asked from the enemy's side: whether the enemy can see this
                    // tile.
                    if (gameWorld.lineOfSightManager.isTileVisibleToUnit(unit, x, y)) {
                        // The distance is truncated toward zero, so 4.9 becomes 4.
                        tempRange = (int) (float) DistanceAndRelativePositions.getDistance(unit.getPosition().x, unit.getPosition().y, x, y);
                        if (tempRange < shortestDistance) {
                            shortestDistance = tempRange;
                        }
                    }
                }
            }
        }
        if (shortestDistance == 999) return -1;
        return shortestDistance;
    }
}
