/*
 * Supplies a per-unit X offset, chosen by the renderer's scale, that BottomLeftSpritePosition adds
 * to the first soldier's position.
 */
package com.brarorio.pixelsoldiers.unit.graphics.soldier.position;

import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.DrawMenOfUnit;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.SpriteManPosition;

public class UnitOffsetOverrideX {

    SpriteManPosition spriteManPosition;
    DrawMenOfUnit drawMenOfUnit;

    public UnitOffsetOverrideX(SpriteManPosition spriteManPosition){
        this.spriteManPosition = spriteManPosition;
        this.drawMenOfUnit = spriteManPosition.drawMenOfUnit;
    }

    public int getUnitXOffset(Unit unit) {
        // Scale 1 takes the company-scale path, and any other scale takes the
        // main-type-and-formation path. Both return 0, so the added offset is zero for every unit.
        int scale = drawMenOfUnit.unitRenderer.getScale();
        if (scale == 1) {    // company scale
            return getXOffsetCompanyScale(unit);
        } else {
            return getXOffsetMainTypeAndFormation(unit);
        }
    }

    private int getXOffsetCompanyScale(Unit unit) {
        return 0;
    }

    private int getXOffsetMainTypeAndFormation(Unit unit){
        return 0;
    }

}
