/*
 * Holds a vector and reports its coordinates scaled by fixed width and height multipliers,
 * computed again on each read.
 */
package com.brarorio.pixelsoldiers.datatypes.point

import com.badlogic.gdx.math.Vector2

class Vector2Related(private var vector: Vector2, private val widthMultiplier: Int, private val heightMultiplier: Int) {

    /**
     * Replaces the held vector, so later reads of x and y follow the new one.
     */
    fun relateToPosition(vector: Vector2) {
        this.vector = vector
    }

    val x: Float
        get() = vector.x * widthMultiplier

    val y: Float
        get() = vector.y * heightMultiplier
}
