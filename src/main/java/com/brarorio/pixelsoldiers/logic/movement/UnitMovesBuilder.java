/*
 * Finds the tiles a unit can reach and writes them into its move list. buildMove first flood-fills
 * an MpGrid from the unit's tile, then hands every reached tile to AddToMoveList, and finally lets
 * AddDockTilesToMove add dock tiles. forMoveDest serves both as the permission to move on past
 * enemy-held tiles and as a flag for the two adders. useRushMp picks rush MP as the starting
 * budget.
 */
package com.brarorio.pixelsoldiers.logic.movement;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

import java.util.ArrayList;

public class UnitMovesBuilder {

    private final AddToMoveList addToMoveList;
    private final AddDockTilesToMove addDockTilesToMove;

    public UnitMovesBuilder() {
        addToMoveList = new AddToMoveList();
        addDockTilesToMove = new AddDockTilesToMove();
    }


    public void buildMove(boolean forMoveDest, boolean useRushMp, MovementLogic movementLogic, TileHelper tileHelper, Unit unit, UnitMoveList unitMoveList) {

        MpGrid mpGrid = doTheMoveLoop(unit, movementLogic, tileHelper, forMoveDest, useRushMp);
        sendMpGridToUnitMovesList(movementLogic.getWidth(), movementLogic.getHeight(), unitMoveList, forMoveDest, tileHelper, mpGrid);

        addDockTilesToMove.addDockTiles(tileHelper, unit, unitMoveList, forMoveDest);
    }

    /**
     * The start tile gets the starting MP. Each pass gives the current tile's four neighbours the
     * current MP minus the cost of entering that neighbour whenever that beats their stored value,
     * reopening them, then picks the next tile by scanning the grid. Improved tiles are reopened,
     * so each ends with its best remaining MP. For example, with 4 MP and costs 1, 2, 2 along a
     * line, the tiles get 3, 1 and then -1, which is not stored, so the third tile stays
     * unreached.
     */
    private MpGrid doTheMoveLoop(Unit unit, MovementLogic movementLogic, TileHelper tileHelper, boolean canPassEnemies, boolean useRushMp) {


        int startX = unit.getPosition().x;
        int startY = unit.getPosition().y;
        int currX = startX;
        int currY = startY;

        int width = movementLogic.getWidth();
        int height = movementLogic.getHeight();

        boolean completedCheck = false;

        MpGrid mpGrid = new MpGrid(movementLogic.getWidth(), movementLogic.getHeight());

        //set up the grid, all unreached tiles stay marked as -1;
        mpGrid.mpGrid[currX][currY] = getStartMp(unit, useRushMp);
        int spaceToCheckMp = mpGrid.mpGrid[currX][currY];

        while (completedCheck == false) {
            //check left
            if (currX - 1 >= 0) {
                // The enemy check is on the tile being expanded, not the neighbour, so an
                // enemy-held tile can still receive a value but is not expanded from unless
                // enemies may be passed.
                if (tileHelper.isTileEmptyOfEnemy(currX, currY, unit) || canPassEnemies) {
                    if (mpGrid.mpGrid[currX - 1][currY] < spaceToCheckMp - tileHelper.getMPAtTileForUnit(currX - 1, currY, unit)) {
                        mpGrid.mpGrid[currX - 1][currY] = spaceToCheckMp - tileHelper.getMPAtTileForUnit(currX - 1, currY, unit);
                        mpGrid.checkedGrid[currX - 1][currY] = false;
                    }
                }
            }

            //check right
            if (currX + 1 <= movementLogic.getWidth() - 1) {
                if (tileHelper.isTileEmptyOfEnemy(currX, currY, unit) || canPassEnemies) {
                    if (mpGrid.mpGrid[currX + 1][currY] < spaceToCheckMp - tileHelper.getMPAtTileForUnit(currX + 1, currY, unit)) {
                        mpGrid.mpGrid[currX + 1][currY] = spaceToCheckMp - tileHelper.getMPAtTileForUnit(currX + 1, currY, unit);
                        mpGrid.checkedGrid[currX + 1][currY] = false;
                    }
                }
            }

            //check bottom
            if (currY + 1 <= movementLogic.getHeight() - 1) {
                if (tileHelper.isTileEmptyOfEnemy(currX, currY, unit) || canPassEnemies) {
                    if (mpGrid.mpGrid[currX][currY + 1] < spaceToCheckMp - tileHelper.getMPAtTileForUnit(currX, currY + 1, unit)) {
                        mpGrid.mpGrid[currX][currY + 1] = spaceToCheckMp - tileHelper.getMPAtTileForUnit(currX, currY + 1, unit);
                        mpGrid.checkedGrid[currX][currY + 1] = false;
                    }
                }
            }

            //check top
            if (currY - 1 >= 0) {
                if (tileHelper.isTileEmptyOfEnemy(currX, currY, unit) || canPassEnemies) {
                    if (mpGrid.mpGrid[currX][currY - 1] < spaceToCheckMp - tileHelper.getMPAtTileForUnit(currX, currY - 1, unit)) {
                        mpGrid.mpGrid[currX][currY - 1] = spaceToCheckMp - tileHelper.getMPAtTileForUnit(currX, currY - 1, unit);
                        mpGrid.checkedGrid[currX][currY - 1] = false;
                    }
                }
            }

            // Marked after its neighbours are done so the scan below skips it until a later
            // improvement reopens it.
            mpGrid.checkedGrid[currX][currY] = true;

            completedCheck = true;

            // Picks the first unchecked tile in x-then-y order with more than 0 MP that may be
            // expanded. Resetting completedCheck stops later tiles from replacing it, and the loop
            // ends when none qualifies. Tiles left with exactly 0 MP are reachable but never
            // expanded.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    if (mpGrid.mpGrid[x][y] > 0) {
                        if (mpGrid.checkedGrid[x][y] == false) {
                            if (completedCheck == true) {
                                if (tileHelper.isTileEmptyOfEnemy(x, y, unit) || canPassEnemies) {
                                    spaceToCheckMp = mpGrid.mpGrid[x][y];
                                    completedCheck = false;
                                    currX = x;
                                    currY = y;
                                }
                            }
                        }
                    }
                }
            }
        }

        return mpGrid;
    }

    /**
     * Every tile with a value of 0 or more, including the start tile, is passed to AddToMoveList
     * along with forMoveDest.
     */
    private void sendMpGridToUnitMovesList(int mapTileWidth, int mapTileHeight, ArrayList<PointJP> unitMoveList, boolean forMoveDest, TileHelper tileHelper, MpGrid mpGrid) {
        for (int x = 0; x < mapTileWidth; x++) {
            for (int y = 0; y < mapTileHeight; y++) {
                if (mpGrid.mpGrid[x][y] > -1) {
                    addToMoveList.addToMovesList(x, y, unitMoveList, forMoveDest, tileHelper);
                }
            }
        }
    }


    /**
     * Rush MP replaces the current MP only when a rush is asked for and the unit still has MP; a
     * unit with 0 MP starts at 0.
     */
    private int getStartMp(Unit unit, boolean useRushMp) {
        int mp = unit.getMp();
        if (useRushMp && mp > 0) {
            mp = unit.getRushMp();
        }
        return mp;
    }


}
