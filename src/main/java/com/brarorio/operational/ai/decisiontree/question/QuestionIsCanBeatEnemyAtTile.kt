/*
 * Asks BeatableEnemies, built fresh from the army and world on every call, whether the enemy at
 * the fixed tile can be beaten by that army.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.ai.armysituation.BeatableEnemies
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class QuestionIsCanBeatEnemyAtTile(val tileObject: TileObject) : NodeQuestion {
    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        return BeatableEnemies(army, world).isBeatableEnemyAtTile(tileObject)
    }
}
