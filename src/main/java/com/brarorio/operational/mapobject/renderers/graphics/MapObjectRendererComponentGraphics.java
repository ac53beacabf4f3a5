/*
 * Abstract base for graphical map object renderers, holding a package-visible see-through flag
 * that starts false and can only be switched on here.
 */
package com.brarorio.operational.mapobject.renderers.graphics;

import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponent;

public abstract class MapObjectRendererComponentGraphics extends MapObjectRendererComponent {

    boolean isSeeThrough = false;

    public MapObjectRendererComponentGraphics() {
        super();
    }

    public void setSpriteAsSeeThrough() {
        isSeeThrough = true;
    }
}
