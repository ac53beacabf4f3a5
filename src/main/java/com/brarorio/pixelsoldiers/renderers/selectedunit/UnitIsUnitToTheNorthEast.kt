/*
 * Tests diagonal adjacency to the north-east: true only when unitChecking is one tile greater in
 * both x and y, e.g. (4,2) against (5,3).
 */
package com.brarorio.pixelsoldiers.renderers.selectedunit

import com.brarorio.pixelsoldiers.unit.Unit

class UnitIsUnitToTheNorthEast : UnitCheck {
    override fun check(unit: Unit, unitChecking: Unit): Boolean {
        var isUnit = false
        if (unit.position.x + 1 != unitChecking.position.x) {
            isUnit = false
        } else if (unit.position.y + 1 != unitChecking.position.y) {
            isUnit = false
        } else {
            isUnit = true
        }
        return isUnit
    }
}
