/*
 * Matches friendly objects that CriteriaFriendlyCityInDanger reports in danger and that the fixed
 * army could move onto. Danger is checked first, and the army's move tiles are rebuilt from the
 * world's grid on each reach check.
 */
package com.brarorio.operational.mapobject.criteria

import com.brarorio.operational.Country
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileList

class CriteriaFriendlyCityInDangerThatThisArmyCanReach(
    val world: OpWorld,
    val friendlyCountry: Country,
    val army: OpArmy
) : CriteriaMapObjectList() {
    /**
     * One danger criteria object is built once and reused for every call, since it depends only on
     * world and country.
     */
    val criteriaFriendlyCityInDanger = CriteriaFriendlyCityInDanger(world, friendlyCountry)
    override fun isMatches(mapObject: OpMapObject): Boolean {
        if(!inDanger(mapObject)) return false
        return armyCanReach(army, mapObject)
    }

    private fun armyCanReach(army: OpMapObject, mapObject: OpMapObject): Boolean{
        // Refreshes the army's tile sets so that getPossibleMoveTiles on the next line reads
        // current results.
        army.setPossibleMoveAndAttackAndMergeTiles(world.tileGrid, world)
        val tileList: TileList = army.getPossibleMoveTiles()
        return tileList.isTileInList(mapObject.tileObject)
    }

    /**
     * Tests danger alone, without the reach requirement.
     */
    fun inDanger(mapObject: OpMapObject): Boolean {
        return criteriaFriendlyCityInDanger.isMatches(mapObject)
    }
}
