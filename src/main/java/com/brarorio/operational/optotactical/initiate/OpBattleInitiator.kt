/*
 * Sends battle and terrain-inspection requests from the operational map as posts through the
 * SortingOffice singleton. It also checks that a tile lies within the grid before the view
 * switches to it.
 */
package com.brarorio.operational.optotactical.initiate

import com.brarorio.operational.battle.battlebuilder.BattleBuilder
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.post.letters.PostAutomatedBattle
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class OpBattleInitiator {

    fun postAutomatedBattleByPlayer(battleBuilder: BattleBuilder) {
        SortingOffice.getInstance().sendPost(PostAutomatedBattle(battleBuilder))
    }

    fun playerChoseToGoToTiledBattleWithTheseTwoUnits(battleBuilder: BattleBuilder) {
        SortingOffice.getInstance().sendPost(Posts.PlayerChoseToGoToTiledBattleWithTheseTwoUnits(battleBuilder))
    }

    fun playerChoseToGoToCheckTheTiledTerrainHereInBattleView(tileObject: TileObject) {
        SortingOffice.getInstance().sendPost(Posts.PlayerChoseToGoToCheckTheTiledTerrainHereInBattleView(tileObject))
    }

    /**
     * Returns true exactly when the tile is inside the world's tile grid; nothing else is checked.
     */
    fun isCanGotoGameStateAtThisTile(tileObject: TileObject, opWorld: OpWorld): Boolean{
        if (opWorld.tileGrid.isInBounds(tileObject)) {
            return true
        }
        return false
    }

}
