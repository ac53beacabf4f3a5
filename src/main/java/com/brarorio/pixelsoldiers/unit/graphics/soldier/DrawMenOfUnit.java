/*
 * Draws each man of a unit one sprite at a time. Infantry and cavalry are drawn as a grid of files
 * and ranks whose size depends on the unit's facing. Each man goes to DrawMan together with the
 * shared SpriteManPosition, and after each file the soldier gun-fire helper draws that file's
 * smoke. Artillery makes one drawArtMan call per file.
 */
package com.brarorio.pixelsoldiers.unit.graphics.soldier;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.graphics.UnitRenderer;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.man.DrawMan;

public class DrawMenOfUnit {

    public static final boolean DRAW_LEADER = true;
    public UnitRenderer unitRenderer;
    private final DrawMan drawMan;
    public SpriteManPosition spriteManPosition;

    public DrawMenOfUnit(UnitRenderer unitRenderer)  {
        this.unitRenderer = unitRenderer;
        drawMan = new DrawMan(unitRenderer);
        // SpriteManPosition reads the unit through getUnit in its constructor, so unitRenderer
        // must already be assigned when this line runs.
        spriteManPosition = new SpriteManPosition(this);
    }

    public Unit getUnit() {
        return unitRenderer.unit;
    }

    public void renderSoldiersOfInfantryAndCavalryUnit(Unit unit, int levelScale) {

        int files = unit.getFacing().getNumberFilesDependingOnFacing(unit);
        int ranks = unit.getFacing().getNumberRanksDependingOnFacing(unit);

        for (int file = 0; file < files; file++) {

            // Higher ranks sit higher on screen. Drawing from the last rank down to rank 0 lets
            // the nearer men overlap the men behind them.
            for (int rank = ranks - 1; rank >= 0; rank--) {

                Sprite sprite = unit.sprites.getUnitSoldierSprite(unitRenderer.getStateTime(), rank, file, levelScale, unit.getFacing());

                drawMan.drawInfantryCavalrySpriteMan(unit, sprite, file, rank, levelScale, spriteManPosition);

            }
            // Smoke is drawn once per file, after all of that file's ranks, using a sprite fetched
            // without a rank or file.
            unitRenderer.gunFire.gunFireSoldier.fire(unit, file, unit.sprites.getUnitSoldierSprite(unitRenderer.getStateTime(), levelScale, unit.getFacing()));
        }
    }

    public void renderSoldiersOfArtilleryUnit(Unit unit, float unitMidPositionX, float unitMidPositionY, int levelScale) {

        int files = unit.getFacing().getNumberFilesDependingOnFacing(unit);

        for (int file = 0; file < files; file++) {
            drawMan.drawArtMan(unit, levelScale, file, unitMidPositionX, unitMidPositionY);
        }
    }
}
