/*
 * Named road tile codes; 13, 14 and 16 reappear in TerrainObjectList's tables.
 */
package com.brarorio.pixelsoldiers.reference.terrain

const val ROAD_UP_ID = 13
const val ROAD_CORNER_TO_RIGHT = 14
const val ROAD_CROSS = 16
const val ROAD_T = 20
