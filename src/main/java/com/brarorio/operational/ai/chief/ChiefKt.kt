/*
 * Caps how many behaviour passes the chief runs per call.
 */
@file:JvmName("ChiefKt")

package com.brarorio.operational.ai.chief

const val MAX_TIMES_TO_RUN_BEHAVIOUR_ACTIONS = 100
