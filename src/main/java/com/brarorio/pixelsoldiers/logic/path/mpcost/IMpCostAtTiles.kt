/*
 * The contract for the movement-point cost of stepping onto a tile, with a replaceable blocker
 * deciding which tiles cost the impassable value.
 */
package com.brarorio.pixelsoldiers.logic.path.mpcost

import com.brarorio.operational.mapobject.movement.newpathing.Node
import com.brarorio.pixelsoldiers.logic.path.block.ITileBlockedChecker

interface IMpCostAtTiles {
    /**
     * Unpacks both node positions and defers to getMPAtTile, so implementers only supply the
     * coordinate form.
     */
    fun mpCostBetweenConnectedNodes(fromNode: Node, toNode: Node): Int {
        return getMPAtTile(fromNode.pos.x, fromNode.pos.y, toNode.pos.x, toNode.pos.y)
    }

    fun getMPAtTile(x0: Int, y0: Int, x1: Int, y1: Int): Int

    fun setBlocker(tileBlockedChecker: ITileBlockedChecker)
}
