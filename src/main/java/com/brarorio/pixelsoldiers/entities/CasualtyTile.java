package com.brarorio.pixelsoldiers.entities;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.StaticObjectStorage;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.level.unitcollection.UnitCollection;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * One dead body sprite left on the tile where a unit took casualties. The sprite is one of the
 * unit's dead sprites, placed at a random pixel offset inside the tile.
 */
public class CasualtyTile {

    private static final int TILE_PIXEL_SIZE = 32;

    private final Unit unit;
    private final PointJP tile;
    private final PointJP posWithinTile;
    private final int deadSpriteIndex;

    /**
     * Copies the tile, so the body stays where it fell when the unit moves on.
     */
    CasualtyTile(Unit unit, PointJP tile, PointJP posWithinTile, int deadSpriteIndex) {
        this.unit = unit;
        this.tile = new PointJP(tile.x, tile.y);
        this.posWithinTile = posWithinTile;
        this.deadSpriteIndex = deadSpriteIndex;
    }

    Sprite getSprite() {
        return unit.sprites.getUnitDeadSprite(deadSpriteIndex);
    }

    /**
     * All casualty sprites on the map, drawn behind the units.
     */
    public static class CasualtyTileCollection {

        private static final String TOTAL_CASUALTY_TILES_KEY = "TOTAL_CASUALTY_TILES";
        private static final String CASUALTY_TILE_UNIT_ID_KEY = "CASUALTY_TILE_UNIT_ID";
        private static final String CASUALTY_TILE_POS_X_KEY = "CASUALTY_TILE_POS_X";
        private static final String CASUALTY_TILE_POS_Y_KEY = "CASUALTY_TILE_POS_Y";
        private static final String CASUALTY_TILE_WITHIN_X_KEY = "CASUALTY_TILE_WITHIN_X";
        private static final String CASUALTY_TILE_WITHIN_Y_KEY = "CASUALTY_TILE_WITHIN_Y";
        private static final String CASUALTY_TILE_SPRITE_KEY = "CASUALTY_TILE_SPRITE";

        private final List<CasualtyTile> casualtyTiles = new ArrayList<>();

        /**
         * Adds one body of the unit on its current tile, with a random dead sprite kept fully
         * inside the tile.
         */
        public void addCasualtyTile(Unit unit) {
            int deadSpriteIndex = StaticObjectStorage.RANDOM.nextInt(unit.sprites.unitAssetContainer.getSpriteDead().length);
            Sprite sprite = unit.sprites.getUnitDeadSprite(deadSpriteIndex);
            PointJP posWithinTile = new PointJP(
                    getRandomOffset(sprite.getRegionWidth()),
                    getRandomOffset(sprite.getRegionHeight()));
            casualtyTiles.add(new CasualtyTile(unit, unit.getPosition(), posWithinTile, deadSpriteIndex));
        }

        /**
         * Example: a sprite 8 pixels wide gets an offset from 0 to 24.
         */
        private int getRandomOffset(int spriteSize) {
            return StaticObjectStorage.RANDOM.nextInt(TILE_PIXEL_SIZE - spriteSize + 1);
        }

        /**
         * Begins and ends the batch itself, so it must not be drawing when this is called.
         */
        public void renderTiles(Batch batch) {
            if (casualtyTiles.isEmpty()) {
                return;
            }
            batch.begin();
            for (int i = 0; i < casualtyTiles.size(); i++) {
                CasualtyTile casualtyTile = casualtyTiles.get(i);
                Sprite sprite = casualtyTile.getSprite();
                sprite.setBounds(casualtyTile.tile.x * TILE_PIXEL_SIZE + casualtyTile.posWithinTile.x,
                        casualtyTile.tile.y * TILE_PIXEL_SIZE + casualtyTile.posWithinTile.y,
                        sprite.getRegionWidth(), sprite.getRegionHeight());
                sprite.draw(batch);
            }
            batch.end();
        }

        public void saveToPrefs(Preferences prefs) {
            prefs.putInteger(TOTAL_CASUALTY_TILES_KEY, casualtyTiles.size());
            for (int i = 0; i < casualtyTiles.size(); i++) {
                CasualtyTile casualtyTile = casualtyTiles.get(i);
                prefs.putInteger(i + "." + CASUALTY_TILE_UNIT_ID_KEY, casualtyTile.unit.getId());
                prefs.putInteger(i + "." + CASUALTY_TILE_POS_X_KEY, casualtyTile.tile.x);
                prefs.putInteger(i + "." + CASUALTY_TILE_POS_Y_KEY, casualtyTile.tile.y);
                prefs.putInteger(i + "." + CASUALTY_TILE_WITHIN_X_KEY, casualtyTile.posWithinTile.x);
                prefs.putInteger(i + "." + CASUALTY_TILE_WITHIN_Y_KEY, casualtyTile.posWithinTile.y);
                prefs.putInteger(i + "." + CASUALTY_TILE_SPRITE_KEY, casualtyTile.deadSpriteIndex);
            }
        }

        /**
         * Replaces the bodies with the saved ones. Units are found by their saved id, so the units
         * must already be rebuilt from the save.
         */
        public void loadFromPrefs(Preferences prefs, UnitCollection unitCollection) {
            casualtyTiles.clear();
            int total = prefs.getInteger(TOTAL_CASUALTY_TILES_KEY, 0);
            for (int i = 0; i < total; i++) {
                Unit unit = unitCollection.getUnitFromId(prefs.getInteger(i + "." + CASUALTY_TILE_UNIT_ID_KEY));
                PointJP tile = new PointJP(
                        prefs.getInteger(i + "." + CASUALTY_TILE_POS_X_KEY),
                        prefs.getInteger(i + "." + CASUALTY_TILE_POS_Y_KEY));
                PointJP posWithinTile = new PointJP(
                        prefs.getInteger(i + "." + CASUALTY_TILE_WITHIN_X_KEY),
                        prefs.getInteger(i + "." + CASUALTY_TILE_WITHIN_Y_KEY));
                casualtyTiles.add(new CasualtyTile(unit, tile, posWithinTile, prefs.getInteger(i + "." + CASUALTY_TILE_SPRITE_KEY)));
            }
        }
    }
}
