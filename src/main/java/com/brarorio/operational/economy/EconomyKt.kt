/*
 * This is the starting balance for an Economy constructed without an explicit points value.
 */
package com.brarorio.operational.economy

const val ECONOMY_POINTS_AT_START = 500
