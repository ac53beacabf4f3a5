/*
 * Places a man's weapon sprite at his position and draws it. If the standard bearer's pole belongs
 * at this index and rank, the same bounds are passed to the unit's flag.
 */
package com.brarorio.pixelsoldiers.unit.graphics.soldier.man;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.reference.terrain.Marshlands;
import com.brarorio.pixelsoldiers.unit.Unit;

public class DrawManWeapon {

    public DrawManWeapon(){
    }

    public void draw(Unit unit, Batch batch, float x, float y, int index, int rank, int scale){

        // Subtracts the marsh offset from the caller's Y before placing the weapon.
        float yWithScaleFactor = y - Marshlands.getSmallOffsetY(scale);

        Sprite spriteManWeapon = unit.sprites.unitSpriteManWeapon.getWeaponSprite(index, rank);
        float w = spriteManWeapon.getWidth();
        float h = spriteManWeapon.getHeight();
        spriteManWeapon.setBounds(x, yWithScaleFactor, w, h);

        // Bounds are set for every facing, but the weapon is drawn only when the unit is not
        // facing left or right. The pole bounds below are also set whatever the facing.
        if(!unit.getFacing().isFacingLeftOrRight()) {
            spriteManWeapon.draw(batch);
        }

        if(isStandardPoleHere(unit, index, rank)) {
            unit.sprites.getFlag().setStandardBearerPoleSpriteBounds(x, yWithScaleFactor, w, h);
        }
    }

    private boolean isStandardPoleHere(Unit unit, int index, int rank){
        return unit.sprites.standardBearerSprite.isStandardPoleHere(index, rank);
    }
}
