/*
 * Sorts one unit move into one of four kinds once, in the constructor, by looking the target tile
 * up in the unit's normal, rush and rail tile lists. The stored kind then decides whether the move
 * counts as rushing and which disorder speech bubble fits. The one-argument constructor passes
 * -1,-1, which always yields NORMAL, so it serves callers with no target tile.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant

import com.brarorio.pixelsoldiers.logic.SpeechBubble
import com.brarorio.pixelsoldiers.unit.Unit
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList

class MoveType {
    private val x: Int
    private val y: Int
    private val unit: Unit
    private val moveType: Int

    constructor(x: Int, y: Int, unit: Unit) {
        this.x = x
        this.y = y
        this.unit = unit
        // Any negative coordinate skips the list lookups and gives NORMAL.
        this.moveType = if (x >= 0 && y >= 0) {
            // Checks run in priority order. Rail-only units are always RAIL_NORMAL. A tile on the
            // rail list but not the normal list is RAIL_RUSH. Otherwise a quick-marching unit
            // whose tile is rushable but not normally reachable is RUSH.
            if (unit.isRailOnly()) RAIL_NORMAL
            else if (isRailMove(x, y, unit)) RAIL_RUSH
            else if (isRushMove(x, y, unit)) RUSH
            else NORMAL
        } else NORMAL
    }

    constructor(unit: Unit) : this(-1, -1, unit)

    val speechBubbleTypeForDisorder: SpeechBubble.SpeechBubbleType
        get() {
            // Main type 6 is tested first, so it gets the vehicle bubble even on a RAIL_RUSH move.
            if (unit.getMainType() == 6) {
                return SpeechBubble.SpeechBubbleType.RUSH_DISORDER_VEHICLE
            } else if (moveType == RAIL_RUSH) {
                return SpeechBubble.SpeechBubbleType.RUSH_DISORDER_RAIL
            } else {
                return SpeechBubble.SpeechBubbleType.RUSH_DISORDER
            }
        }

    val moveListForMove: UnitMoveList
        get() {
            // Uses the stored coordinates, which are -1,-1 when the one-argument constructor was
            // used.
            return unit.getMoveListForMove(this.x, this.y)
        }

    fun isRushing(): Boolean {
        // RAIL_NORMAL is not rushing, even though it is a rail move.
        return moveType == RUSH || moveType == RAIL_RUSH
    }

    private fun isRailMove(x: Int, y: Int, unit: Unit): Boolean {
        return isMovingToRailTile(x, y, unit)
    }

    private fun isRushMove(x: Int, y: Int, unit: Unit): Boolean {
        return unit.isQuickMarch() && isMovingToRushTile(x, y, unit)
    }

    private fun isMovingToRushTile(x: Int, y: Int, unit: Unit): Boolean {
        // A tile also on the normal list never counts as a rush tile, so plain reach always wins.
        return isOnRushList(x, y, unit)
                && !isOnNormalList(x, y, unit)
    }

    private fun isMovingToRailTile(x: Int, y: Int, unit: Unit): Boolean {
        return isOnRailList(x, y, unit)
                && !isOnNormalList(x, y, unit)
    }

    private fun isOnRailList(x: Int, y: Int, unit: Unit): Boolean {
        return unit.unitMoveLists.tilesRailable.isInList(x, y)
    }

    private fun isOnNormalList(x: Int, y: Int, unit: Unit): Boolean {
        return unit.unitMoveLists.tilesMoveable.isInList(x, y)
    }

    private fun isOnRushList(x: Int, y: Int, unit: Unit): Boolean {
        return unit.unitMoveLists.tilesRushable.isInList(x, y)
    }

    companion object {
        private const val NORMAL: Int = 0
        private const val RUSH: Int = 1
        private const val RAIL_NORMAL: Int = 2
        private const val RAIL_RUSH: Int = 3
    }
}
