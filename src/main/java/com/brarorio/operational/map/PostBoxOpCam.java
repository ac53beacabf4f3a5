/*
 * Routes posts to a MapCam. A PostOpCam letter runs its own command against the camera.
 * TilemapProcessorDone copies the loaded map's tile size and its size in tiles into the camera,
 * giving capCam its bounds and centerCamOnTile its scale.
 */
package com.brarorio.operational.map;

import com.brarorio.operational.post.PostBox;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.post.letters.PostOpCam;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessorTiled;

public class PostBoxOpCam implements PostBox {
    private MapCam opCam;

    public PostBoxOpCam(MapCam opCam) {
        this.opCam = opCam;
    }

    @Override
    public void update(SortingOffice sortingOffice, Object item) {

        if (item instanceof PostOpCam) {
            PostOpCam postOpCam = (PostOpCam)item;
            postOpCam.execute(sortingOffice, this.opCam);
        }

        // Until this post arrives, the camera's tile size is 0, so centering on any tile puts the
        // camera at the origin.
        if (item instanceof Posts.TilemapProcessorDone) {
            Posts.TilemapProcessorDone doneMap = (Posts.TilemapProcessorDone)item;
            MapProcessorTiled mapProcessorTiled = doneMap.getMapProcessorTiled();
            opCam.setTileSize(mapProcessorTiled.getTileWidth(), mapProcessorTiled.getTileHeight());
            opCam.setMapSize(mapProcessorTiled.getMapWidth(), mapProcessorTiled.getMapHeight());
        }
    }
}
