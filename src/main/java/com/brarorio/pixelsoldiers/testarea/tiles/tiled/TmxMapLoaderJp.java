package com.brarorio.pixelsoldiers.testarea.tiles.tiled;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.utils.XmlReader;

/**
 * The libGDX TMX loader, also reading the "class" that newer Tiled versions write for an object in
 * place of "type". The map code reads it as the "type" property either way, for example
 * "victory GOLD" on the "Victory Locations" layer.
 */
public class TmxMapLoaderJp extends TmxMapLoader {

    public TmxMapLoaderJp() {
        super();
    }

    /**
     * For maps outside the internal files, such as custom maps in external storage.
     */
    public TmxMapLoaderJp(FileHandleResolver resolver) {
        super(resolver);
    }

    /**
     * The object just loaded is the last one added. A "type" attribute or a custom "type"
     * property already set is kept.
     */
    @Override
    protected void loadObject(TiledMap map, MapObjects objects, XmlReader.Element element, float heightInPixels) {
        super.loadObject(map, objects, element, heightInPixels);

        String objectClass = element.getAttribute("class", null);
        if (element.getName().equals("object") && objectClass != null) {
            MapObject object = objects.get(objects.getCount() - 1);
            MapProperties properties = object.getProperties();
            if (!properties.containsKey("type")) {
                properties.put("type", objectClass);
            }
        }
    }
}
