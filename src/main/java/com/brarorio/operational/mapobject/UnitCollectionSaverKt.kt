/*
 * Prefix of the Preferences key that stores a map object's unit count.
 */
package com.brarorio.operational.mapobject

const val NUM_UNITS_KEY: String = "NUM_UNITS_IN_ARMY_"
