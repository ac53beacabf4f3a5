package com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood;

import com.brarorio.pixelsoldiers.datatypes.BitGridBoolean;
import com.brarorio.pixelsoldiers.datatypes.Bounds;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.datatypes.point.PointJpPool;
import com.brarorio.pixelsoldiers.logic.lineofsight.CheckLine;
import com.brarorio.pixelsoldiers.logic.lineofsight.LineMakingAlgorithm;
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager;
import com.brarorio.pixelsoldiers.logic.lineofsight.visibiltywithflood.floodtype.FloodType;
import com.brarorio.pixelsoldiers.logic.lineofsight.woo.AmanatidesWooTraversal;
import com.brarorio.pixelsoldiers.logic.lineofsight.woo.GridPoint;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

/**
 * Breadth-first flood over orthogonal neighbours from a start tile. Each tile found is written
 * into the start tile's flood grid for one flood type. Per-run state lives in fields, so one
 * instance serves only one run at a time.
 */
public class FloodLineOfSightAlgorithm {
    private final CheckLine checkLine = new CheckLine();
    private final PointJpPool pointPool = new PointJpPool();
    int startX;
    int startY;
    private Queue<PointJP> queue;
    private BitGridBoolean inQueueGrid;
    private boolean[][] terrainBlockingGrid;
    private int[][] elevationGrid;
    private BitGridBoolean visibleAlreadyGrid;
    private TileVisiManager tileVisiManager;
    private FloodType floodType;
    private LineMakingAlgorithm lineAlgorithm;
    private int width;
    private int height;

    /**
     Performs a flood fill algorithm to find all tiles visible from the given start position within the given maxVisibility.
     Does nothing if the starting coordinates are out of bounds.
     * @param startY The starting Y coordinate for the flood fill algorithm.
     * @param startX The starting X coordinate for the flood fill algorithm.
     * @param maxVisibility The maximum distance from the starting position to search for visible tiles.
     * @param tileVisiManager The TileVisi grid that stores the visibility information for each tile.
     */
    public void runFloodLosAlgorithmAndAddFloodDataToTileVisi(
            int startX,
            int startY,
            int maxVisibility,
            boolean[][] terrainBlockingGrid,
            int[][] elevationGrid,
            int width,
            int height,
            BitGridBoolean visibleAlreadyGrid,
            TileVisiManager tileVisiManager,
            FloodType floodType
    ){
        // Saved into fields so the helpers can read them. The next call overwrites them.
        this.width = width;
        this.height = height;
        this.floodType = floodType;
        this.terrainBlockingGrid = terrainBlockingGrid;
        this.elevationGrid = elevationGrid;
        this.visibleAlreadyGrid = visibleAlreadyGrid;
        this.tileVisiManager = tileVisiManager;
        this.startX = startX;
        this.startY = startY;

        // inQueueGrid is rebuilt every run. Marks left from an earlier run would stop tiles from
        // being queued.
        resetVisibleAndCheckedGrid();

        if (isOutOfBounds(startX, startY)){
            return;
        }
        // Create a queue to store the tiles to be visited
        queue = new ArrayDeque<>();
        // Add the starting position to the queue
        addToQueue(startX, startY);
        // Loop until the queue is empty
        while (!queue.isEmpty()) {
            // Remove the next tile from the queue
            PointJP point = queue.poll();
            if (point != null) {
                int currentX = point.x;
                int currentY = point.y;
                // Check if the current tile is visible and within distance, but not already flooded
                if (isNewVisibleTileFound(startX, startY, maxVisibility, currentX, currentY)) {
                    // add direct flood to tile visi
                    addVisible(currentX, currentY);
                    // if the point can block Los, no flood will reach this, so skip assessing neighbours
                    if (isShouldContinueFlood(startX, startY, currentX, currentY)){
                        // Add the neighbors(only) of the current tile to the que for assessment
                        addAdjacentTilesToQueue(currentX, currentY);
                    }
                }
                // Coordinates were copied out above. After release the point belongs to the pool
                // again.
                pointPool.releasePoint(point);
            }
        }
        // Marks all eight neighbours of the start as visible, whether or not the flood reached
        // them.
        addAdjacentAndDiagonalsToFlood(startX, startY);
    }

