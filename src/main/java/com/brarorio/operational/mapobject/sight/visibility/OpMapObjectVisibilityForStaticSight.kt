/*
 * Reports the fixed sight distance it was constructed with, unchanged.
 */
package com.brarorio.operational.mapobject.sight.visibility

class OpMapObjectVisibilityForStaticSight(val sightDistance: Int) : OpMapObjectVisibility {

    override val maxVisibilityDistance: Int
        get() = sightDistance
}
