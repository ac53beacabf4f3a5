/*
 * Each TerrainType instance takes the next value of one counter shared by every subclass.
 */
package com.brarorio.pixelsoldiers.reference.terrain

open class TerrainType(s: String) {
    private val id: Int
    private val str: String

    companion object {
        private var nextId = 0
    }

    init {
        id = nextId++
        this.str = s
    }

}
