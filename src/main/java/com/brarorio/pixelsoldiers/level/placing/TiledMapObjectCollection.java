/*
 * Gathers a layer's Tiled objects and searches them for a unit spot by type and by a priority name
 * from "0" to "9". A spot must have the wanted type, carry the current name and sit on an empty
 * tile. Each pass walks the layer's objects for one name; after the layer's last object it raises
 * the name and restarts. Land types other than infantry fall back to "Infantry" objects from "0"
 * once their names run out.
 */
package com.brarorio.pixelsoldiers.level.placing;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObjects;
import com.brarorio.pixelsoldiers.level.tiledref.TiledText;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit;
import com.brarorio.pixelsoldiers.tiles.TileHelper;

import java.util.ArrayList;

public class TiledMapObjectCollection {

    /**
     * Wrapped objects in the order added; they can span several layers if addAllOnThisLayerToList
     * is called more than once.
     */
    private ArrayList<TiledMapObjectJp> tiledMapObjects;

    public TiledMapObjectCollection() {
        tiledMapObjects = new ArrayList<TiledMapObjectJp>();
    }

    public void addAllOnThisLayerToList(MapLayer mapLayer) {
        MapObjects thesemapobjects = mapLayer.getObjects();
        for (int x = 0; x < thesemapobjects.getCount(); x++) {
            tiledMapObjects.add(new TiledMapObjectJp(thesemapobjects.get(x), mapLayer));
        }
    }

    private int getNumObjectsOnLayer(String layerName) {
        int num = 0;
        for (int x = 0; x < tiledMapObjects.size(); x++) {
            if (tiledMapObjects.get(x).isLayerName(layerName))
                num++;
        }
        return num;
    }

    /**
     * Example for a land vehicle type on a layer with objects named "0" and "1": the first pass
     * wants "0". If every "0" tile is occupied, the last object raises the name to "1" and the
     * pass restarts. Once "9" has failed, the type becomes "Infantry" and the name resets to "0".
     * A type equal to TiledText.SandboxInfantryObject returns null once "9" fails, and so does a
     * non-land type. An empty layer never enters the loop body and returns null.
     */
    public TiledMapObjectJp getMapObjectToPlaceThisUnit(String type, MapLayer mapLayer, TileHelper tileHelper) {
        // name starts at 0 then works up to number 9
        String name = "0";

        for (int i = 0; i < tiledMapObjects.size(); i++) {
            TiledMapObjectJp tiledmapobject = tiledMapObjects.get(i);
            if (!tiledmapobject.isLayerName(mapLayer.getName())) {
                continue;
            }

            // Objects without a name are skipped, which keeps isName from calling contentEquals on
            // null.
            if (tiledmapobject.getName() != null && isCanPlaceHere(tiledmapobject, type, name, tileHelper)) {
                return tiledmapobject;
            }

            // we've got to last position, increase priority or type and restart from the first object
            if (isLastTileObjectInLayer(i, mapLayer)) {
                // go through the infantry ids first
                if (type.contentEquals(TiledText.SandboxInfantryObject)) {
                    if (!isCanIncreasePriorityString(name)) {
                        return null; // we've been through every infantry unit type
                    }
                    name = increasePriorityString(name);
                } else {
                    if (isCanIncreasePriorityString(name)) { // increase priority for vehicles first
                        name = increasePriorityString(name);
                    } else if (SandboxUnit.isUnitLandUnit(type)) { // now change to infantry type, land units only
                        type = "Infantry";
                        name = "0"; // reset
                    } else { // not a land unit (probably means an aircraft is present)
                        return null;
                    }
                }
                // Set to -1 because the loop's i++ makes the next pass start at index 0.
                i = -1;
            }
        }
        return null;
    }

    /**
     * Tests whether no later collected object is on this layer.
     */
    private boolean isLastTileObjectInLayer(int i, MapLayer mapLayer) {
        // Only objects after i are checked, so objects of the same layer earlier in the list do
        // not matter.
        for (int x = i + 1; x < tiledMapObjects.size(); x++) {
            if (tiledMapObjects.get(x).isLayerName(mapLayer.getName()))
                return false;
        }
        return true;
    }

    private boolean isCanPlaceHere(TiledMapObjectJp tiledmapobject, String type, String name, TileHelper tileHelper) {
        return tiledmapobject.isType(type)
                && tiledmapobject.isName(name)
                && isTileUnoccupied(tileHelper, tiledmapobject.getX(), tiledmapobject.getY());
    }

    private boolean isTileUnoccupied(TileHelper tileHelper, int x, int y) {
        return tileHelper.isTileEmpty(x, y);
    }

    private boolean isCanIncreasePriorityString(String name) {
        // Only "0" to "8" can be raised; "9" or any other string maps to "-1".
        return !increasePriorityString(name).contentEquals("-1");
    }

    /**
     * For example, "3" becomes "4" and "9" becomes "-1".
     */
    private String increasePriorityString(String name) {
        String newname;
        if (name.contentEquals("0")) {
            newname = "1";
        } else if (name.contentEquals("1")) {
            newname = "2";
        } else if (name.contentEquals("2")) {
            newname = "3";
        } else if (name.contentEquals("3")) {
            newname = "4";
        } else if (name.contentEquals("4")) {
            newname = "5";
        } else if (name.contentEquals("5")) {
            newname = "6";
        } else if (name.contentEquals("6")) {
            newname = "7";
        } else if (name.contentEquals("7")) {
            newname = "8";
        } else if (name.contentEquals("8")) {
            newname = "9";
        } else {
            newname = "-1";
        }
        return newname;
    }

}
