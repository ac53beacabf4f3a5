/*
 * Draws a smoke animation over a big-sprite unit when it has trait 3 and less than half its
 * starting HP remains. The smoke is centred on the unit's 32-pixel tile and shifted 5 px to one
 * side depending on which way the sprite faces.
 */
package com.brarorio.pixelsoldiers.unit.graphics;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.reference.terrain.Marshlands;
import com.brarorio.pixelsoldiers.unit.Unit;

public class DrawUnitSmokeDamage {

    /**
     * The comparison is strict, so a unit at exactly 50% shows no smoke.
     */
    private static final float HP_PERCENT_REMAINING_TILL_SMOKE_IS_SHOWN = 50.0f;
    private UnitRenderer unitRenderer;

    private Unit unit;


    DrawUnitSmokeDamage(UnitRenderer unitRenderer) {
        this.unitRenderer = unitRenderer;
        this.unit = unitRenderer.unit;
    }

    void drawSmokeDamage(float stateTime, float arrayX, float arrayY, int terrain) {
        if (isShowSmokeDamageForThisUnit() == false) {
            return;
        }

        Sprite smokeSprite = getSmokeDamageSprite(stateTime);
        if (smokeSprite == null) {
            return;
        }

        // The marsh offset that UnitRenderer adds to the big sprite's y is subtracted here, so the
        // smoke stays at the tile's own height.
        arrayY -= Marshlands.getBigOffsetY(terrain);
        setSpriteBounds(smokeSprite, arrayX, arrayY);
        smokeSprite.draw(unitRenderer.gameStateRender.getBatch());

    }

    private void setSpriteBounds(Sprite smokeSprite, float arrayX, float arrayY) {
        float x = getSpriteX(smokeSprite, arrayX);
        // The smoke is centred vertically on the 32-pixel tile.
        float y = arrayY + 16 - (smokeSprite.getHeight() / 2);
        float width = smokeSprite.getWidth();
        float height = smokeSprite.getHeight();
        smokeSprite.setBounds(x, y, width, height);
    }

    private float getSpriteX(Sprite smokeSprite, float arrayX) {
        float x = arrayX + 16 - (smokeSprite.getWidth() / 2);
        // Flipped sprites move the smoke 5 px right and unflipped ones 5 px left.
        if (unit.sprites.isSpriteFlippedBig() == true) {
            x += 5;
        } else {
            x -= 5;
        }
        return x;
    }

    private boolean isShowSmokeDamageForThisUnit() {
        if (isUnitHasShowSmokeDamageTrait() == false) {
            return false;
        }
        return isSufferedEnoughDamageToShowSmokeDamage(unit);
    }

    private boolean isUnitHasShowSmokeDamageTrait() {
        return unit.isHasTrait(3);
    }

    public static boolean isSufferedEnoughDamageToShowSmokeDamage(Unit unit) {
        // Float division avoids integer truncation. For example, 40 of 100 HP gives 40% and shows
        // smoke, while 50 of 100 does not.
        return (unit.getHp() / (unit.getStartHp() * 1.0f)) * 100 < HP_PERCENT_REMAINING_TILL_SMOKE_IS_SHOWN;
    }

    private Sprite getSmokeDamageSprite(float stateTime) {
        // The 0 is passed to the smoke animation's key-frame lookup together with the state time.
        return Assets.smokeDamage.getKeyFrame(stateTime, 0);
    }


}
