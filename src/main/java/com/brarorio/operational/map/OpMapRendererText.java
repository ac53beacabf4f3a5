/*
 * A renderer with no graphics: render prints the map's width and height to standard output and the
 * winter switch only records the flag. Setup, top layer, object placement, resize and dispose do
 * nothing.
 */
package com.brarorio.operational.map;

import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.world.OpWorld;

public class OpMapRendererText implements OpMapRenderer {

    private boolean showingWinterTiles = false;

    @Override
    public void render(OpMap map, OpRenderer opRenderer) {
        System.out.println("Rendering map.... Width:" + map.getWidth() + " Height:" + map.getHeight());
    }

    @Override
    public void renderTopLayer(OpMap opMap, OpRenderer opRenderer) {

    }

    @Override
    public void addTiledObjectsToWorld(OpWorld world) {

    }

    @Override
    public void showWinterTiles(boolean isWinter) {
        // No tiles change here; the stored flag is what OpMap and PostBoxOpMap read back.
        showingWinterTiles = isWinter;
    }

    @Override
    public boolean isShowingWinterTiles() {
        return showingWinterTiles;
    }

    @Override
    public void setupMap(OpMap map) {
        //Do nothing, this is a text renderer
    }

    @Override
    public void resize(int width, int height) {
        //DO Nothing
    }

    @Override
    public void dispose() {
        //DO Nothing
    }
}
