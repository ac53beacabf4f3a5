/*
 * Changes terrain on map cells by writing tile ids into layers through a TileReplacer, which it
 * builds from the given map processor. A terrain id picks the front and behind tile pair for a
 * cell, while hill and road tiles are written with rotation and flip. Whole-map winter and summer
 * passes swap grass and tree tiles and then rebuild the given tile object grid. Subclasses supply
 * changeTileAb.
 */
package com.brarorio.pixelsoldiers.level.tilereplacer;

import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

public abstract class TerrainReplacer {

    private final MapProcessor mapProcessor;
    private final TileIds tileIds;
    private final TileReplacer tileReplacer;


    /**
     * The TileReplacer snapshots the grass and terrain layers now, so a later summer pass restores
     * them to how they were when this object was made.
     */
    public TerrainReplacer(MapProcessor mapProcessor, TileIds tileIds) {
        this.mapProcessor = mapProcessor;
        this.tileIds = tileIds;
        tileReplacer = new TileReplacer(mapProcessor);
    }

    public TileReplacer getTileReplacer() {
        return tileReplacer;
    }

    /**
     * Terrain ids without a case are ignored; for example, 3 writes front tile 31 and behind tile
     * 30 at the cell.
     */
    public void changeTerrainAtTile(int x, int y, int terrainId) {
        switch (terrainId) {
            case 3:
                changeTileToVillage(x, y);
                break;
            case 0:
                changeTileToTrees(x, y);
                break;
            case 10:
                changeTileToOrchard(x, y);
                break;
            case 13:
                changeTileToWheat(x, y);
                break;
            case 15:
                changeTileToRocky(x, y);
                break;
            case 20:
                changeTileToHouse(x, y);
                break;
            case 19:
                changeTileToBarn(x, y);
                break;
            case 5:
                changeTileToFarmhouse(x, y);
                break;
        }
    }

    /**
     * A tileId of zero or less writes nothing; gid is passed on as the rotation argument.
     */
    public void addHillTile(int x, int y, int tileId, int gid, boolean variant) {
        if (tileId > 0) {
            tileReplacer.changeTileHill(x, y, tileId, gid, variant);
        }
    }

    public void addRoadTile(int x, int y, int tileId, int gid, boolean variant) {
        if (tileId > 0) {
            tileReplacer.changeTileRoad(x, y, tileId, gid, variant);
        }
    }

    private void changeTileToBarn(int x, int y) {
        tileReplacer.changeTileFront(x, y, 56);
        tileReplacer.changeTileBack(x, y, 52);
    }

    private void changeTileToHouse(int x, int y) {
        tileReplacer.changeTileFront(x, y, 56);
        tileReplacer.changeTileBack(x, y, 36);
    }

    private void changeTileToFarmhouse(int x, int y) {
        tileReplacer.changeTileFront(x, y, 23);
        tileReplacer.changeTileBack(x, y, 24);
    }

    private void changeTileToVillage(int x, int y) {
        tileReplacer.changeTileFront(x, y, 31);
        tileReplacer.changeTileBack(x, y, 30);
    }

    private void changeTileToOrchard(int x, int y) {
        tileReplacer.changeTileFront(x, y, 38);
        tileReplacer.changeTileBack(x, y, 37);
    }

    /**
     * Only the behind layer is written; the front layer keeps its current tile.
     */
    private void changeTileToWheat(int x, int y) {
        tileReplacer.changeTileBack(x, y, 45);
    }

    private void changeTileToRocky(int x, int y) {
        tileReplacer.changeTileFront(x, y, 57);
        tileReplacer.changeTileBack(x, y, 58);
    }

    private void changeTileToTrees(int x, int y) {
        tileReplacer.changeTileFront(x, y, 9);
        tileReplacer.changeTileBack(x, y, 10);
    }

    private void changeTileToEmpty(int x, int y) {
        tileReplacer.changeTileFront(x, y, 60);
        tileReplacer.changeTileBack(x, y, 60);
    }

    private void changeTileToSea(int x, int y) {
        changeTileToEmpty(x, y);
        tileReplacer.changeTileGrass(x, y, 39, tileIds.getGrassIds());
    }

    /**
     * Grass is replaced only where the cell's current grass id is one of tileIds.getGrassIds(), or
     * at every cell if that list is empty; tree front and behind tiles change only where the grid
     * reports terrain 0.
     */
    public void changeTilesToWinter(TileObjectGrid tileObjectGrid) {

        for (int x = 0; x < tileObjectGrid.getMapWidth(); x++) {
            for (int y = 0; y < tileObjectGrid.getMapHeight(); y++) {
                tileReplacer.changeTileGrass(x, y, tileIds.getWinterGrassId(), tileIds.getGrassIds());
                // terrain 0 is trees
                if (tileObjectGrid.getTerrainAtTile(x, y) == 0) {
                    tileReplacer.changeTileFront(x, y, tileIds.getWinterTreeFrontId());
                    tileReplacer.changeTileBack(x, y, tileIds.getWinterTreeBackId());
                }
            }

        }
        // The grid is rebuilt once after all cells are written, so it sees the new tiles.
        tileReplacer.rebuildTerrainGridFromLoadedMapp(tileObjectGrid);
    }

    /**
     * Restores the layers saved when the TileReplacer was built and rebuilds the grid.
     */
    public void changeTilesToSummer(TileObjectGrid tileObjectGrid) {
        tileReplacer.changeTilesToOriginal(tileObjectGrid);
    }

    public MapProcessor getMapProcessor() {
        return mapProcessor;
    }

    public abstract void changeTileAb(int x, int y, int tileId);

    public void removeRoadTile(int x, int y) {
        tileReplacer.removeTileFromRoadLayer(x, y);
    }
}
