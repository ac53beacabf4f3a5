/*
 * Declares the maximum sight distance a map object reports, with a normal value of 3.
 */
package com.brarorio.operational.mapobject.sight.visibility

interface OpMapObjectVisibility {
    val maxVisibilityDistance: Int
}

const val NORMAL_OP_MAP_OBJECT_VISIBILITY = 3
