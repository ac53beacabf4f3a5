/*
 * Holds one fixed unit count, three, used as a capital-safety threshold.
 */
package com.brarorio.operational.ai.behaviors.chief.newarmy.city

class AiCityConstants {
    val numUnitsToKeepAtCapitalForItNotToBeInDanger = 3
}
