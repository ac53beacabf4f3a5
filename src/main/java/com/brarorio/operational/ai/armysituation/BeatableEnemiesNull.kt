package com.brarorio.operational.ai.armysituation

import com.brarorio.operational.armies.ArmyStack
import com.brarorio.pixelsoldiers.tiles.TileObject

class BeatableEnemiesNull : BeatableEnemies_I {

    override fun isBeatableEnemyAtTile(tileObject: TileObject): Boolean {
        return false
    }

    override fun getAllBeatableEnemies(): ArrayList<ArmyStack> {
        return ArrayList<ArmyStack>()
    }

    override fun getTileClosestBeatableEnemy(): TileObject {
        // Returns a new tile at 0,0 rather than null; a size of 0 is how callers can tell there is
        // no target.
        return TileObject(0,0)
    }

    override fun isBeatableEnemy(armyStack: ArmyStack): Boolean {
        return false
    }

    override fun size(): Int {
        return 0
    }
}
