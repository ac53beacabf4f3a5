/*
 * Names the unit types as string constants and gathers them, in declaration order, into the array
 * all.
 */
package com.brarorio.pixelsoldiers.settings.sandboxid

const val Skirmisher_String = "Skirmisher"
const val Infantry_String = "Infantry"
const val Cavalry_String = "Cavalry"
const val Artillery_String = "Artillery"
const val Warship_String = "Warship"
const val Aircraft_String = "Aircraft"
const val Hq_String = "HQ"
const val Train_String = "Armoured Train"

/**
 * Holds eight entries; two of them read differently from their constant names: HQ and Armoured
 * Train.
 */
val all = arrayOf(
        Skirmisher_String,
        Infantry_String,
        Cavalry_String,
        Artillery_String,
        Warship_String,
        Aircraft_String,
        Hq_String,
        Train_String
)
