/*
 * Holds an optional movement-cost source, null until assigned, and a horizontal-movement flag that
 * starts false.
 */
package com.brarorio.operational.mapobject.movement.newpathing

import com.brarorio.pixelsoldiers.logic.path.mpcost.IMpCostAtTiles

class UnitMoveInfo {

    var mpCostAtTiles: IMpCostAtTiles? = null
    var isMovingHorizontally = false
}
