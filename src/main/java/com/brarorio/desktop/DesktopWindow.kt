/*
 * Fixed desktop window settings: a 1280 by 720 size, a position of 50, 40, and a centring flag set
 * to false.
 */
package com.brarorio.desktop

object DesktopWindow {

    const val isDesktopWindowCentral = false
    const val desktopResolutionWidth = 1280
    const val desktopResolutionHeight = 720
    const val DESKTOP_WINDOW_POSITION_X = 50
    const val DESKTOP_WINDOW_POSITION_Y = 40

}
