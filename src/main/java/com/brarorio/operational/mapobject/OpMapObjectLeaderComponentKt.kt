/*
 * Default cap on the leaders one map object may hold: one.
 */
@file:JvmName("OpMapObjectLeaderComponentKt")

package com.brarorio.operational.mapobject

const val MAX_LEADERS_ALLOWED_FOR_ARMY_DEFAULT = 1
