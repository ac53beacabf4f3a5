/*
 * Country-tagged zone tile; x and y read through to the stored PointJP position.
 */
package com.brarorio.pixelsoldiers.level.zones

import com.brarorio.pixelsoldiers.datatypes.point.PointJP

class ZoneTile( x: Int, y: Int, val country: Int) {

    val position = PointJP(x, y)
    val x: Int
    get() {
        return position.x
    }

    val y: Int
    get() {
        return position.y
    }
}
