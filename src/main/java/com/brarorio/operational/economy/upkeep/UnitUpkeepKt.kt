/*
 * The share of a unit's points charged as upkeep: 250 becomes 25.
 */
@file:JvmName("UnitUpkeepKt")

package com.brarorio.operational.economy.upkeep

const val FRACTION_OF_UNIT_FOR_UPKEEP: Float = 0.1f
