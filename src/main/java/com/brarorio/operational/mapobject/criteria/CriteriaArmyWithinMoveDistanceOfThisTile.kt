/*
 * Matches map objects whose potential move tiles include the fixed target tile. Each check first
 * rebuilds the object's move, attack and merge tiles from the world's grid.
 */
package com.brarorio.operational.mapobject.criteria

import com.brarorio.operational.Country
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class CriteriaArmyWithinMoveDistanceOfThisTile(val world: OpWorld, val friendlyCountry: Country, val tile: TileObject) :
    CriteriaMapObjectList() {
    override fun isMatches(mapObject: OpMapObject): Boolean {
        return armyCanReach(mapObject)
    }

    private fun armyCanReach(mapObject: OpMapObject): Boolean{
        // Must run before the next line, which reads the tile sets this call refreshes on the
        // tested object.
        mapObject.setPossibleMoveAndAttackAndMergeTiles(world.tileGrid, world)
        return mapObject.isPotentiallyPossibleMoveTile(tile)
    }
}
