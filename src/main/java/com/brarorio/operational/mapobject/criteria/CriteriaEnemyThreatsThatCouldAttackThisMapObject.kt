/*
 * Matches enemies that are able to attack threatenedMapObject and could end a move within
 * numMoveTurns turns on a tile next to it. isMatches checks country first, then whether an attack
 * is possible ignoring range, and only then runs the reachable-tile search. An enemy counts only
 * if one of the tiles it can reach is adjacent to the target's tile.
 */
package com.brarorio.operational.mapobject.criteria

import com.brarorio.operational.Country
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileList

class CriteriaEnemyThreatsThatCouldAttackThisMapObject(
    val threatenedMapObject: OpMapObject,
    val friendlyCountry: Country,
    val numMoveTurns: Int,
    val world: OpWorld
): CriteriaMapObjectList() {
    override fun isMatches(mapObject: OpMapObject): Boolean {
        if(!isEnemy(mapObject)) return false
        if(!isCanAttack(mapObject)) return false
        return isCanPotentiallyMoveToAttack(mapObject)
    }

    private fun isCanPotentiallyMoveToAttack(mapObject: OpMapObject): Boolean{
        val possibleMoveTiles: TileList = mapObject.getPossibleMoveTilesAfterSoManyTurns(world.tileGrid, numMoveTurns, world)
        for (tile in possibleMoveTiles) {
            // Returns at the first reachable tile adjacent to the target; if no reachable tile is
            // adjacent, the result is false.
            if(tile.isAdjacent(threatenedMapObject.tileObject)) return true
        }
        return false
    }

    private fun isCanAttack(mapObject: OpMapObject): Boolean{
        // Distance is ignored here; isCanPotentiallyMoveToAttack checks whether the enemy can get
        // close enough.
        return mapObject.isCanAttackTargetAssumingCloseEnough(threatenedMapObject)
    }

    private fun isEnemy(mapObject: OpMapObject): Boolean{
        return mapObject.country.isEnemy(friendlyCountry)
    }
}
