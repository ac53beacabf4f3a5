/*
 * Computes the pixel position of each man in a unit's formation. X starts from a bottom-left
 * anchor, adds per-file spacing and shifts each rank sideways. Y starts from the unit's
 * interpolated map position and adds rank spacing and a front-man offset. The spacing depends on
 * formation, main type, era, brigade scale and level scale. The offset helpers are built with this
 * object so they read the same unit.
 */
package com.brarorio.pixelsoldiers.unit.graphics.soldier;

import com.brarorio.pixelsoldiers.reference.Era;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.position.BottomLeftSpritePosition;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.position.FrontRankPosition;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.position.LeaderOffsetX;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.position.RankOffset;
import com.brarorio.pixelsoldiers.unit.graphics.soldier.position.UnitOffsetOverrideX;

public class SpriteManPosition {

    public DrawMenOfUnit drawMenOfUnit;
    Unit unit;

    // Offsets:
    public FrontRankPosition frontRankPosition;
    public RankOffset rankOffset;
    public UnitOffsetOverrideX unitOffsetOverrideX;
    public LeaderOffsetX leaderOffsetX;

    BottomLeftSpritePosition bottomLeftSpritePosition;


    public SpriteManPosition(DrawMenOfUnit drawMenOfUnit) {
        this.drawMenOfUnit = drawMenOfUnit;
        // The unit is captured once here. The X and Y position methods use this stored unit, not
        // the one currently held by the renderer.
        unit = drawMenOfUnit.getUnit();

        // setup the offsets:
        frontRankPosition = new FrontRankPosition(this);
        rankOffset = new RankOffset(this);
        unitOffsetOverrideX = new UnitOffsetOverrideX(this);
        leaderOffsetX = new LeaderOffsetX(this);

        bottomLeftSpritePosition = new BottomLeftSpritePosition(this);
    }

    /** Sprite position X of men in unit. */
    public int getPositionForSoldierSpriteX(int rank, int file, int levelScale) {
        // The width comes from frame 0 of the scale-2 sprite, whatever levelScale is passed in.
        int spriteWidth = unit.sprites.getUnitSoldierSprite(0, rank, file, 2, unit.getFacing()).getRegionWidth();

        final int unitBottomLeftX = (int) bottomLeftSpritePosition.getX(unit, levelScale);
        final int pixelsBetweenEachOtherX = getPixelsBetweenFiles(unit, levelScale);
        final float rankOffsetX = getRankOffsetX(unit, levelScale);

        // Example: with a 6-pixel sprite, a 2-pixel file gap and a 4-pixel rank shift, file 3 in
        // rank 1 lands at anchor + (6+2)*3 + 4 = anchor + 28.
        final int totalX = (int) (unitBottomLeftX
                + (spriteWidth + pixelsBetweenEachOtherX) * file
                + (rankOffsetX * rank));

        return totalX;
    }

    /** Sprite position Y of men in unit. */
    public int getPositionForSoldierSpriteY(int rank, int levelScale) {

        final int unitPixelPositionY = (int) getUnitPixelPositionY(unit);
        final float pixelsBetweenRanks = getPixelsBetweenRanks(unit, levelScale);
        final float frontManY = frontRankPosition.getFrontManY(unit);

        // Rank 0 sits at the unit's pixel y plus the front-man offset, and each further rank adds
        // the rank spacing. For example, rank 2 with a spacing of 6 is 12 pixels higher than rank
        // 0.
        return (int) (unitPixelPositionY
                + (pixelsBetweenRanks * rank)
                + frontManY)
        ;
    }

    /** How much space to give between men (files) */
    public int getPixelsBetweenFiles(Unit unit, int levelScale) {

        int pixelsBetweenTheSoldiersX = 0;

        // Formations outside 0 to 2 keep the default of 0, which places men edge to edge.
        switch (unit.getFormation()) {
            case 0:
                if(unit.getMainType() == 1)
                    pixelsBetweenTheSoldiersX = 1;
                else
                    pixelsBetweenTheSoldiersX = 0;
                break;
            case 1:
                // In era 3 the gap is 4 pixels whatever the main type.
                if(Era.getEra() == 3)
                    pixelsBetweenTheSoldiersX = 4;
                else if (unit.getMainType() == 0)
                    pixelsBetweenTheSoldiersX = 3;
                else
                    pixelsBetweenTheSoldiersX = 4;
                break;
            case 2:
                // Brigade scale, or main type 0 at level scale 2, narrows the gap from 2 pixels to
                // 1.
                if (!unit.isUnitBrigadeScale() && !(unit.getMainType() == 0 && levelScale == 2))
                    pixelsBetweenTheSoldiersX = 2;
                else
                    pixelsBetweenTheSoldiersX = 1;
                break;
        }
        return pixelsBetweenTheSoldiersX;
    }

    /** Horizontal shift applied per rank. */
    public float getRankOffsetX(Unit unit, int levelScale) {

        // Formation 0 and any formation outside 0 to 2 keep a shift of 1 pixel per rank.
        // Formations 1 and 2 shift 4 pixels, or 2 at brigade scale or level scale 2.
        float pixelOffsetRankX = 1;
        switch (unit.getFormation()) {
            case 0:
                break;
            case 1:
            case 2:
                if (!unit.isUnitBrigadeScale() && levelScale != 2)
                    pixelOffsetRankX = 4;
                else
                    pixelOffsetRankX = 2;
                break;
        }
        return pixelOffsetRankX;
    }

    /** And how much space to give between ranks. */
    private float getPixelsBetweenRanks(Unit unit, int levelScale) {

        // Units facing left or right always use 3 pixels between ranks, before formation is
        // considered.
        if (unit.getFacing().isFacingLeftOrRight()) {
            return 3;
        }

        int spriteVariant = unit.getFormation();

        int pixelsBetweenTheRanks;
        switch (spriteVariant) {
            case 1:
            case 2:
                if (!unit.isUnitBrigadeScale() && levelScale != 2)
                    pixelsBetweenTheRanks = 6;
                else
                    pixelsBetweenTheRanks = 4;
                break;
            default:
                pixelsBetweenTheRanks = 5;
                break;
        }
        return pixelsBetweenTheRanks;
    }

    private float getUnitPixelPositionY(Unit unit) {
        // The interpolated position is in tiles. Multiplying by 32 pixels per tile gives a smooth
        // pixel y; for example, 2.5 tiles becomes 80.
        final float tileSize = 32;

        return unit.getInterpolatedRenderPos().y * tileSize;
    }
}
