/*
 * Tests adjacency one tile south, with y growing upward: true only when the x values match and
 * unitChecking's y is one less, e.g. (4,2) against (4,1).
 */
package com.brarorio.pixelsoldiers.renderers.selectedunit

import com.brarorio.pixelsoldiers.unit.Unit

class UnitIsUnitToTheSouth : UnitCheck {
    override fun check(unit: Unit, unitChecking: Unit): Boolean {
        var isUnit = false
        if (unit.position.x + 0 != unitChecking.position.x) {
            isUnit = false
        } else if (unit.position.y - 1 != unitChecking.position.y) {
            isUnit = false
        } else {
            isUnit = true
        }
        return isUnit
    }
}
