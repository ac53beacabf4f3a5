/*
 * Draws land armies as one horizontal row of sprites. The row length comes from
 * OpArmyNumberOfSpritesToDisplay applied to numUnits, and the row height is fixed at 1. Each copy
 * is placed by SpriteWithinTilePositioner relative to the tile centre, with
 * MultiSpriteOffsetterArmy supplying per-copy shifts. The flag offsets are zero, and centring-only
 * placement is off.
 */
package com.brarorio.operational.armies.renderer.draw

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.OpArmyNumberOfSpritesToDisplay
import com.brarorio.operational.armies.renderer.MultiSpriteRenderInfo
import com.brarorio.operational.armies.renderer.position.MultiSpriteOffsetter
import com.brarorio.operational.armies.renderer.position.MultiSpriteOffsetterArmy
import com.brarorio.operational.armies.renderer.position.SpriteWithinTilePositioner

class ArmyDrawerLand() : ArmyDrawer() {

    val spritePositioner = SpriteWithinTilePositioner()
    var armySpriteToDisplay = OpArmyNumberOfSpritesToDisplay()

    override fun setArmySpritePosition(info: MultiSpriteRenderInfo) {
        spritePositioner.setSpritePositionToCenterOfTile(info)
    }

    /**
     * The getter builds a new offsetter on each access; draw reads it once per army.
     */
    override val spriteOffsetter: MultiSpriteOffsetter
        get() = MultiSpriteOffsetterArmy()

    /**
     * If the mapping returns 3 for this army, draw produces a 3 by 1 grid, so three copies.
     */
    override fun spritesToDisplayOnX(army: OpArmy): Int {
        return armySpriteToDisplay.getNumArmySpritesToDisplay(army.numUnits)
    }

    override fun spritesToDisplayOnY(army: OpArmy): Int {
        return 1
    }

    override fun getFlagOffsetX(numSprites: Int): Int {
        return 0
    }

    override fun getFlagOffsetY(numSprites: Int): Int {
        return 0
    }

    /**
     * False lets the positioner spread the copies instead of stacking them at the centre.
     */
    override fun isJustPlaceInCenter(army: OpArmy): Boolean {
        return false
    }

}
