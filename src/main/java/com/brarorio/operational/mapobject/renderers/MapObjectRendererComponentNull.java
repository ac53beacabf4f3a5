/*
 * Renderer component that does nothing in either draw pass, for map objects that need a renderer
 * component but produce no output.
 */
package com.brarorio.operational.mapobject.renderers;

import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.mapobject.OpMapObject;

public class MapObjectRendererComponentNull extends MapObjectRendererComponent {
    @Override
    public void draw(OpMapObject object, OpRenderer renderer) {

    }

    @Override
    public void drawOnTopOfTerrain(OpMapObject object, OpRenderer renderer) {

    }
}
