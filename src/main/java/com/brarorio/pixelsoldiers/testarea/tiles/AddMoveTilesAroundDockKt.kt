/*
 * Holds the radius that getDockLoadingTiles passes to the tile-distance search; visible only
 * within this module.
 */
@file:JvmName("AddMoveTilesAroundDockKt")

package com.brarorio.pixelsoldiers.testarea.tiles

internal const val RADIUS_AROUND_DOCK_TO_LOAD_ONTO_SHIPS = 1
