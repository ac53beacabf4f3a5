/*
 * Contract for testing one fixed grid offset between two units.
 */
package com.brarorio.pixelsoldiers.renderers.selectedunit

import com.brarorio.pixelsoldiers.unit.Unit

interface UnitCheck {
    fun check(
        unit: Unit,
        unitChecking: Unit
    ): Boolean
}
