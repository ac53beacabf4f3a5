/*
 * A tile blocker that never blocks: both the pass-through and the finishing checks return false
 * for every tile, so movement costs come from terrain alone.
 */
package com.brarorio.pixelsoldiers.logic.path.block

class TileBlockedCheckerIgnoreObjectsThatBlock : ITileBlockedChecker {
    override fun isTileBlockingFinishingOnTile(x: Int, y: Int): Boolean {
        return false
    }

    override fun isTileBlockingPassThrough(x: Int, y: Int): Boolean {
        return false
    }

}
