/*
 * Pool of tile markers that grows on demand and never shrinks. setTiles hides every marker, then
 * shows the first n at the given tiles, reusing existing markers and creating more only when n
 * exceeds the pool. Every marker the list creates gets the same renderer component.
 */
package com.brarorio.operational.tilemarker;

import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponent;
import com.brarorio.pixelsoldiers.tiles.TileList;
import com.brarorio.pixelsoldiers.tiles.TileObject;

import java.util.ArrayList;

public class OpTileMarkerList {

    /**
     * Handed to each marker as it is created; set it before the first setTiles, because markers
     * already made keep the component they were given.
     */
    private MapObjectRendererComponent mapObjectRendererComponent;
    /**
     * Always empty, so nullify hides every marker.
     */
    private final TileList nullTileObjectList = new TileList();
    private final ArrayList <OpTileMarker> tileMarkers;

    OpTileMarkerList() {
        tileMarkers = new ArrayList<>();
    }

    public void setGraphicsComponent(MapObjectRendererComponent mapObjectRendererComponent) {
        this.mapObjectRendererComponent = mapObjectRendererComponent;
    }

    public void render (OpRenderer renderer) {
        for (int i = 0; i < tileMarkers.size(); i++) {
            tileMarkers.get(i).render(renderer);
        }
    }

    private void hideMarkers(boolean hide) {
        for (int i = 0; i < tileMarkers.size(); i++) {
            tileMarkers.get(i).setHiddenFromView(hide);
        }
    }

    public void setTiles(TileList tileObjectList) {
        // Example: with 5 markers and 3 tiles, markers 0-2 move to the tiles and 3-4 stay hidden
        // on their old tiles; with 7 tiles, two new markers are appended.
        hideMarkers(true);

        for (int i = 0; i < tileObjectList.size(); i++) {
            putTileMarkerHere(i, tileObjectList.get(i));
        }
    }

    private void putTileMarkerHere(int index, TileObject tileObject) {
        OpTileMarker tileMarker = getTileMarkerAtIndex(index);
        tileMarker.setHiddenFromView(false);
        tileMarker.setTile(tileObject);
    }

    /** Reuses an existing marker or creates a new one when the list is too short. */
    private OpTileMarker getTileMarkerAtIndex(int index) {
        OpTileMarker tileMarker;

        // setTiles asks for indices from 0 upward, so the else branch always appends at exactly
        // this index.
        if (index < tileMarkers.size()) {
            tileMarker = tileMarkers.get(index);
        } else {
            tileMarker = new OpTileMarker();
            tileMarker.setGraphicsComponent(this.mapObjectRendererComponent);
            tileMarkers.add(tileMarker);
        }

        return tileMarker;
    }

    public void nullify() {
        setTiles(nullTileObjectList);
    }

    public void hideMarkerAtPosition(TileObject tile) {
        for (int i = 0; i < tileMarkers.size(); i++) {
            OpTileMarker tileMarker = tileMarkers.get(i);
            // Compares by position, so a marker on the same spot is hidden even if it was already
            // hidden.
            if (tileMarker.getTileObject().isSamePosition(tile)) {tileMarker.setHiddenFromView(true);}
        }
    }
}
