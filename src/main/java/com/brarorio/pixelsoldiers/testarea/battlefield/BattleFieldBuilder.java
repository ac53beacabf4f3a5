/*
 * Builds a BattleField whose size and tiles come from a TileMapMock. build creates a fresh mock,
 * sets the grid size from it, then fills a width-by-height Tile array by asking the mock for each
 * cell. The mock is kept in a field so the helper methods can read it, so they only work after
 * build has set it.
 */
package com.brarorio.pixelsoldiers.testarea.battlefield;

import com.brarorio.pixelsoldiers.testarea.tiles.Tile;
import com.brarorio.pixelsoldiers.testarea.tiles.TileMapMock;

public class BattleFieldBuilder {

    private TileMapMock tileMapMock;

    public BattleField build() {
        tileMapMock = new TileMapMock();
        BattleField battleField = new BattleField();

        battleField.setGridSize(tileMapMock.getWidth(), tileMapMock.getHeight());
        battleField.setTileGrid(buildTileGrid());

        return battleField;
    }


    private Tile[][] buildTileGrid() {
        int width = tileMapMock.getWidth();
        int height = tileMapMock.getHeight();
        return buildTileGrid(width, height);
    }

    private Tile[][] buildTileGrid(int width, int height) {
        // The array is indexed [x][y]; a 3×2 mock gives tiles[0..2][0..1], filled by six
        // getTerrain calls.
        Tile[][] tiles = new Tile[width][height];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                tiles[x][y] = getTerrainFromTiledMap(x, y);
            }
        }

        return tiles;
    }

    private Tile getTerrainFromTiledMap(int gridX, int gridY) {
        return tileMapMock.getTerrain(gridX, gridY);
    }
}
