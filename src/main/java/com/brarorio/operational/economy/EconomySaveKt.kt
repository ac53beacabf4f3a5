/*
 * These suffixes are appended to the per-index prefix to form the points and country keys.
 */
package com.brarorio.operational.economy

internal const val POINTS_KEY = "_POINTS"
internal const val COUNTRY_KEY = "_COUNTRY"
