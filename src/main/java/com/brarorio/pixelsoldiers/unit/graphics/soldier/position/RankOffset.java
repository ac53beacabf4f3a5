/*
 * Holds the shared SpriteManPosition and the DrawMenOfUnit taken from it, and has no behaviour of
 * its own.
 */
package com.brarorio.pixelsoldiers.unit.graphics.soldier.position;

import com.brarorio.pixelsoldiers.unit.graphics.soldier.DrawMenOfUnit;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.SpriteManPosition;

public class RankOffset {

    SpriteManPosition spriteManPosition;
    DrawMenOfUnit drawMenOfUnit;

    public RankOffset(SpriteManPosition spriteManPosition){
        this.spriteManPosition = spriteManPosition;
        this.drawMenOfUnit = spriteManPosition.drawMenOfUnit;
    }
}
