/*
 * Stores a trench's integer level at a copied tile position and maps it to one of three front and
 * back sprites. The constructor caps only the upper bound at NUM_TRENCH_LEVELS, while
 * incrementLevel and setLevel clamp to 0..NUM_TRENCH_LEVELS.
 */
package com.brarorio.pixelsoldiers.entities.trench;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;

public class TrenchTile {

    public static final int NUM_TRENCH_SPRITES = 3;
    public static final int NUM_TRENCH_LEVELS = 6;
    private int level;
    private PointJP pos;

    public TrenchTile(PointJP position, int trenchLevelTryToIncreaseBy) {
        pos = new PointJP(position.x, position.y);
        // A negative starting value is not raised to 0 here; it stays negative until the next
        // increment or set.
        level = trenchLevelTryToIncreaseBy;
        if (level > NUM_TRENCH_LEVELS) {
            level = NUM_TRENCH_LEVELS;
        }
    }

    public Sprite getSpriteFront() {
        // Levels up to 2 (including negatives) use sprite 0, 3-4 use sprite 1, and 5-6 use sprite
        // 2; getSpriteBack uses the same thresholds.
        if (level <= 2) {
            return Assets.trench[0];
        } else if (level <= 4) {
            return Assets.trench[1];
        } else {
            return Assets.trench[2];
        }
    }

    //back
    public Sprite getSpriteBack() {
        if (level <= 2) {
            return Assets.trenchBack[0];
        } else if (level <= 4) {
            return Assets.trenchBack[1];
        } else {
            return Assets.trenchBack[2];
        }
    }

    /**
     * A negative argument lowers the level, floored at 0.
     */
    public void incrementLevel(int levelToIncreaseBy) {
        level += levelToIncreaseBy;
        if (level > NUM_TRENCH_LEVELS) {
            level = NUM_TRENCH_LEVELS;
        }
        if (level < 0) {
            level = 0;
        }
    }

    public PointJP getTile() {
        return pos;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        if (level > NUM_TRENCH_LEVELS) {
            level = NUM_TRENCH_LEVELS;
        }
        if (level < 0) {
            level = 0;
        }
        this.level = level;
    }
}
