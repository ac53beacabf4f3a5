/*
 * Moves an army to a tile it can reach this turn and attack a beatable enemy from. Threats to the
 * country's capital take priority. Each one that is beatable and reachable this turn yields a move
 * tile next to it. Otherwise the move-range tile closest to the army that can attack a beatable
 * enemy is used. The same tile choice drives both the applicability check and the move.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors

import com.brarorio.operational.Country
import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.cities.City
import com.brarorio.operational.cities.OpCityList
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class AiArmyMoveTowardsEnemyBeatableWithinAttackRange : IAiArmyBehavior {
    override fun isApplicable(army: OpArmy, world: OpWorld): Boolean {
        // The move and attack tiles must be refreshed before they are read below.
        army.setPossibleMoveAndAttackAndMergeTiles(world.getTileGrid(), world)

        val armyOnBeatableTileAlready = isArmyOnBeatableTileAlready(army, world)

        // When the chosen tile is the one the army already stands on, the behaviour does not
        // apply, so it is never picked just to stay still.
        if (armyOnBeatableTileAlready) return false

        return army.getTilesInMoveRangeThatCanAttackAnEnemyFromThatIsBeatable().size > 0
    }

    private fun isArmyOnBeatableTileAlready(army: OpArmy, world: OpWorld): Boolean {
        return army.getTileObject().isSamePosition(getTile(army, world))
    }

    override fun doAction(army: OpArmy, world: OpWorld) {
        army.gameMoveToClosestMoveableTileToDestination(getTile(army, world),
                world.getTileGrid(), world.getArmyList() as OpMapObjectList, world)
    }

    /**
     * The first capital threat that is both beatable and reachable ends the search, even if no
     * adjacent tile is in move range. In that case null is returned. The closest attack tile is
     * used only when no threat qualifies or there is no capital.
     */
    private fun getTile(army: OpArmy, world: OpWorld): TileObject? {
        army.setPossibleMoveAndAttackAndMergeTiles(world.getTileGrid(), world)
        val cityList: OpCityList = world.getCityList()
        val country: Country = army.getCountry()
        val city: City? = cityList.getCapitalCity(country)
        if (city != null) {
            for (enemy in getThreatsToCity(city, world, country)) {
                if (isBeatableEnemy(army, enemy, world)
                        && isCanMoveToAttackEnemy(army, enemy, world)) {
                    return getMoveTileAdjacentEnemy(army, enemy, world)
                }
            }
        }
        return army.getTilesInMoveRangeThatCanAttackAnEnemyFromThatIsBeatable().getClosestTile(army.getTileObject())
    }

    private fun getMoveTileAdjacentEnemy(army: OpArmy, enemy: OpMapObject, world: OpWorld): TileObject? {
        // The enemy's adjacent tiles are checked in the order returned, and the first one in the
        // army's possible move tiles is taken.
        for (possibleMoveTile in enemy.getTileObject().getAdjacentTiles(world)) {
            if (army.getPossibleMoveTiles().isTileInList(possibleMoveTile)) return possibleMoveTile
        }

        return null
    }

    private fun isCanMoveToAttackEnemy(army: OpArmy, enemy: OpMapObject, world: OpWorld): Boolean {
        return army.isCanMoveToAttackTargetThisTurn(enemy, world)
    }

    private fun isBeatableEnemy(army: OpArmy, enemy: OpMapObject, world: OpWorld): Boolean {
        return army.getBeatableEnemies(world).isBeatableEnemyAtTile(enemy.getTileObject())
    }

    private fun getThreatsToCity(city: City, world: OpWorld, country: Country): ArrayList<OpMapObject> {
        // Only threats that can reach the city within one turn of movement are returned.
        return city.getThreatsToThisMapObject(world, 1/* number turns moves*/)
    }
}
