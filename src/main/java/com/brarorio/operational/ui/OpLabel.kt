/*
 * Label fixed to the operational label style, with word wrapping set from the constructor and off
 * by default.
 */
package com.brarorio.operational.ui

import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.brarorio.pixelsoldiers.assets.style.Styles

open class OpLabel(string: String = "", wrap: Boolean = false) : Label(string, Styles.labelStyles.getLabelStyleOp()) {


    init {
        setWrap(wrap)
    }
}
