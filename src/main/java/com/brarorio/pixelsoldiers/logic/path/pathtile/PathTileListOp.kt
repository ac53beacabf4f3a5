/*
 * Keeps path steps in insertion order and derives route totals from each step's cost from the
 * previous tile.
 */
package com.brarorio.pixelsoldiers.logic.path.pathtile

import com.badlogic.gdx.utils.Array
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.logic.path.PointJpPath
import com.brarorio.pixelsoldiers.reference.terrain.Terrain

class PathTileListOp {

    private val list = Array<PathTile>()

    fun add(pathTile: PathTile){
        list.add(pathTile)
    }

    fun getMpCost(): Int {
        var mpCost = 0
        for(pathTile in list){
            mpCost += pathTile.mpCostFromLastTile
        }
        return mpCost
    }

    fun getPointJpPath(): PointJpPath {
        val pointJpPath = PointJpPath()
        for(pathTile in list){
            pointJpPath.add(PointJP(pathTile.x, pathTile.y))
        }
        return pointJpPath
    }

    /**
     * Returns the last step whose running cost total stays within maxMp; costs 0,2,3 with maxMp 4
     * give totals 0,2,5, so the second step is returned. The first step is returned even when its
     * cost alone exceeds maxMp, and an empty list yields a new tile at 0,0 with cost 0.
     */
    fun getFurthestPathTileInListWithinMaxMp(maxMp: Int): PathTile {
        if(list.size < 1){
            return PathTile(0, 0, 0)
        }
        var previousPathTile = list[0]
        var mpCostSoFar = 0
        for(pathTile in list){
            mpCostSoFar += pathTile.mpCostFromLastTile
            if(mpCostSoFar > maxMp){
                return previousPathTile
            }
            previousPathTile = pathTile
        }
        return previousPathTile
    }

    /**
     * A summed cost exactly equal to the impassable value already counts as impassable.
     */
    fun isPathPassable(): Boolean {
        return getMpCost() < Terrain.getImpassable()
    }

}
