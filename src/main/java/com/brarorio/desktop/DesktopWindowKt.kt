/*
 * Top-level resolution modifier of 1.0, reachable from Java as a static on DesktopWindowKt.
 */
@file:JvmName("DesktopWindowKt")

package com.brarorio.desktop

const val DESKTOP_RESOLUTION_MODIFIER = 1.0f
