/*
 * Raises the trench at a position by a given amount, or adds a new tile starting at that amount
 * when none exists there.
 */
package com.brarorio.pixelsoldiers.entities.trench

import com.brarorio.pixelsoldiers.datatypes.point.PointJP

class TrenchLevelChanger(val trenchTileCollection: TrenchTileCollection) {
    fun incrementTrenchLevelAtPosition(pos: PointJP, incrementLevelBy: Int) {
        val trench = trenchTileCollection.getTrench(pos)
        if (trench != null) {
            trench.incrementLevel(incrementLevelBy)
        } else {
            trenchTileCollection.add(TrenchTile(pos, incrementLevelBy))
        }
    }
}
