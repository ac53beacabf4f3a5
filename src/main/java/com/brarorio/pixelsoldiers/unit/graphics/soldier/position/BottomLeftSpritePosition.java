/*
 * Works out the X of a unit's first soldier sprite so the whole block of files and ranks is
 * centred horizontally in its 32-pixel tile. It then adds the unit offset from spriteManPosition,
 * plus a one-pixel nudge for units that nearly fill the tile.
 */
package com.brarorio.pixelsoldiers.unit.graphics.soldier.position;

import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.DrawMenOfUnit;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.SpriteManPosition;

public class BottomLeftSpritePosition {

    private static final float PIXEL_X_INCREMENT_IF_UNIT_WIDTH_IS_CLOSE_TO_TILE_WIDTH_FOR_COSMETIC_REASONS = 1;

    private final SpriteManPosition spriteManPosition;
    private final DrawMenOfUnit drawMenOfUnit;

    public BottomLeftSpritePosition(SpriteManPosition spriteManPosition){
        this.spriteManPosition = spriteManPosition;
        this.drawMenOfUnit = spriteManPosition.drawMenOfUnit;
    }

    public float getX(Unit unit, int scale){
        return getXPositionOfFirstSpriteManOfUnit(unit, scale);
    }

    private float getXPositionOfFirstSpriteManOfUnit(Unit unit, int scale){
        float unitPixelWidth = getUnitPixelWidth(unit, scale);
        float withinTileX = getWithinTileX(unitPixelWidth);
        float x = getUnitRenderX(unit) + withinTileX;
        x += spriteManPosition.unitOffsetOverrideX.getUnitXOffset(unit);
        // For example, a width of 31 leaves 1 pixel, which is under 2, so x moves right by one.
        if (isWidthAlmostFullWidthOfTile(unitPixelWidth)){
            x += PIXEL_X_INCREMENT_IF_UNIT_WIDTH_IS_CLOSE_TO_TILE_WIDTH_FOR_COSMETIC_REASONS;
        }
        return x;
    }

    /**
     * Sums the widths of the file sprites, the gaps between files and the rank shift across all
     * ranks. The sprite is always fetched at level 2, whatever scale is passed. For example, width
     * 3, 6 files, 1-pixel gaps, rank offset 1 and 2 ranks give 18 + 5 + 1 = 24.
     */
    private float getUnitPixelWidth(Unit unit, int scale){
        int levelBasedWidth = 2;
        float w = unit.sprites.getUnitSoldierSprite(drawMenOfUnit.unitRenderer.getStateTime(), levelBasedWidth, unit.getFacing()).getWidth();
        int pixelsBetweenFiles = spriteManPosition.getPixelsBetweenFiles(unit, scale);
        int numberFilesDependingOnFacing = unit.getFacing().getNumberFilesDependingOnFacing(unit);
        float unitFilesWidth = w * numberFilesDependingOnFacing;
        int filesInPixels = pixelsBetweenFiles * (numberFilesDependingOnFacing - 1);
        // The rank shift is truncated to int after multiplying, and it is zero for a single rank.
        int unitRanks = (int) (spriteManPosition.getRankOffsetX(unit, scale) * (unit.getUnitRanks().getNumRanks() - 1));

        return unitFilesWidth + filesInPixels + unitRanks;
    }

    private float getUnitRenderX(Unit unit){
        return unit.getInterpolatedRenderPos().x * 32.0F;
    }

    private float getWithinTileX(float unitPixelWidth){
        // A 24-pixel block gives (32 - 24) / 2 = 4. A block wider than 32 gives a negative shift.
        return (32.0F - unitPixelWidth) / 2;
    }

    private boolean isWidthAlmostFullWidthOfTile(float unitPixelWidth){
        return 32.0F - unitPixelWidth < 2;
    }
}
