/*
 * A yes/no test that compares a candidate unit with a base unit.
 */
package com.brarorio.pixelsoldiers.level.unitcollection

import com.brarorio.pixelsoldiers.unit.Unit

interface UnitCollectionCondition {

    fun isConditionsReached(baseUnit: Unit, unitToTest: Unit): Boolean
}
