/*
 * Turns rectangles drawn on a Tiled object layer into per-tile entries in a shared ZoneCollection.
 * addZonesFromTileMap stores the candidate layer names and checks through TiledLayerExists that
 * the layer is present. It then reads the objects from the first listed name the MapProcessor
 * knows. For each object it asks ZoneTiledObjectOwner for an owner number and fills every tile the
 * rectangle touches for that owner.
 */
package com.brarorio.pixelsoldiers.level.zones;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;

public class AddZones {
    ZoneCollection zoneCollection;
    MapProcessor tiledMapProcessor;
    TiledLayerExists tiledLayerExists;
    ZoneTiledObjectOwner zoneTiledObjectOwner;

    String[] layerNameStrings;

    public AddZones(MapProcessor tiledMapProcessor, Level level, ZoneCollection zoneCollection){
        this.tiledMapProcessor = tiledMapProcessor;
        tiledLayerExists = new TiledLayerExists(tiledMapProcessor);
        zoneTiledObjectOwner = new ZoneTiledObjectOwner(level);
        this.zoneCollection = zoneCollection;
    }

    public void addZonesFromTileMap(String... layerNameStrings) {
        // Stored before the check because getCorrectLayerNameString reads this field rather than a
        // parameter.
        this.layerNameStrings = layerNameStrings;
        if (tiledLayerExists.isLayerExists(layerNameStrings)) {
            for (MapObject mapObject : getTiledDeploymentObjects()) {
                convertTiledObjectAndAddToList(mapObject, zoneTiledObjectOwner.getOwner(mapObject));
            }
        }
    }

    private MapObjects getTiledDeploymentObjects() {
        return tiledMapProcessor.getMapObjectsFromLayer(getCorrectLayerNameString());
    }

    private String getCorrectLayerNameString() {
        for (int i = 0; i < layerNameStrings.length; i++) {
            String nameString = layerNameStrings[i];
            if (tiledMapProcessor.isLayerNameExist(nameString)) {
                return nameString;
            }
        }
        // Reached only when none of the listed names exists as a layer.
        return "";
    }

    private void convertTiledObjectAndAddToList(MapObject mapObject, int owner){
        // Example: x=64, width=96 become x=2 and width=3, so tiles 2, 3 and 4 are filled. The
        // casts require each property to hold a Float.
        int MULTIPLIER = 32;
        float x = (float)(mapObject.getProperties().get("x")) / MULTIPLIER;
        float y = (float)(mapObject.getProperties().get("y")) / MULTIPLIER;
        float width = (float)(mapObject.getProperties().get("width")) / MULTIPLIER;
        float height = (float)(mapObject.getProperties().get("height")) / MULTIPLIER;

        // Starts at the floored coordinate and runs while below the far edge, so partly covered
        // tiles count too: x=1.5 with width=1 fills tiles 1 and 2.
        for (int tileX = (int)x; tileX < x+width; tileX++) {
            for (int tileY = (int)y; tileY < y+height; tileY++) {
                // Tiles that already belong to this owner are skipped, so overlapping rectangles
                // add no duplicate entries.
                if (!zoneCollection.isTileInZone(tileX, tileY, owner)) {
                    zoneCollection.add(tileX, tileY, owner);
                }
            }
        }
    }
}
