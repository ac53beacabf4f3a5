package com.brarorio.pixelsoldiers.unit.graphics.gunsmoke

import com.badlogic.gdx.graphics.g2d.Sprite
import com.brarorio.pixelsoldiers.unit.Unit

class GunFireArtillery(private var gunSmokeRenderer: GunFire) {
    fun fire(unit: Unit, spriteBig: Sprite) {
        // Draws only while gunSmokeTime is positive. Smoke is set off for target 0 first and 0f
        // is passed.
        if (unit.gunSmokeTime > 0) {
            unit.setOffSmoke(0)
            gunSmokeRenderer.renderGunSmoke(unit, spriteBig, 0f)
        }
    }
}
