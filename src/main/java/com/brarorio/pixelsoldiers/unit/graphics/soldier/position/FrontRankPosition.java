/*
 * Computes the Y of a unit's front soldier as the sum of a main-type base, a company-scale bump
 * and a drop for side facing. For example, main type 0 at scale 1 facing right gives 9 + 3 - 6 =
 * 6.
 */
package com.brarorio.pixelsoldiers.unit.graphics.soldier.position;

import com.brarorio.pixelsoldiers.reference.Era;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.DrawMenOfUnit;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.SpriteManPosition;

public class FrontRankPosition {

    SpriteManPosition spriteManPosition;
    DrawMenOfUnit drawMenOfUnit;

    public FrontRankPosition(SpriteManPosition spriteManPosition){
        this.spriteManPosition = spriteManPosition;
        this.drawMenOfUnit = spriteManPosition.drawMenOfUnit;
    }

    public float getFrontManY(Unit unit){
        return getFrontRankMainTypeY(unit.getMainType()) + getFrontRankLevelScaleY(drawMenOfUnit.unitRenderer.getScale(), unit.getMainType()) + getFrontManYOffsetDueToFacing(unit);
    }

    private float getFrontManYOffsetDueToFacing(Unit unit){
        if (unit.getFacing().isFacingLeftOrRight()){
            return -6;
        }
        return 0;
    }

    private float getFrontRankMainTypeY(int mainType){
        // Main types 0 and 1 get 9 in both era branches, and any other main type gets 0.
        if (Era.getEra() == 3){
            if (mainType == 0){
                return 9;
            }else if (mainType == 1){
                return 9;
            }
        }else{
            if (mainType == 0){
                return 9;
            }else if (mainType == 1){
                return 9;
            }
        }
        return 0;
    }

    private float getFrontRankLevelScaleY(int scale, int mainType){
        // Only main type 0 at scale 1 gets the extra 3 pixels.
        if (scale == 1 && mainType == 0){
            return 3;
        }
        return 0;
    }
}