    /**
     * Writes into the start tile's TileVisi, not the current tile's.
     */
    private void addVisible(int currentX, int currentY) {
        tileVisiManager.getTilesVisi(startX, startY).addFloodData(currentX, currentY, floodType.getFloodTypeInt(),true);
    }

    /**
     * Reads the start tile's flood grid, so a tile already found is never accepted twice.
     */
    private boolean isInVisibleFlood(int currentX, int currentY) {
        return tileVisiManager.getTilesVisi(startX, startY).getFloodData(currentX, currentY, floodType.getFloodTypeInt());
    }

    private void addAdjacentAndDiagonalsToFlood(int originX, int originY) {
        int x = originX + 1;
        int y = originY;
        if (!isOutOfBounds(x, y)) {
            addVisible(x, y);
        }

        x = originX - 1;
        y = originY;
        if (!isOutOfBounds(x, y)) {
            addVisible(x, y);
        }

        x = originX;
        y = originY + 1;
        if (!isOutOfBounds(x, y)) {
            addVisible(x, y);
        }

        x = originX;
        y = originY - 1;
        if (!isOutOfBounds(x, y)) {
            addVisible(x, y);
        }

        x = originX + 1;
        y = originY + 1;
        if (!isOutOfBounds(x, y)) {
            addVisible(x, y);
        }

        x = originX + 1;
        y = originY - 1;
        if (!isOutOfBounds(x, y)) {
            addVisible(x, y);
        }

        x = originX - 1;
        y = originY + 1;
        if (!isOutOfBounds(x, y)) {
            addVisible(x, y);
        }

        x = originX - 1;
        y = originY - 1;
        if (!isOutOfBounds(x, y)) {
            addVisible(x, y);
        }
    }

    /**
     * Adds the adjacent tiles of the specified tile to the queue.
     * @param tileX The X coordinate of the tile whose adjacent tiles are to be added to the que.
     * @param tileY The Y coordinate of the tile whose adjacent tiles are to be added to the que.
     */
    private void addAdjacentTilesToQueue(int tileX, int tileY) {
        // Only the four orthogonal neighbours are queued. Diagonal tiles are reached in two steps.
        int x = tileX + 1;
        int y = tileY;
        addToQueue(x, y);

        x = tileX - 1;
        y = tileY;
        addToQueue(x, y);

        x = tileX;
        y = tileY + 1;
        addToQueue(x, y);

        x = tileX;
        y = tileY - 1;
        addToQueue(x, y);
    }

    /**
     * Tiles are marked when queued, not when visited, so each tile is queued at most once per run
     * even when several neighbours reach it.
     */
    private void addToQueue(int currentX, int currentY) {
        if (isShouldAddToQueue(currentX, currentY)) {
            queue.offer(pointPool.obtainPoint(currentX, currentY));
            inQueueGrid.set(currentX, currentY, true);
        }
    }

    private void resetVisibleAndCheckedGrid() {
        inQueueGrid = new BitGridBoolean(width, height);
    }

    private boolean isShouldAddToQueue(int newX, int newY) {
        // Check if the tile is within the grid bounds
        if (isOutOfBounds(newX, newY)){
            return false;
        }
        // Check if the tile has already been added to the queue
        if (inQueueGrid.get(newX, newY)) {
            return false;
        }
        return true;
    }

