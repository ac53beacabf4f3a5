/*
 * Greys out a unit's sprite image when that unit is locked behind an unpaid DLC pay wall. Unlocked
 * units keep whatever colour the image already has, because nothing resets it here.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.box

import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.brarorio.pixelsoldiers.xml.unit.UnitXml

class ColourDlcSand {
    fun setColourForSpriteBasedOnIfDlcPaid(unitXml: UnitXml, image: Image) {
        if (isUnpaidDlc(unitXml)) {
            setToDlcUnpaidColour(image)
        }
    }

    private fun isUnpaidDlc(unitXml: UnitXml): Boolean {
        return unitXml.isUnitDlcPayWallLocked
    }

    private fun setToDlcUnpaidColour(image: Image) {
        image.setColor(0.3f, 0.3f, 0.3f, 1f)
    }
}
