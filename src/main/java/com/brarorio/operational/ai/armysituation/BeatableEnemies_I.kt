/*
 * Queries for the enemy stacks an army can beat, implemented by a list computed from the world and
 * by an empty variant.
 */
package com.brarorio.operational.ai.armysituation

import com.brarorio.operational.armies.ArmyStack
import com.brarorio.pixelsoldiers.tiles.TileObject

interface BeatableEnemies_I {
    fun isBeatableEnemyAtTile(tileObject: TileObject): Boolean
    fun getAllBeatableEnemies(): ArrayList<ArmyStack>
    fun getTileClosestBeatableEnemy(): TileObject
    fun isBeatableEnemy(armyStack: ArmyStack): Boolean
    fun size(): Int
}
