/*
 * Draws the flag image itself at FlagRenderer's flag bounds, using the current per-unit alpha.
 */
package com.brarorio.pixelsoldiers.unit.graphics.flag;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.AssetsFlags;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

class FlagRendererFlagSprite {

    private FlagRenderer flagRenderer;

    FlagRendererFlagSprite(FlagRenderer flagRenderer) {
        this.flagRenderer = flagRenderer;
    }

    void render(Unit unit) {
        Sprite sprite = getFlagSprite(unit);
        flagRenderer.bounds.setSpriteBounds(sprite);
        sprite.setAlpha(flagRenderer.spriteFlagAndUnderlayAlpha);
        sprite.draw(flagRenderer.batch);
    }

    /**
     * With simple flags enabled, the image is looked up by country name. The bounds still come
     * from the unit's own flag sprite, as set up by FlagRenderer.
     */
    private Sprite getFlagSprite(Unit unit) {
        if (Settings.simpleFlags) {
            return AssetsFlags.getSimpleUnitFlag(CountryXml.getCountryName(unit.getCountry()));
        }
        return unit.sprites.getFlag().getSprite();
    }
}
