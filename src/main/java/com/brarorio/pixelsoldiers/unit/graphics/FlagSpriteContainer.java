/*
 * Holds a unit's flag sprite and faction flag sprite and works out where the flag is drawn. If the
 * unit has a standard bearer, the flag goes to the position stored by
 * setStandardBearerPoleSpriteBounds. Otherwise it sits in the top-left corner of the unit's tile.
 */
package com.brarorio.pixelsoldiers.unit.graphics;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.unit.Unit;

public class FlagSpriteContainer {

    private float standardBearerFlagPositionX;
    private float standardBearerFlagPositionY;

    private Unit unit;
    private Sprite flagSprite;
    private Sprite factionFlagSprite;

    FlagSpriteContainer(Unit unit) {
        this.unit = unit;
    }

    /**
     * Without a standard bearer, x is 1 px inside the tile's left edge.
     */
    public float getFlagX(float tileSize) {
        float x;
        if (unit.sprites.getStandardBearerSprite().isHasStandardBearer() == true) {
            x = standardBearerFlagPositionX;
        } else {
            x = (unit.getInterpolatedRenderPos().x * tileSize) + 1;
        }
        return x;
    }

    /**
     * flagSprite must be set before this call, because its height is read even when a standard
     * bearer is used. For example, tileSize 32, flag height 10 and row 3 give 21 + 96 = 117.
     */
    public float getFlagY(float tileSize) {
        float y;
        float flagHeight = flagSprite.getRegionHeight();
        if (unit.sprites.getStandardBearerSprite().isHasStandardBearer() == true) {
            y = standardBearerFlagPositionY;
        } else {
            y = (tileSize - flagHeight - 1) + (unit.getInterpolatedRenderPos().y * tileSize);
        }
        return y;
    }

    public Sprite getSprite() {
        return flagSprite;
    }

    public void setFlagSprite(Sprite flagSprite) {
        this.flagSprite = flagSprite;
    }

    /**
     * This must be called after setFlagSprite, because the flag's height places its top level with
     * the top of the unit's bounds.
     */
    public void setStandardBearerPoleSpriteBounds(float unitX, float  unitY, float unitWidth, float unitHeight) {
        standardBearerFlagPositionX = unitX + 1;
        standardBearerFlagPositionY = unitY + unitHeight - flagSprite.getHeight();
    }

    public void setFactionFlagSprite(Sprite factionFlagSprite) {
        this.factionFlagSprite = factionFlagSprite;
    }

    public Sprite getFactionFlagSprite() {
        return factionFlagSprite;
    }
}
