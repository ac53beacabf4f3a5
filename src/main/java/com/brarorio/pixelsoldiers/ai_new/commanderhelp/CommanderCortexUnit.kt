/*
 * Answers yes/no questions about a proposed AI move tile: whether it holds a victory location,
 * whether the nearest enemy is closer than a given distance, and whether a unit of main type 2
 * would end up within two tiles of an enemy.
 */
package com.brarorio.pixelsoldiers.ai_new.commanderhelp

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

class CommanderCortexUnit() {
    fun isMoveTileImportant(gameWorld: GameWorld, moveTile: PointJP): Boolean {
        return gameWorld.level.victoryLocationCollection.isPositionOfAnyVicLoc(moveTile)
    }

    fun isChoosingMoveTooCloseToEnemy(
        gameWorld: GameWorld,
        unit: Unit,
        moveTile: PointJP,
        minimumAcceptableDistance: Int
    ): Boolean {
        // The comparison is strict, so a tile whose nearest enemy is exactly at the minimum is
        // accepted: with a minimum of 3, an enemy 3 away gives false.
        return gameWorld.tileHelper.closestEnemyDistanceToTile(
            moveTile,
            unit.country
        ) < minimumAcceptableDistance
    }

    /**
     * Ensure not to move these units near to enemies.
     */
    fun isSafeForUnitToMoveHere(gameWorld: GameWorld, unit: Unit, moveTile: PointJP): Boolean {
        // Only units of main type 2 are checked, and every other unit is always reported safe.
        if (unit.mainType != 2) {
            return true
        }
        val closestDistance = gameWorld.tileHelper.closestEnemyDistanceToTile(
            moveTile.x,
            moveTile.y,
            unit.country
        )
        // Distance 3 or more passes and 2 fails, so the same rule as isChoosingMoveTooCloseToEnemy
        // with a minimum of 3.
        return closestDistance >= 3
    }
}
