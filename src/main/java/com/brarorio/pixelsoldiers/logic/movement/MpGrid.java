/*
 * Working grids for the reachable-tile search, indexed [x][y]. mpGrid holds the best MP left on
 * reaching each tile, with -1 for unreached, and checkedGrid marks tiles whose neighbours were
 * expanded since their value last improved.
 */
package com.brarorio.pixelsoldiers.logic.movement;

public class MpGrid {
    int[][] mpGrid;
    boolean[][] checkedGrid;

    public MpGrid(int width, int height) {
        mpGrid = new int[width][height];
        checkedGrid = new boolean[width][height];

        resetMpGrid(width, height);
        resetCheckedGrid(width, height);
    }

    private void resetMpGrid(int width, int height) {
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                mpGrid[x][y] = -1;
            }
        }
    }

    private void resetCheckedGrid(int width, int height) {
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                checkedGrid[x][y] = false;
            }
        }
    }



}
