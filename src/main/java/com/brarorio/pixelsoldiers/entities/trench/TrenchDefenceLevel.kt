/*
 * Fire defence grows linearly with trench level: level 3 gives 0.24.
 */
package com.brarorio.pixelsoldiers.entities.trench

const val DEFENCE_PER_TRENCH_LEVEL = .08f

fun getFireDefenceFromTrenchLevel(level: Int): Float = level * DEFENCE_PER_TRENCH_LEVEL
