/*
 * Holds the tile position where drawing of the current map segment starts. PlacePgTiles moves it
 * to each segment and shares it with its terrain collections. The random version reads two numbers
 * from the stack, one for x and then one for y.
 */
package com.brarorio.operational.map.randommap.mapmaker

import com.brarorio.operational.map.randommap.PG_TERRAIN_SEGMENT_H
import com.brarorio.operational.map.randommap.PG_TERRAIN_SEGMENT_W
import com.brarorio.operational.map.randommap.proceduralgen.StackOfRandomNumbersForSquare

class MapOrient(
    private val highestRandomNumber: Int,
    private val randNumbersForSquare: StackOfRandomNumbersForSquare
) {
    internal var x = 0
    internal var y = 0
    private val maxDistanceFromLowerLeftOfSegmentToStartDrawing: Float = 0.5f

    fun setOrientForSegmentNoRandom(segmentX: Int, segmentY: Int) {
        x = segmentX * PG_TERRAIN_SEGMENT_W
        y = segmentY * PG_TERRAIN_SEGMENT_H
    }

    /**
     * An offset is at most half a segment: with highestRandomNumber 100 and a draw of 60, randX
     * gives 0.6 × 7 × 0.5 = 2.1, which truncates to 2 tiles.
     */
    fun setOrientForSegmentWithRandom(segmentX: Int, segmentY: Int) {
        x = segmentX * PG_TERRAIN_SEGMENT_W + randX().toInt()
        y = segmentY * PG_TERRAIN_SEGMENT_H + randY().toInt()
    }

    private fun randX(): Float {
        return (randNumbersForSquare.nextRandomNum.toFloat() /
                highestRandomNumber) * PG_TERRAIN_SEGMENT_W * maxDistanceFromLowerLeftOfSegmentToStartDrawing
    }

    private fun randY(): Float {
        return (randNumbersForSquare.nextRandomNum.toFloat() /
                highestRandomNumber) * PG_TERRAIN_SEGMENT_H * maxDistanceFromLowerLeftOfSegmentToStartDrawing
    }
}
