/*
 * Base for map object renderer components: subclasses supply draw and drawOnTopOfTerrain, each
 * given the object and a renderer, while receive does nothing for any of them.
 */
package com.brarorio.operational.mapobject.renderers;

import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.mapobject.Component;
import com.brarorio.operational.mapobject.OpMapObject;

public abstract class MapObjectRendererComponent implements Component {
    @Override
    public void receive() {

    }

    public abstract void draw(OpMapObject object, OpRenderer opRenderer);

    public abstract void drawOnTopOfTerrain(OpMapObject object, OpRenderer renderer);
}
