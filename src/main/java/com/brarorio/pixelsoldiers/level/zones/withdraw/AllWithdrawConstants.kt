/*
 * Turn number from which withdrawal is allowed, compared with >= against the current turn.
 */
package com.brarorio.pixelsoldiers.level.zones.withdraw

const val TURN_BEFORE_CAN_RETREAT = 5
