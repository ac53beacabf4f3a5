/*
 * Receives letters from the SortingOffice and turns them into marker updates on one
 * OpTileMarkerCollection. Letters are matched by type, each handled case returns, and letters of
 * any other type are ignored.
 */
package com.brarorio.operational.tilemarker;

import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.post.PostBox;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.tiles.TileObject;

/** Our class listening out for letters to update tile markers.*/
class PostBoxOpTileMarkers implements PostBox {
    private final OpTileMarkerCollection tileMarkers;

    PostBoxOpTileMarkers (OpTileMarkerCollection tileMarkers) {
        this.tileMarkers = tileMarkers;
    }

    public void update (SortingOffice sender, Object letter) {
        if (letter instanceof Posts.PostTileSelected) {
            TileObject tileObject = ((Posts.PostTileSelected)letter).getTile();
            // Selecting a plain tile clears the army marker, so only the tile marker shows.
            tileMarkers.armyMarker.nullify();
            tileMarkers.tileMarker.setTile(tileObject);
            return;
        }

        if (letter instanceof Posts.UnselectAll) {
            tileMarkers.nullify();
            return;
        }

        if (letter instanceof Posts.ArmyJustMoved) {
            // Assumes the letter's map object is an OpArmy; any other type throws
            // ClassCastException.
            OpArmy army = (OpArmy) ((Posts.ArmyJustMoved)letter).getMapObject();
            tileMarkers.setMarkersForArmy(army);
            return;
        }

        // Selecting an army rebuilds the same markers as moving one.
        if (letter instanceof Posts.ArmyJustSelected) {
            OpArmy army = (OpArmy) ((Posts.ArmyJustSelected)letter).getMapObject();
            tileMarkers.setMarkersForArmy(army);
            return;
        }

        if (letter instanceof Posts.ShowTheseTilesAsNonVisible) {
            Posts.ShowTheseTilesAsNonVisible tilesAsNonVisible = (Posts. ShowTheseTilesAsNonVisible) letter;
            // Only the out-of-sight list changes; the selection markers stay as they are.
            tileMarkers.setMarkersForOutOfLineOfSight(tilesAsNonVisible.getTilesOutOfSight());
            return;
        }
    }
}
