/*
 * Draws units shown as a single large sprite, together with the crew figures of artillery and
 * their muzzle effects. UnitRenderer calls its methods in order, passing the animation time, pixel
 * position and terrain index.
 */
package com.brarorio.pixelsoldiers.unit.graphics;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.graphics.gunsmoke.GunFire;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.DrawMenOfUnit;

public class DrawUnitBig {

    UnitRenderer unitRenderer;
    Unit unit;

    public DrawUnitBig(UnitRenderer unitRenderer) {
        this.unitRenderer = unitRenderer;
        this.unit = unitRenderer.unit;
    }

    void doBigSprite(float stateTime, float arrayX, float arrayY, int terrain) {
        Sprite unitSpriteAnimatedBig = getSpriteBig(stateTime, terrain);
        // The sprite keeps its own size; only its position is set.
        unitSpriteAnimatedBig.setBounds(arrayX, arrayY, unitSpriteAnimatedBig.getWidth(), unitSpriteAnimatedBig.getHeight());
        if (unit.sprites.isSpriteFlippedBig() == true) {
            unitSpriteAnimatedBig.setFlip(true, false);
        }
        unitSpriteAnimatedBig.draw(unitRenderer.gameStateRender.getBatch());
        // The flip is cleared after drawing, so the sprite object is not left flipped for its next
        // use.
        unitSpriteAnimatedBig.setFlip(false, false);
    }

    void doArtilleryMen(float stateTime, DrawMenOfUnit drawMenOfUnit, float arrayX, float arrayY, int terrain) {
        //Don't do artillery men if there isn't an artillery sprite for this unit
        if (unit.sprites.getUnitSoldierSprite(stateTime, 2, unit.getFacing()) != null) {
            // The probe above uses terrain 2 and the unit's facing only to test that the sprite
            // exists; the soldiers themselves are drawn with the real terrain.
            drawMenOfUnit.renderSoldiersOfArtilleryUnit(unit, arrayX, arrayY, terrain);
        }
    }

    void doGunsmokeBig(float stateTime, GunFire gunFire, int terrain) {
        if (unit.isGunSmoking() == true) {
            // Main type 2 with gun-smoke type 1 uses the pom-pom effect; every other smoking big
            // unit uses the artillery effect.
            if (unit.getMainType() == 2 && unit.getWeaponXml().getGunSmokeType() == 1) {
                gunFire.gunFirePomPom.fire(unit, getSpriteBig(stateTime, terrain));
            } else {
                gunFire.gunFireArtillery.fire(unit, getSpriteBig(stateTime, terrain));
            }
        }
    }

    /**
     * The animated sprite is preferred, with the static big sprite as the fallback. The result can
     * still be null, which UnitRenderer uses to decide whether a unit is drawn as a big sprite.
     */
    Sprite getSpriteBig(float stateTime, int terrain) {
        Sprite bigSprite = unit.sprites.getUnitSpriteAnimatedBig(stateTime, terrain);
        if (bigSprite == null) {
            bigSprite = unit.sprites.getUnitSpriteBig(terrain);
        }
        return bigSprite;
    }
}
