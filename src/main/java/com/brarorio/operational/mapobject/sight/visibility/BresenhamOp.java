/*
 * Feeds the operational world's map to the shared Bresenham line-of-sight code: map size, which
 * tiles block view by terrain, and a flat elevation grid. Terrain blocking is checked per tile
 * against the base class's list of view-blocking terrains. The maximum visibility distance starts
 * at 100 and can be reset through the overridden setter.
 */
package com.brarorio.operational.mapobject.sight.visibility;

import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.logic.lineofsight.Bresenham;
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager;

public class BresenhamOp extends Bresenham {
    private final OpWorld world;
    private final TileVisiManager tileVisiManager;
    private int[][] elevationGrid;
    private int maxVisibilityDistance = 100;


    public BresenhamOp(OpWorld world, TileVisiManager tileVisiManager) {
        this.world = world;
        this.tileVisiManager = tileVisiManager;
    }

    @Override
    public int getMaxVisibility() {
        return maxVisibilityDistance;
    }

    @Override
    public void setMaxVisibility(int maxDistance) {
        maxVisibilityDistance = maxDistance;
    }

    @Override
    protected boolean isTerrainBlockingView(int x, int y) {
        // The tile's terrain value is compared with each entry of terrainsThatBlockView(); any
        // match blocks view, and no match leaves the tile see-through.
        int terrain = world.getTileObject(x, y).getTerrainAtTile();
        for (int i = 0; i < terrainsThatBlockView().length; i++) {
            if (terrainsThatBlockView()[i] == terrain) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected int getMapWidth() {
        return world.map.getWidth();
    }

    @Override
    protected int getMapHeight() {
        return world.map.getHeight();
    }

    @Override
    protected boolean[][] getTerrainBlockingGrid() {
        int width = getMapWidth();
        int height = getMapHeight();

        // Indexed [x][y], so the first dimension is the map width; unlike the elevation grid, this
        // grid is rebuilt on every call, so terrain changes show up.
        boolean[][] blockingTerrain = new boolean[width][height];

        int x;
        int y;
        for (x = 0; x < getMapWidth(); x++) {
            for (y = 0; y < getMapHeight(); y++) {
                blockingTerrain[x][y] = isTerrainBlockingView(x, y);
            }
        }
        return blockingTerrain;
    }

    @Override
    public TileVisiManager getTileVisiManager() {
        return tileVisiManager;
    }

    @Override
    protected int[][] getElevationGrid() {
        // Built once on first use and then cached; every entry is 0, so all tiles share one
        // elevation.
        if (elevationGrid == null) {
            int width = getMapWidth();
            int height = getMapHeight();

            elevationGrid = new int[width][height];

            int x;
            int y;
            for (x = 0; x < getMapWidth(); x++) {
                for (y = 0; y < getMapHeight(); y++) {
                    elevationGrid[x][y] = 0;
                }
            }
        }
        return elevationGrid;
    }

    @Override
    protected int getElevationAtTile(int x, int y) {
        return 0;
    }
}
