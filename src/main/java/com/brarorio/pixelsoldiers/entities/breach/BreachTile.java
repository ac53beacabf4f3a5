/*
 * Keeps breach levels per tile in a list owned by the caller. addOrIncreaseBreach finds entries by
 * coordinates and raises them, or appends a new one. getTile and getBreachLevelAtTile look entries
 * up by linear scan. Levels are floats kept between 0 and MAX_BREACH_LEVELS, and
 * getFireDefenceFromLevel turns a whole level into a defence multiplier.
 */
package com.brarorio.pixelsoldiers.entities.breach;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;

import java.util.ArrayList;

public class BreachTile {

    //fraction of fire defence lost per breach level
    public static final float DEFENCE_DROP_PER_BREACH_MULTIPLIER = 0.19f;

    private float level;
    private final PointJP pos;

    public BreachTile(PointJP pos, float breachLevelTryToIncreaseBy) {
        // Copies the coordinates so later changes to the caller's PointJP do not move this tile.
        this.pos = new PointJP(pos.x, pos.y);
        // Unlike increaseLevel, the first hit is not capped at 1 per call; e.g. 2.0 creates a tile
        // at level 2.
        level = breachLevelTryToIncreaseBy;
        if (level > MAX_BREACH_LEVELS) {
            level = MAX_BREACH_LEVELS;
        }
    }

    public static String getStringForTerrainPanel() {
        return "Breaches";
    }

    public static int getBreachLevelAtTile(ArrayList<BreachTile> breachTiles, int x, int y) {
        BreachTile breachTile = getTile(breachTiles, x, y);
        if (breachTile != null) {
            // Truncated, so a level of 2.7 reports 2.
            return (int) breachTile.getLevel();
        }
        return 0;
    }

    private void increaseLevel(float levelToIncreaseBy) {
        // Each increase adds at most 1; from 1.5, an attempt of 2 yields 2.5.
        if (levelToIncreaseBy > 1) {
            levelToIncreaseBy = 1;
        }
        this.level += levelToIncreaseBy;
        if (this.level > MAX_BREACH_LEVELS) {
            this.level = MAX_BREACH_LEVELS;
        }
    }

    public void decreaseLevel(float levelToDecreaseBy) {
        this.level -= levelToDecreaseBy;
        if (this.level < 0) {
            this.level = 0;
        }
    }

    public PointJP getTile() {
        return pos;
    }

    public float getLevel() {
        return level;
    }

    public static void addOrIncreaseBreach(ArrayList<BreachTile> breachTiles, PointJP position, float breachLevelTryToIncreaseBy) {
        boolean alreadyExistsSoIncreaseIt = false;
        // The loop does not break, so every entry with matching coordinates is raised. A new entry
        // is added only when none matched.
        for (int i = 0; i < breachTiles.size(); i++) {
            BreachTile tile = breachTiles.get(i);

            if (tile.getTile().x == position.x && tile.getTile().y == position.y) {
                //try to increase it
                tile.increaseLevel(breachLevelTryToIncreaseBy);
                alreadyExistsSoIncreaseIt = true;
            }
        }
        if (!alreadyExistsSoIncreaseIt) {
            breachTiles.add(new BreachTile(position, breachLevelTryToIncreaseBy));
        }

    }

    public static BreachTile getTile(ArrayList<BreachTile> breachTiles, int x, int y) {
        for (int i = 0; i < breachTiles.size(); i++) {
            BreachTile tile = breachTiles.get(i);
            if (tile.getTile().x == x && tile.getTile().y == y) {
                return tile;
            }
        }
        return null;
    }


    public static final int MAX_BREACH_LEVELS = 3;

    /**
     * E.g. level 3 gives 1 - 0.57 = 0.43, and level 0 gives 1.
     */
    public static float getFireDefenceFromLevel(int breachLevel) {
        return (1 - (breachLevel * DEFENCE_DROP_PER_BREACH_MULTIPLIER));
    }
}
