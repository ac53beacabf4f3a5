/*
 * Battle-map line of sight built on the shared flood fill base. setup must run before any query:
 * it loads the elevation and blocking grids from the tile grid and the map size from the map
 * processor. It then sizes the visibility manager and builds sight for every living unit's tile in
 * one batch. Later queries compute a tile's sight lazily, the first time it is asked about at the
 * current range. Grids are indexed [x][y].
 */
package com.brarorio.pixelsoldiers.logic.lineofsight;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager;
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManagerBattle;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;
import java.util.List;

public class BresenhamBattle extends Bresenham {

    private boolean[][] terrainBlockingGrid;
    private int[][] elevationGrid;
    private final TileVisiManager tileVisiManager;

    private final GameState gameState;
    private final TileHelper tileHelper;

    private int mapWidth;
    private int mapHeight;

    /**
     * Sight range in tiles, passed to the flood fill and to every checked-tile test.
     */
    private int maxVisibility = 27;

    BresenhamBattle(GameState gameState) {
        this.gameState = gameState;
        tileHelper = gameState.gameWorld.tileHelper;
        tileVisiManager = new TileVisiManagerBattle();
    }

    @Override
    public int getMaxVisibility() {
        return maxVisibility;
    }

    @Override
    public void setMaxVisibility(int originalMaxVisibility) {
        this.maxVisibility = originalMaxVisibility;
    }

    @Override
    protected boolean isTerrainBlockingView(int tileX, int tileY) {
        return (terrainBlockingGrid[tileX][tileY]);
    }

    @Override
    protected int getElevationAtTile(int x, int y) {
        return elevationGrid[x][y];
    }


    public void setup() {
        Loggy.Log(12, "Bresenham Line Algorithm working....");
        elevationGrid = tileHelper.tileGrid.getElevationGrid();
        // The blocking grid is built from the base class's list of view-blocking tile ids.
        terrainBlockingGrid = tileHelper.tileGrid.getTerrainBlockingGrid(terrainsThatBlockView());
        MapProcessor mapProcessor = gameState.gameWorld.mapProcessor;
        mapWidth = mapProcessor.getMapWidth();
        mapHeight = mapProcessor.getMapHeight();
        tileVisiManager.setup(mapWidth, mapHeight);
        // Must come last, since the batch flood reads the grids and the sized manager set above.
        setUnitLosForAllUnits();
    }

    private void setUnitLosForAllUnits() {
        List<Unit> units = gameState.gameWorld.level.getUnits();
        int units_size = units.size();
        ArrayList<PointJP> startingPositions = new ArrayList<>();
        Unit tempUnit;
        for (int a = 0; a < units_size; a++) {
            tempUnit = units.get(a);
            // Dead units are left out; the living positions are flooded together in one batch.
            if (!tempUnit.isDead()) {
                startingPositions.add(tempUnit.getPosition());
            }
        }
        checkTileWithFloodingMulti(startingPositions);
    }

    public boolean isTileVisibleToTile(int fromX, int fromY, int toX, int toY) {
        // A tile not yet checked at the current range is flooded before its visible list is read.
        if (!tileVisiManager.isTileChecked(fromX, fromY, getMaxVisibility())) {
            setLineOfSightForTile(fromX, fromY);
        }
        return tileVisiManager.getTilesVisi(fromX, fromY).isPositionVisible(toX, toY);
    }

    private void setLineOfSightForTile(int x, int y) {
        // if tile has already been set
        if (tileVisiManager.isTileChecked(x, y, getMaxVisibility())) return;

        addTilesVisibleToTileVisi(x, y);
        tileVisiManager.setTileChecked(x, y, getMaxVisibility());
    }

    private void addTilesVisibleToTileVisi(int x, int y) {
        checkTileWithFlooding(x, y);
    }

    /**
     * Builds sight for a living unit's tile only when the tile is in bounds and not yet checked at
     * the current range; nothing existing is cleared here.
     */
    void resetVisibleTileListForUnit(Unit unit) {
        if (unit.isDead()) return;
        PointJP unitPos = unit.getPosition();
        int x = unitPos.x;
        int y = unitPos.y;
        if (!gameState.gameWorld.tileHelper.isInBounds(x, y)) return;

        if (!tileVisiManager.isTileChecked(x, y, getMaxVisibility())) {
            setLineOfSightForTile(x, y);
        }
    }

    @Override
    protected int getMapWidth() {
        return mapWidth;
    }

    @Override
    protected int getMapHeight() {
        return mapHeight;
    }

    @Override
    protected boolean[][] getTerrainBlockingGrid() {
        return terrainBlockingGrid;
    }

    @Override
    protected TileVisiManager getTileVisiManager() {
        return tileVisiManager;
    }

    @Override
    protected int[][] getElevationGrid() {
        return elevationGrid;
    }
}
