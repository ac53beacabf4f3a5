/*
 * Draws a unit's flag sprite at its tile as a reinforcement marker. A semi-transparent shadow from
 * the shared white-pixel sprite goes down first, then the flag is drawn over it.
 */
package com.brarorio.pixelsoldiers.renderers.reinforcments

import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.unit.Unit

class DrawReinforcementFlag {

    fun drawUnitFlag(unit: Unit, batch: Batch) {
        val flag: Sprite? = unit.sprites.flag.sprite
        if(flag != null) {
            drawFlag(flag, unit, batch)
        }
    }

    private fun drawFlag(sp: Sprite, unit: Unit, batch: Batch) {
        val whitePixel = Assets.whitePixelShadow!!
        setReinforcementFlagSpriteSize(whitePixel, unit.position.x, unit.position.y)
        // Translating after setBounds shifts the shadow one pixel right and one down (y grows
        // upward), so it peeks out beside the flag.
        whitePixel.translate(1f,-1f)
        whitePixel.setAlpha(0.7f)
        whitePixel.draw(batch)

        setReinforcementFlagSpriteSize(sp, unit.position.x, unit.position.y)
        sp.draw(batch)
    }
}
