/*
 * Matches enemies of friendlyCountry that could reach a fixed tile within numMoveTurns turns of
 * movement. Non-enemies are rejected first, so the move-tile search runs only for enemies.
 */
package com.brarorio.operational.mapobject.criteria

import com.brarorio.operational.Country
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class CriteriaEnemiesThatCanReachThisTile(
    val tileObject: TileObject,
    val friendlyCountry: Country,
    val numMoveTurns: Int,
    val world: OpWorld,
    val mapObjectList: OpMapObjectList
): CriteriaMapObjectList() {
    override fun isMatches(mapObject: OpMapObject): Boolean {
        if(!mapObject.country.isEnemy(friendlyCountry)) return false
        // Builds the set of tiles the object could reach after numMoveTurns turns on the world's
        // tile grid, then looks up the target tile in it.
        val possibleMoveTiles = mapObject.getPossibleMoveTilesAfterSoManyTurns(world.tileGrid, numMoveTurns, world)
        return possibleMoveTiles.isTileInList(tileObject)
    }
}
