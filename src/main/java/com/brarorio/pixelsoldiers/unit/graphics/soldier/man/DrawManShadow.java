/*
 * Draws a shadow under a soldier, using a shared asset sprite chosen by the unit's main type and
 * facing. The shadow is snapped to whole pixels and centred vertically on the man's Y.
 */
package com.brarorio.pixelsoldiers.unit.graphics.soldier.man;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.graphics.UnitRenderer;

public class DrawManShadow {

    private final UnitRenderer unitRenderer;

    public DrawManShadow(UnitRenderer unitRenderer){
        this.unitRenderer = unitRenderer;
    }

    public void drawShadowSprite(Unit unit, float x, float y){
        drawShadowSprite(getShadowSprite(unit), x, y);
    }

    private void drawShadowSprite(Sprite shadowSprite, float x, float y){
        Batch batch = unitRenderer.gameStateRender.getBatch();
        int xint = (int) x;
        // Truncates y, then drops it by half the shadow height so the shadow straddles the man's
        // foot line: y 10.7 and height 4 give 10 - 2 = 8.
        float yint = (int) y - shadowSprite.getRegionHeight()/2.0F;
        shadowSprite.setBounds(xint, yint, shadowSprite.getRegionWidth(), shadowSprite.getRegionHeight());

        shadowSprite.draw(batch);

    }

    // Right now, infantry or cavalry.
    private Sprite getShadowSprite(Unit unit){
        boolean isSide = unit.getFacing().isFacingLeftOrRight();
        int unitMainType = unit.getMainType();

        // Main types 1 and 7 use the cavalry shadows, and every other type falls through to
        // infantry. Each has a side variant for facing left or right.
        if (unitMainType == 1 || unitMainType == 7){
            if (isSide){
                return Assets.cavalryShadowSide;
            }else{
                return Assets.cavalryShadow;
            }
        }
        if (isSide){
            return Assets.infantryShadowSide;
        }
        return Assets.infantryShadow;
    }
}
