/*
 * Turns a stored screen touch point into map tile coordinates and posts them as a tile-tapped
 * letter through the sorting office.
 */
package com.brarorio.operational.post.letters;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.brarorio.operational.map.MapCam;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;

public class PostScreenTapped implements PostOpCam {
    private final Vector3 screenTouchPos = new Vector3(0,0,0);
    private final Vector2 mapTouchPos = new Vector2();

    public void set (float x, float y) {
        screenTouchPos.x = x;
        screenTouchPos.y = y;
    }

    private Vector2 getTileTapped(MapCam mapCam) {
        // unproject overwrites screenTouchPos with world coordinates, so set must supply fresh
        // screen values before each execute.
        mapCam.getCam().unproject(screenTouchPos);
        mapTouchPos.set(screenTouchPos.x/mapCam.getTileWidth(), screenTouchPos.y/mapCam.getTileHeight());
        return mapTouchPos;
    }


    public void execute (SortingOffice sortingOffice, MapCam mapCam) {
        Vector2 tilePos = getTileTapped(mapCam);
        // Uses floor rather than a cast, so a world x of -0.5 tiles gives -1, while 3.125 tiles (x
        // 100 with 32-wide tiles) gives 3.
        int tileX = (int) Math.floor(tilePos.x);
        int tileY = (int) Math.floor(tilePos.y);
        sortingOffice.sendPost(new Posts.PostOpMapTileTapped(tileX, tileY));
    }

}
