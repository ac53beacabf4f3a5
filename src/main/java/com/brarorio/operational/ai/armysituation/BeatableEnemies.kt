/*
 * Builds, once at construction, the list of enemy stacks that the given army can attack and has a
 * reasonable chance against, then answers queries from that list. A stack qualifies when any part
 * of it can be attacked by the army and the army's auto-battle fire power is at least 90 percent
 * of the stack's. Tile lookups compare positions. The closest-enemy query picks the stack with the
 * cheapest unblocked path and returns how far along that path the army can get within its max
 * movement points.
 */
package com.brarorio.operational.ai.armysituation

import com.brarorio.operational.armies.ArmyStack
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.logic.path.pathtile.PathTile
import com.brarorio.pixelsoldiers.logic.path.pathtile.PathTileListOp
import com.brarorio.pixelsoldiers.tiles.TileObject

class BeatableEnemies(val army: OpArmy, val world: OpWorld) : BeatableEnemies_I {
    private val enemyStacksBeatable: ArrayList<ArmyStack>

    init {
        // Filled once here, so this instance does not see later changes to the world.
        this.enemyStacksBeatable = enemyStacksBeatableList(world)
    }

    private fun enemyStacksBeatableList(world: OpWorld): ArrayList<ArmyStack> {
        val enemyStacks = ArmyStack.getEnemyStacks(army.country, world)
        val enemyStacksBeatable = ArrayList<ArmyStack>()
        for (enemyStack in enemyStacks) {
            if (isCanAttack(enemyStack) && isHasReasonableChanceOfWinning(enemyStack)) {
                enemyStacksBeatable.add(enemyStack)
            }
        }
        return enemyStacksBeatable
    }

    /**
     * Compared as floats: an army with fire power 90 qualifies against a stack of 100 (90 >= 90)
     * but not against 101 (90.9).
     */
    private fun isHasReasonableChanceOfWinning(enemyArmyStack: ArmyStack): Boolean {
        val myStrength = army.firePowerForAutoBattle.toFloat()
        val enemyStrength = enemyArmyStack.getFirePowerForAutoBattle().toFloat()

        // Should this also take terrain into account?
        return myStrength >= enemyStrength * 0.9f
    }
    override fun size(): Int {
        return enemyStacksBeatable.size
    }

    private fun isCanAttack(enemyArmyStack: ArmyStack): Boolean {
        return enemyArmyStack.isCanAnyPartOfStackBeAttackedByArmy(army)
    }

    override fun isBeatableEnemyAtTile(tileObject: TileObject): Boolean {
        for (armyStack in enemyStacksBeatable) {
            if (armyStack.tileObject.isSamePosition(tileObject)) {
                return true
            }
        }
        return false
    }

    override fun getAllBeatableEnemies(): ArrayList<ArmyStack> {
        return enemyStacksBeatable
    }

    override fun getTileClosestBeatableEnemy(): TileObject {
        // Reads the army's own getBeatableEnemies result rather than this instance's list.
        val beatableEnemies = army.getBeatableEnemies(world)
        val possibleBeatableEnemies = beatableEnemies.getAllBeatableEnemies()
        var closestTile: TileObject = army.tileObject
        // Starts at the army's own tile with a large cost, so with no beatable enemies the army's
        // current tile is returned.
        var mpCostToClosestTile = 99999
        for (enemyStack in possibleBeatableEnemies) {
            val pathToClosestTile: PathTileListOp = army.getPathToTileWithoutBlocks(enemyStack.tileObject, world)
            val mpCost = pathToClosestTile.getMpCost()
            if (mpCost < mpCostToClosestTile) {
                // Only a strictly cheaper path replaces the target, so ties keep the earlier
                // stack; the tile kept is the furthest point on the path within maxMp.
                val tile: PathTile = pathToClosestTile.getFurthestPathTileInListWithinMaxMp(army.maxMp)
                closestTile = world.getTileObject(tile.x, tile.y)
                mpCostToClosestTile = mpCost
            }
        }
        return closestTile
    }

    /**
     * Matched by position, so any beatable stack on the same tile counts.
     */
    override fun isBeatableEnemy(armyStack: ArmyStack): Boolean {
        return isBeatableEnemyAtTile(armyStack.tileObject)
    }

}
