/*
 * Thin drawing layer for the operational world. Each method passes the shared OpRenderer to one
 * drawable: the map and its top layer, the map-object lists and their over-terrain pass, the tile
 * markers, or the battle-in-progress icons. No method calls another, so the caller sets the
 * drawing order.
 */
package com.brarorio.operational.world

import com.brarorio.operational.graphics.OpRenderer
import com.brarorio.operational.map.OpMap
import com.brarorio.operational.tilemarker.OpTileMarkerCollection
import com.brarorio.operational.tilemarker.battleinprogress.BattleInProgressCollection

class OpWorldRenderer(val world: OpWorld) {

    fun renderMap(opRenderer: OpRenderer, map: OpMap) {
        map.render(opRenderer)
    }

    fun renderMapTopLayer(opRenderer: OpRenderer, map: OpMap) {
        map.renderTopLayer(opRenderer)
    }

    fun renderLists(opRenderer: OpRenderer, lists: OpMapObjectLists) {
        lists.render(opRenderer)
    }

    fun renderListsOnTopOfTerrain(opRenderer: OpRenderer, lists: OpMapObjectLists) {
        lists.renderOnTopOfTerrain(opRenderer)
    }

    fun renderTileMarkerCollection(opRenderer: OpRenderer, tileMarkerCollection: OpTileMarkerCollection) {
        // Tile markers are drawn only while the world's turn is a human turn, so they are hidden
        // during non-human turns.
        if (world.opTurn.isHumanTurn()) tileMarkerCollection.render(opRenderer)
    }

    fun renderBattleInProgressIcons(opRenderer: OpRenderer, battleInProgressCollection: BattleInProgressCollection) {
        battleInProgressCollection.render(opRenderer)
    }
}
