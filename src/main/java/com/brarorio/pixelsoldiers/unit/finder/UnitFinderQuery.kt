/*
 * Predicate deciding whether a possibly null unit matches, given the game world.
 */
package com.brarorio.pixelsoldiers.unit.finder

import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

interface UnitFinderQuery {
    fun isUnitMatches(gameWorld: GameWorld, unit: Unit?): Boolean
}
