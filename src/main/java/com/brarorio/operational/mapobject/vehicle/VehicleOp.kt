/*
 * Contract for a vehicle: boarding a map object, leaving it, and reacting after each move.
 */
package com.brarorio.operational.mapobject.vehicle

import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld

abstract class VehicleOp {
    abstract fun justMoved(world: OpWorld)

    abstract fun getIn(opMapObject: OpMapObject)

    abstract fun getOut()
}
