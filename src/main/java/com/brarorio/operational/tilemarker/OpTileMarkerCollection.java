/*
 * Groups the markers shown for the current selection: one for a selected army, one for a selected
 * tile, and lists for moves, attacks, merges and out-of-sight tiles. The constructor registers a
 * PostBoxOpTileMarkers with the SortingOffice, and letters reaching it drive the setters here.
 * render draws everything in one batch.
 */
package com.brarorio.operational.tilemarker;

import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.tiles.TileList;

public class OpTileMarkerCollection {

    /**
     * Package-private so the factory can swap in styled markers after construction; the post box
     * holds this collection, not these fields, so it sees the swapped ones.
     */
    OpTileMarker armyMarker;
    OpTileMarker tileMarker;

    OpTileMarkerList moveMarkerList;
    OpTileMarkerList attackMarkerList;
    OpTileMarkerList mergeMarkerList;

    OpTileMarkerList lineOfSightMarkerList;


    public OpTileMarkerCollection() {
        armyMarker = new OpTileMarker();
        tileMarker = new OpTileMarker();

        moveMarkerList = new OpTileMarkerList();
        attackMarkerList = new OpTileMarkerList();
        mergeMarkerList= new OpTileMarkerList();

        lineOfSightMarkerList = new OpTileMarkerList();

        SortingOffice.getInstance().addPostBox(new PostBoxOpTileMarkers(this));
    }

    public void render (OpRenderer renderer) {
        renderer.beginBatch();

        // Out-of-sight markers are drawn before the selection markers.
        lineOfSightMarkerList.render(renderer);

        armyMarker.render(renderer);
        tileMarker.render(renderer);
        moveMarkerList.render(renderer);
        attackMarkerList.render(renderer);
        mergeMarkerList.render(renderer);

        renderer.endBatch();
    }

    /**
     * Leaves lineOfSightMarkerList unchanged; only setMarkersForOutOfLineOfSight changes it.
     */
    public void nullify() {
        armyMarker.nullify();
        tileMarker.nullify();
        moveMarkerList.nullify();
        attackMarkerList.nullify();
        mergeMarkerList.nullify();
    }

    public void setMarkersForArmy(OpArmy army) {
        armyMarker.setTile(army.getTileObject());
        tileMarker.nullify();
        moveMarkerList.setTiles(army.getPossibleMoveTiles());
        // Hides the move marker on the army's own tile if the move tiles include it.
        moveMarkerList.hideMarkerAtPosition(army.getTileObject());

        attackMarkerList.setTiles(army.getTilesContainingAnEnemyThatCanBeAttackedFromCurrentPosition());
        mergeMarkerList.setTiles(army.getPossibleAdjacentMergeTiles());
    }

    public void setMarkersForOutOfLineOfSight(TileList tilesOutOfLineOfSight) {
        lineOfSightMarkerList.setTiles(tilesOutOfLineOfSight);
    }

}
