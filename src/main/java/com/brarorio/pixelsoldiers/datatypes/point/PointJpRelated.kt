package com.brarorio.pixelsoldiers.datatypes.point

/*
Exposes the coordinates of a point scaled by fixed width and height multipliers.
 */
class PointJpRelated(private var pointJP: PointJP, private val widthMultiplier: Int, private val heightMultiplier: Int) {

    fun relateToPosition(pointJP: PointJP) {
        this.pointJP = pointJP
    }

    /**
     * Computed on every read, so later changes to the point show here. For example, (3,2) with
     * multipliers 16 and 8 gives x 48 and y 16.
     */
    val x: Int
        get() = pointJP.x * widthMultiplier

    val y: Int
        get() = pointJP.y * heightMultiplier
}
