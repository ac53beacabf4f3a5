/*
 * The interface OpMap delegates to. setupMap prepares state for a given map; after that, the map
 * calls render, renderTopLayer, resize, winter switching and dispose on it.
 */
package com.brarorio.operational.map;

import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.world.OpWorld;

public interface OpMapRenderer {

    void render(OpMap map, OpRenderer opRenderer);

    void setupMap(OpMap map);

    void renderTopLayer(OpMap opMap, OpRenderer opRenderer);

    void addTiledObjectsToWorld(OpWorld world);

    void showWinterTiles(boolean isWinter);

    boolean isShowingWinterTiles();

    void resize(int width, int height);

    void dispose();
}