    /**
     * Blocking terrain stops the spread except at the start tile, so a start on blocking terrain
     * still floods outward. Ground higher than the start also stops the spread. The tile itself
     * was already recorded as visible, so with a start at elevation 1, a tile at 2 is marked but
     * not expanded.
     */
    private boolean isShouldContinueFlood(
            int startX,
            int startY,
            int currentX,
            int currentY
    ) {
        if (terrainBlockingGrid[currentX][currentY]){
            if (!isStartCell(startX, startY, currentX, currentY)){
                return false;
            }
        }

        if (elevationGrid[currentX][currentY] > elevationGrid[startX][startY]){
            return false;
        }
        return true;
    }

    /**
     * Checks go from cheapest to costliest: bounds, already flooded, adjacency, cached results,
     * distance, and finally two line traces.
     */
    private boolean isNewVisibleTileFound(
            int fromX,
            int fromY,
            int currentMaxVisibility,
            int toX,
            int toY
    ){
        // Check if the tile is within the grid bounds
        if (isOutOfBounds(toX, toY)){
            return false;
        }
        if (isInVisibleFlood(toX, toY)){
            return false;
        }
        // Check that it's adjacent to the source. We do this as we only care about the source at this stage
        // if a tile is adjacent to the source, we don't need to do a los check. it's automatically a found tile.
        // we don't need to expand this obv, as we'll be doing that from our edge tiles
        if (isAdjacentOrDiagonallyAdjacent(fromX, fromY, toX, toY)){
            return true;
        }

        // When the target was already checked at this range, its own flood toward the start
        // decides, which keeps the pair symmetric and skips tracing.
        if (tileVisiManager.isTileChecked(toX, toY, currentMaxVisibility)){
            return tileVisiManager.getTilesVisi(toX, toY).getFloodData(fromX, fromY, floodType.getFloodTypeInt());
        }
        if (tileVisiManager.getTilesVisi(toX, toY).isToDoNotInclude(fromX, fromY, floodType.getFloodTypeInt())){
            return false;
        }

        // Check if the tile is within the defined distance AKA line length
        int distance = PointJP.distance(fromX, fromY, toX, toY);
        // Beyond the range, the tile is rejected before any line is traced.
        if (distance > currentMaxVisibility){
            return false;
        }

        // Check if the tile is already known to be visible
        BitGridBoolean visibleAlreadyGrid = this.visibleAlreadyGrid;
        // visibleAlreadyGrid may be null, in which case every remaining tile goes through the line
        // checks.
        if (visibleAlreadyGrid != null && visibleAlreadyGrid.get(toX, toY)){
            return true;
        }

        // check for line back and forth
        return isVisible(toX, toY, fromX, fromY, currentMaxVisibility) &&
                isVisible(fromX, fromY, toX, toY, currentMaxVisibility);
    }

    private boolean isAdjacentOrDiagonallyAdjacent(int fromX, int fromY, int toX, int toY) {
       return PointJP.isAdjacent(fromX, fromY, toX, toY) || PointJP.isDiagonal(fromX, fromY, toX, toY);
    }

    private boolean isVisible(int startX, int startY, int endX, int endY, int maxVisibility){
        List<GridPoint> line = getLine(startX, startY, endX, endY);
        return checkLine.checkLine(
                startX,
                startY,
                endX,
                endY,
                line,
                maxVisibility,
                terrainBlockingGrid,
                elevationGrid
        );
    }

    /**
     * The traversal is built on first use with that run's width and height, and later runs reuse
     * it.
     */
    private List<GridPoint> getLine(int startX, int startY, int endX, int endY) {
        if (lineAlgorithm == null){
            lineAlgorithm = new AmanatidesWooTraversal(width, height);
        }
        return lineAlgorithm.traceLine(
                startX,
                startY,
                endX,
                endY
        );
    }

    private boolean isOutOfBounds(int x, int y) {
        return !Bounds.isInBounds(x, y, width, height);
    }

    private boolean isStartCell(int startX, int startY, int currentX, int currentY){
        return startX == currentX && startY == currentY;
    }
}
