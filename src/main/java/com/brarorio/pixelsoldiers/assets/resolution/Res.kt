/*
 * Screen-size helpers for the UI. Sizes always get a 1.5 multiplier, and off desktop they also
 * scale by the screen height over a 720 reference. Percentage helpers multiply by the back-buffer
 * size off desktop, or by a fixed 1280 by 720 on desktop.
 */
package com.brarorio.pixelsoldiers.assets.resolution

import com.badlogic.gdx.Application
import com.badlogic.gdx.Gdx

val width: Int
    get() {
        return Gdx.graphics.backBufferWidth
    }

val height: Int
    get() {
        return Gdx.graphics.backBufferHeight
    }

private fun getUiModifier(): Float {
    return 1.5f
}

// Off desktop, sizes scale with the screen height relative to 720
fun getSizeAdaptable(programmedSize: Float): Float {
    return if (Gdx.app.type != Application.ApplicationType.Desktop) {
        // For example, a height of 1080 and a size of 10 give 1080 * 15 / 720 = 22.5.
        Gdx.graphics.height * (programmedSize * getUiModifier()) / 720
    } else {
        getSizeUnadaptable(programmedSize)
    }
}

fun getSizeUnadaptable(programmedSize: Float): Float {
    return programmedSize * getUiModifier()
}

fun getVirtualPercentWidth(percent: Float): Float {
    val dpi = if (Gdx.app.type != Application.ApplicationType.Desktop) { width } else {
        1280
    }
    // The argument is multiplied directly, so on desktop 0.5 gives 640.
    return dpi * percent
}

fun getVirtualPercentHeight(percent: Float): Float {
    val dpi = if (Gdx.app.type != Application.ApplicationType.Desktop) { height } else {
        720
    }
    return dpi * percent
}
