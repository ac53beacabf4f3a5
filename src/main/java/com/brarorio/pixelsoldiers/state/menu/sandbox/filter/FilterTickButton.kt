/*
 * Base for checkbox-styled tick buttons in the sandbox filter table. Each subclass decides whether
 * its box should be ticked and which event a click fires.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.filter

import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.pixelsoldiers.assets.style.Styles
import com.brarorio.pixelsoldiers.state.message.EventJp

abstract class FilterTickButton {
    val opButton = OpButton("")

    init {
        opButton.setStyle(Styles.textButtonStyles.getTextButtonStyleCheckBoxSimple())
        opButton.setProgrammaticChangeEvents(false)
    }

    abstract fun isShouldBeTicked(): Boolean
    abstract fun getTickButtonEvent(): EventJp
}
