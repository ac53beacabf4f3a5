/*
 * Holds pending camera changes and applies them on execute: centre on a tile if one is pending,
 * then move, zoom and pan. Centre and zoom are cleared after use, while move and pan values stay
 * and are applied again on every execute.
 */
package com.brarorio.operational.post.letters;

import com.brarorio.operational.map.MapCam;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public class PostOpCamChange implements PostOpCam
{
    private float x, y;
    private float panX, panY;
    private float zoom;

    /**
     * A value of -1 on either axis means no centring is pending.
     */
    private int centerOnTileX = -1;
    private int centerOnTileY = -1;


    public void moveX (float x) {this.x = x;}
    public void moveY (float y) {this.y = y;}

    public void panX (float x) {panX = x;}
    public void panY (float y) {panY = y;}

    /** Amount added to the camera zoom on the next execute. */
    public void zoomOutBy (float amount) {
        // Replaces rather than adds: after two calls with 0.5 the pending value is 0.5, so a zoom
        // of 1.0 becomes 1.5 on execute.
        zoom = amount;
    }

    public void centerOnTile (int tileX, int tileY) {
        this.centerOnTileX = tileX;
        this.centerOnTileY = tileY;
    }

    public void centerOnTile (TileObject tile) {
        this.centerOnTile(tile.getX(), tile.getY());
    }

    public void execute (SortingOffice sortingOffice, MapCam mapCam) {
        if (centerOnTileX != -1 && centerOnTileY != -1) {
            mapCam.centerCamOnTile(centerOnTileX, centerOnTileY);
            centerOnTileX = -1;
            centerOnTileY = -1;
        }

        mapCam.startMovingCam(x,y);
        mapCam.getCam().zoom = mapCam.getCam().zoom + zoom;
        zoom = 0;
        mapCam.panCam(panX, panY);
    }

}
