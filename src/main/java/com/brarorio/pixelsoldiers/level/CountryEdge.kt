/*
 * Integer codes 0 to 3 for north, south, east and west.
 */
package com.brarorio.pixelsoldiers.level

const val NORTH: Int = 0
const val SOUTH: Int = 1
const val EAST: Int = 2
const val WEST: Int = 3
