/*
 * Abstract source of the grass and winter tile ids that terrain replacers use.
 */
package com.brarorio.pixelsoldiers.level.tilereplacer

abstract class TileIds {
    abstract fun getGrassIds(): IntArray
    abstract fun getWinterGrassId(): Int
    abstract fun getWinterTreeFrontId(): Int
    abstract fun getWinterTreeBackId(): Int
}
