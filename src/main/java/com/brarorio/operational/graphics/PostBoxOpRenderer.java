/*
 * Mail-box adapter for the wrapped renderer. When a tilemap-processor-done post arrives, it copies
 * that processor's batch, tile width and tile height into the renderer. Any other post is ignored.
 */
package com.brarorio.operational.graphics;

import com.brarorio.operational.post.PostBox;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessorTiled;

public class PostBoxOpRenderer implements PostBox {

    private OpRenderer opRenderer;

    public PostBoxOpRenderer(OpRenderer opRenderer) {
        this.opRenderer = opRenderer;
    }

    @Override
    public void update(SortingOffice sortingOffice, Object incomingPost) {
        if (incomingPost instanceof Posts.TilemapProcessorDone) {
            MapProcessorTiled mapProcessorTiled = ((Posts.TilemapProcessorDone) incomingPost).getMapProcessorTiled();
            // The renderer receives the very batch owned by the map processor's tile renderer, not
            // a batch of its own.
            opRenderer.setBatch(mapProcessorTiled.getTileRenderer().getBatch());
            opRenderer.setTileWidth(mapProcessorTiled.getTileWidth());
            opRenderer.setTileHeight(mapProcessorTiled.getTileHeight());
        }
    }
}
