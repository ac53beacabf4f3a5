/*
 * Declares one package-level constant, the maximum retreat amount.
 */
package com.brarorio.operational.optotactical.afterbattle

const val RETREAT_AMOUNT_MAX = 10
