/*
 * Picks the current animation frame for an army. The object's isOnLand flag selects the land or
 * sea animation set. That set is looked up by country id in the shared Assets store, and the frame
 * is taken at the given state time.
 */
package com.brarorio.operational.armies.renderer.spritegetter

import com.badlogic.gdx.graphics.g2d.Sprite
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite

class ArmySpriteGetter {

    fun getSprite(army: OpArmy, stateTime: Double): Sprite? {
        val animatedSprite = getAnimatedSprite(army)
        // Returns null when no animation exists for the country. Otherwise it passes 0 as the
        // second getKeyFrame argument.
        return animatedSprite?.getKeyFrame(stateTime, 0)
    }

    private fun getAnimatedSprite(army: OpMapObject): AnimateSprite? {
        return if (army.isOnLand) Assets.opArmySprites.getCountryArmyAnimatedSpritesLand(getCountryId(army))
            else Assets.opArmySprites.getCountryArmyAnimatedSpritesSea(getCountryId(army))
    }

    private fun getCountryId(army: OpMapObject): Int {
        return army.country.id
    }

}
