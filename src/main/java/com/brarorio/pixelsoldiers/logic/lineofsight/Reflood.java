package com.brarorio.pixelsoldiers.logic.lineofsight;

import com.brarorio.pixelsoldiers.datatypes.BitGridBoolean;
import com.brarorio.pixelsoldiers.datatypes.Bounds;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisi;
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Floods from a start tile through one line's cone. Cone tiles not connected to the start by
 * orthogonal steps are marked not to include that start.
 */
public class Reflood {

    Queue<PointJP> queue;
    int width;
    int height;

    private boolean [][] inQueueGrid;

    public Reflood() {
        this.queue = new ArrayDeque<>();
    }

    public void reFlood(TileVisi sourceTile, int stepX, int stepY, int lineIndex, TileVisiManager tileVisiManager) {

        this.width = tileVisiManager.getMapWidth();
        this.height = tileVisiManager.getMapHeight();

        // Copied because setFloodData() at the end replaces the source's data for this line.
        BitGridBoolean coneBitGrid = new BitGridBoolean(width, height);

        for(int x = 0; x<width; x++){
            for(int y = 0; y<height; y++){
                boolean bool = sourceTile.getFloodData(x, y, lineIndex);
                coneBitGrid.set(x, y, bool);
            }
        }


        BitGridBoolean resultgrid = new BitGridBoolean(width, height);

        inQueueGrid = new boolean[width][height];

        queue.offer(new PointJP(stepX, stepY));

        while (!queue.isEmpty()) {
            PointJP current = queue.poll();
            if (current != null) {
                int x = current.x, y = current.y;

                    // Only cone tiles expand, so the flood never leaves the cone. Neighbours are
                    // orthogonal only.
                    if (coneBitGrid.get(x, y)) {
                        resultgrid.set(x, y, true);

                        addAdjacentTilesToQueue(x, y);
                    }

            }
        }

        // resultgrid is now the reflood result
        // compare the reflood result with the original cone grid to see where the floods don't overlap.
        // where they don't overlap, the actual los will NOT be possible so we need to add a visibility blocker for that line

        for(int x = 0; x<width; x++){
            for(int y = 0; y<height; y++){
                // the reflood from the start tile did not reach this tile
                if(!resultgrid.get(x, y)){
                    // but the original cone did, so this tile must not include the start tile for this line
                    if(coneBitGrid.get(x, y)){
                        TileVisi tileVisi = tileVisiManager.getTilesVisi(x, y);
                        // Applied only where that tile's own flood data for this line includes the
                        // start.
                        if(tileVisi.getFloodData(stepX, stepY, lineIndex)){
                            tileVisi.addToDoNotIncludeList(stepX, stepY, lineIndex);
                            tileVisiManager.setVisibleListRequiresRefreshFromFloodData(x, y);
                        }
                    }
                }
            }
        }

        // The source keeps only the part of the cone connected to the start.
        sourceTile.setFloodData(lineIndex, resultgrid);
    }

    private void addAdjacentTilesToQueue(int x, int y) {
        addToQueue(x + 1, y);
        addToQueue(x - 1, y);
        addToQueue(x, y + 1);
        addToQueue(x, y - 1);
    }

    private void addToQueue(int x, int y) {
        if (isShouldAddToQueue(x, y)) {
           queue.offer(new PointJP(x, y));
            // Marked when queued, not when polled, so a neighbour enters the queue at most once
            // per call.
            inQueueGrid[x][y] = true;
        }
    }

    private boolean isShouldAddToQueue(int x, int y) {

        if (isOutOfBounds(x, y)) {
            return false;
        }

        if (inQueueGrid[x][y]) {
            return false;
        }

        return true;
    }

    private boolean isOutOfBounds(int x, int y) {
        return !Bounds.isInBounds(x,y,width,height);
    }

}
