/*
 * The random map is 4 by 3 segments of 7 by 7 tiles, which gives 28 by 21 tiles.
 */
package com.brarorio.operational.map.randommap

/**
 * Practice for procedural generation
 */

const val RANDOM_TILED_MAP_W = 28
const val RANDOM_TILED_MAP_H = 21
const val PG_TERRAIN_SEGMENTS_ACROSS = 4
const val PG_TERRAIN_SEGMENTS_UP = 3
const val PG_TERRAIN_SEGMENT_W = 7
const val PG_TERRAIN_SEGMENT_H = 7
