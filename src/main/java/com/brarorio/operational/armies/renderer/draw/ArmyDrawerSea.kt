/*
 * Draws sea armies as one vertical column of sprites. The column height comes from
 * OpArmyNumberOfSpritesToDisplay applied to numUnits, and the width is fixed at 1. Each copy is
 * positioned by SpriteWithinTilePositioner, with MultiSpriteOffsetterSea supplying shifts. Unlike
 * the land drawer, it reports true for centre-only placement.
 */
package com.brarorio.operational.armies.renderer.draw

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.OpArmyNumberOfSpritesToDisplay
import com.brarorio.operational.armies.renderer.MultiSpriteRenderInfo
import com.brarorio.operational.armies.renderer.position.MultiSpriteOffsetter
import com.brarorio.operational.armies.renderer.position.MultiSpriteOffsetterSea
import com.brarorio.operational.armies.renderer.position.SpriteWithinTilePositioner

class ArmyDrawerSea() : ArmyDrawer() {

    val spritePositioner = SpriteWithinTilePositioner()
    var numArmySpritesToDisplay = OpArmyNumberOfSpritesToDisplay()

    override fun setArmySpritePosition(info: MultiSpriteRenderInfo) {
        spritePositioner.setSpritePositionToCenterOfTile(info)
    }

    /**
     * A new MultiSpriteOffsetterSea is built on every access.
     */
    override val spriteOffsetter: MultiSpriteOffsetter
        get() = MultiSpriteOffsetterSea()

    override fun spritesToDisplayOnX(army: OpArmy): Int {
        return 1
    }

    /**
     * If the mapping returns 4, draw produces a 1 by 4 grid, so four copies.
     */
    override fun spritesToDisplayOnY(army: OpArmy): Int {
        return numArmySpritesToDisplay.getNumArmySpritesToDisplay(army.numUnits)
    }

    override fun getFlagOffsetX(numSprites: Int): Int {
        return 0
    }

    override fun getFlagOffsetY(numSprites: Int): Int {
        return 0
    }

    /**
     * Passed into MultiSpriteRenderInfo.justPlaceInCenter for the positioner to read.
     */
    override fun isJustPlaceInCenter(army: OpArmy): Boolean {
        return true
    }

}
