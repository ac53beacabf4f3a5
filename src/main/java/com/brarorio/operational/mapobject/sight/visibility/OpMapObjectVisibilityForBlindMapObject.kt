/*
 * Reports a sight distance of zero for every instance.
 */
package com.brarorio.operational.mapobject.sight.visibility

class OpMapObjectVisibilityForBlindMapObject : OpMapObjectVisibility {


    override val maxVisibilityDistance: Int
        get() = 0
}
