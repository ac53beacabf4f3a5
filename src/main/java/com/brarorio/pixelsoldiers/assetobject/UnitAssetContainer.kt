/*
 * Groups the sprites and animations for one unit, identified by country, name and type name, with
 * most graphics kept as a plain and a marsh variant. Paired setters store both variants together,
 * and the terrain-aware getters choose between them with Marshlands.isMarsh. dispose hands the
 * stored sprites to AssetDisposal for release. The companion lookup scans
 * Assets.unitAssetContainers for a matching container. If none matches, it falls back to a match
 * that ignores country and then to an empty UnitAssetContainerNull, so callers always get a
 * non-null container.
 */
package com.brarorio.pixelsoldiers.assetobject

import com.badlogic.gdx.graphics.g2d.Sprite
import com.brarorio.pixelsoldiers.assets.AssetDisposal
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.reference.terrain.Marshlands
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite
import com.brarorio.pixelsoldiers.uihelpers.AnimateSpriteNull
import com.brarorio.pixelsoldiers.uihelpers.SpriteNull

open class UnitAssetContainer(var country: String, var name: String, var typeName: String) {

    var animateSprite: AnimateSprite? = null
    var animateSpriteMarsh: AnimateSprite? = null

    var animateSpriteAlternate: AnimateSprite? = null
    var animateSpriteAlternateMarsh: AnimateSprite? = null

    var animateSpriteStandardBearer: AnimateSprite? = null
    var animateSpriteStandardBearerMarsh: AnimateSprite? = null

    var animateSpriteBig: AnimateSprite? = null
    var animateSpriteBigMarsh: AnimateSprite? = null

    /**
     * Unlike the nullable fields above, these start as AnimateSpriteNull placeholders, so their
     * type is non-nullable.
     */
    var animateSpriteSide: AnimateSprite = AnimateSpriteNull()
    var animateSpriteSideMarsh: AnimateSprite = AnimateSpriteNull()

    var animateSpriteMenuMarch: AnimateSprite = AnimateSpriteNull()

    var animateSpriteUp: AnimateSprite = AnimateSpriteNull()
    var animateSpriteUpMarsh: AnimateSprite = AnimateSpriteNull()

    var spriteBig: Sprite? = null
    var spriteBigMarsh: Sprite? = null

    var spriteInfantryWeapon: Sprite = SpriteNull()
    var spriteInfantryWeaponAlternate: Sprite = SpriteNull()

    /**
     * Stays an empty array until the dead-state sprites are assigned.
     */
    var spriteDead: Array<Sprite> = emptyArray()

    var aircraftShadowAir: Sprite? = null
    var aircraftShadowGround: Sprite? = null

    /**
     * Picks the marsh variant only when Marshlands.isMarsh reports the terrain as marsh; either
     * result may be null if setAnimateSpriteBig was never called.
     */
    fun getAnimateSpriteBig(terrain: Int): AnimateSprite? {
        return if (!Marshlands.isMarsh(terrain)) animateSpriteBig
        else animateSpriteBigMarsh
    }

    fun setAnimateSpriteBig(animateSpriteBig: AnimateSprite, animateSpriteBigMarsh: AnimateSprite) {
        this.animateSpriteBig = animateSpriteBig
        this.animateSpriteBigMarsh = animateSpriteBigMarsh
    }

    fun getSpriteBig(terrain: Int): Sprite? {
        return if (!Marshlands.isMarsh(terrain)) spriteBig
        else spriteBigMarsh
    }

    /**
     * Takes both variants at once so that getSpriteBig has a value for either terrain case.
     */
    fun setSpriteBig(spriteBig: Sprite, spriteBigMarsh: Sprite) {
        this.spriteBigMarsh = spriteBigMarsh
        this.spriteBig = spriteBig
    }

    fun dispose() {
        // A new AssetDisposal is made on each call, and each field below is passed to it whether
        // or not it was ever set.
        val ad = AssetDisposal()
        ad.dispose(animateSprite)
        ad.dispose(animateSpriteMarsh)
        ad.dispose(animateSpriteAlternate)
        ad.dispose(animateSpriteAlternateMarsh)
        ad.dispose(animateSpriteStandardBearer)
        ad.dispose(animateSpriteStandardBearerMarsh)
        ad.dispose(animateSpriteBig)
        ad.dispose(animateSpriteBigMarsh)
        ad.dispose(animateSpriteSide)
        ad.dispose(animateSpriteSideMarsh)
        ad.dispose(animateSpriteUp)
        ad.dispose(animateSpriteUpMarsh)
        ad.dispose(spriteBig)
        ad.dispose(spriteBigMarsh)
        ad.dispose(spriteInfantryWeapon)
        ad.dispose(spriteInfantryWeaponAlternate)
        ad.dispose(spriteDead)
        ad.dispose(aircraftShadowAir)
        ad.dispose(aircraftShadowGround)
    }

    fun setShadowSpriteAircraft(aircraftShadowAir: Sprite?, aircraftShadowGround: Sprite?) {
        this.aircraftShadowAir = aircraftShadowAir
        this.aircraftShadowGround = aircraftShadowGround
    }

    companion object {
        /**
         * Returns the base animation, with no terrain variant chosen.
         */
        fun getAnimateSpriteFromNameCountryAndType(country: String, name: String, typeName: String): AnimateSprite? {
            return getUnitAssetContainerFromNameCountryAndType(country, name, typeName).animateSprite
        }

        fun getAnimateSpriteBigFromNameCountryAndType(country: String, name: String, typeName: String): AnimateSprite? {
            // Uses the fixed terrain value 2, so whether the plain or the marsh variant comes back
            // depends on what Marshlands.isMarsh(2) returns.
            return getUnitAssetContainerFromNameCountryAndType(country, name, typeName).getAnimateSpriteBig(2)
        }

        fun getSpriteBigFromNameCountryAndType(country: String, name: String, typeName: String): Sprite? {
            // Uses the same fixed terrain value 2 as the big animation lookup above.
            return getUnitAssetContainerFromNameCountryAndType(country, name, typeName).getSpriteBig(2)
        }

        fun getInfantryWeaponSpriteFromNameCountryAndType(country: String, name: String, typeName: String): Sprite {
            return getUnitAssetContainerFromNameCountryAndType(country, name, typeName).spriteInfantryWeapon
        }

        /**
         * Scans the list in order and returns the first match, so when entries are duplicated,
         * list order decides which one wins; when nothing matches it returns a new
         * UnitAssetContainerNull built from the requested keys, never null.
         */
        fun getUnitAssetContainerFromNameCountryAndType(country: String, name: String, typeName: String): UnitAssetContainer {
            // Locate the correct asset container
            val assets = Assets.unitAssetContainers
            for (assetContainer in assets) {
                if (country.contentEquals(assetContainer.country)
                    && name.contentEquals(assetContainer.name)
                    && typeName.contentEquals(assetContainer.typeName)
                ) {
                    return assetContainer
                }
            }

            // If no asset could be found, search for a container with name, type but without the country info
            for (assetContainer in assets) {
                // This pass ignores country, so a unit can receive another country's container
                // that has the same name and type.
                if (name.contentEquals(assetContainer.name) && typeName.contentEquals(assetContainer.typeName)) {
                    return assetContainer
                }
            }

            // No container could be returned, return a null container
            return UnitAssetContainerNull(country, name, typeName)
        }
    }
}
