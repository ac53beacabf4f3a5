/*
 * Holds the one selected map tile as a mutable point, where (-1,-1) means none. Selecting or
 * clearing the tile resets the line-of-sight request and posts a battle event through the
 * SortingOffice singleton.
 */
package com.brarorio.pixelsoldiers.logic.selection;

import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.state.game.GameState;

public class TileSelectionLogic {

    private final GameState gameState;
    private final PointJP selectedTile;

    TileSelectionLogic(GameState gameState) {
        this.gameState = gameState;
        selectedTile = new PointJP(-1, -1);
    }

    public PointJP getSelectedTile() {
        // Returns the field itself, so the caller's point reflects later selections and clears.
        return selectedTile;
    }

    public void setSelectedTile(int gridX, int gridY) {
        boolean isTileInBounds = gameState.gameWorld.tileHelper.isInBounds(gridX, gridY);

        // Out-of-bounds coordinates are dropped silently: the old tile stays and no event is
        // posted.
        if (!isTileInBounds) {
            return;
        }
        // The bracketed value counts rows from the other edge; for example, map height 10 and
        // gridY 2 log as 7.
        Loggy.Log(17, "Tile selected: " + gridX + ", " + gridY + "(" + (gameState.gameWorld.tileHelper.getMapHeight() - 1 - gridY) + ")");

        // Coordinates are stored before the post, so a listener reading getSelectedTile sees the
        // new tile.
        selectedTile.x = gridX;
        selectedTile.y = gridY;

        gameState.gameWorld.lineOfSightManager.resetLOSRequest();

        SortingOffice.getInstance().sendPost(new PostsBattle.TileJustSelected());
    }

    public void unselectTile() {
        selectedTile.x = -1;
        selectedTile.y = -1;
        SortingOffice.getInstance().sendPost(new PostsBattle.TileUnselected());
        gameState.gameWorld.lineOfSightManager.resetLOSRequest();
        VictoryLocation.updateVictoryLocationOwners(gameState.gameWorld.level);
    }

    public boolean isTileSelected() {
        // A -1 in either coordinate counts as no selection.
        return selectedTile.x != -1 && selectedTile.y != -1;
    }


}
