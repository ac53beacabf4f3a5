/*
 * Marker interface with no members; ArmiesNearby implements it.
 */
package com.brarorio.operational.ai.armysituation

interface Nearby {
}
