/*
 * Declares an empty class with no state or methods.
 */
package com.brarorio.operational.mapobject.movement.movetypes

class MoveAllowance {
}
