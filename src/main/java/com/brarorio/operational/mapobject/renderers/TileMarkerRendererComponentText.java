/*
 * Renderer component for tile markers that outputs nothing in either draw pass, so markers add no
 * text to the log.
 */
package com.brarorio.operational.mapobject.renderers;

import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.mapobject.OpMapObject;

public class TileMarkerRendererComponentText extends MapObjectRendererComponent{
    @Override
    public void draw(OpMapObject object, OpRenderer opRenderer) {
        // do nothing
    }

    @Override
    public void drawOnTopOfTerrain(OpMapObject object, OpRenderer renderer) {
        // do nothing
    }
}
