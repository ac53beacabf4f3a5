/*
 * Finds a tile's four orthogonal neighbours (left, right, y-1, y+1) and drops any outside the
 * grid. Each lookup builds a new TileList, but it is also kept in a field while it is filled. That
 * makes one instance unsuitable for overlapping calls.
 */
package com.brarorio.pixelsoldiers.tiles;

public class TilesAdjacent {

    private TileList adjacentTiles;
    private final TileObjectGrid tileGrid;

    public TilesAdjacent(TileObjectGrid tileGrid) {

        this.tileGrid = tileGrid;
    }

    /**
     * Recomputes the neighbours on every call; the result is true only for one of the four
     * orthogonal tiles, never for the tile itself.
     */
    public boolean isTileAdjacent(TileObject tileObject, TileObject adjacentTileObject) {
        TileList adjacentTiles = getTilesAdjacent(tileObject);
        return adjacentTiles.isTileInList(adjacentTileObject);
    }

    /**
     * Replaced per call, so lists returned earlier are not changed by later calls.
     */
    public TileList getTilesAdjacent(TileObject tileObject) {
        adjacentTiles = new TileList();

        addTile(tileObject.getX() - 1, tileObject.getY());
        addTile(tileObject.getX() + 1, tileObject.getY());
        addTile(tileObject.getX(), tileObject.getY() - 1);
        addTile(tileObject.getX(), tileObject.getY() + 1);

        return adjacentTiles;
    }

    private void addTile(int x, int y) {
        if (tileGrid.isInBounds(x, y)) {
            adjacentTiles.add(tileGrid.getTileObject(x, y));
        }
    }
}
