/*
 * Predicate that decides whether a tested unit qualifies relative to a base unit.
 */
package com.brarorio.pixelsoldiers.level.unitcollection.condition

import com.brarorio.pixelsoldiers.unit.Unit

interface UnitCollectionCondition {
    fun isConditionsReached(baseUnit: Unit, unitToTest: Unit): Boolean
}
