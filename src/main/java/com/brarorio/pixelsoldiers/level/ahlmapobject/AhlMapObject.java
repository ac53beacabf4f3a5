/*
 * Base for building AI hold locations from a Tiled object. The constructor wraps the object and
 * replaces a null or empty name with "NORMAL", written back into the object. It sets id from an
 * "Id" property of 0 to 99, or from a new unique id otherwise. Subclasses then read priority,
 * owner, wait, flags and turn limits through these getters while creating AiHoldLocation
 * instances. They finish with addObjectAttributesToAhl.
 */
package com.brarorio.pixelsoldiers.level.ahlmapobject;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.math.Polyline;
import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.level.GetOwnerBasedOnEdgeString;
import com.brarorio.pixelsoldiers.level.Level;

public class AhlMapObject {

    Level level;
    GetOwnerBasedOnEdgeString getOwnerBasedOnEdgeString;
    /**
     * Stays -1 only until setupID runs; the line subclass later overwrites it for each segment
     * after the first.
     */
    int id = -1;
    private final MapObjectJp mapObjectJp;

    /**
     * setupName must precede any getPriority call, which reads the name. The owner helper is
     * created last, so getOwner works only after construction.
     */
    AhlMapObject(MapObject mapObject, Level level) {
        this.level = level;
        mapObjectJp = new MapObjectJp(mapObject);
        setupName();
        setupID();
        getOwnerBasedOnEdgeString = new GetOwnerBasedOnEdgeString();
    }

    public MapObject getMapObject() {
        return mapObjectJp.mapObject;
    }

    private void setupName() {
        if (isNameEmpty()) {
            setObjectNameToDefault();
        }
    }

    private boolean isNameEmpty() {
        if (mapObjectJp.getName() == null) return true;
        return mapObjectJp.getName().isEmpty();
    }

    private void setObjectNameToDefault() {
        mapObjectJp.setName("NORMAL");
    }

    /**
     * The property's string form is compared with "0" to "99": "7" gives 7, while "07" or "150"
     * match nothing and fall back to a unique id.
     */
    private void setupID() {
        if (mapObjectJp.contains("Id")) {
            for (int i = 0; i < 100; i++) {
                if (mapObjectJp.getProperties().get("Id").toString().contentEquals("" + i))
                    id = i;
            }
        }
        if (id == -1)
            id = AiHoldLocation.getUniqueId();
    }

    /**
     * Parsed the same way as Id; the result is -1 when the property is absent or outside 0 to 99.
     */
    int getWait() {
        int wait = -1;
        if (mapObjectJp.getProperties().get("Wait") != null) {
            for (int i = 0; i < 100; i++) {
                if (mapObjectJp.getPropertyValue("Wait").contentEquals("" + i))
                    wait = i;
            }
        }
        return wait;
    }

    /**
     * HIGH gives 0, NORMAL gives 1, RESERVE gives 3, and any other name gives 2. The name is never
     * null here because setupName ran.
     */
    protected int getPriority() {
        if (mapObjectJp.getName().contentEquals("HIGH")) return 0;
        if (mapObjectJp.getName().contentEquals("NORMAL")) return 1;
        if (mapObjectJp.getName().contentEquals("RESERVE")) return 3;
        return 2;
    }

    protected int getOwner() {
        return getOwnerBasedOnEdgeString.getOwnerBasedOnEdgeStringInTiled(mapObjectJp.mapObject, level.countryEdges);
    }

    /**
     * Polylines use the polyline's origin; other objects use the "x" property, which must be
     * stored as a Float. Both are truncated to tiles.
     */
    int getObjectTileX(MapObject mapObject) {
        float x;
        boolean isPolyLine = AhlLineMapObject.isPolyLine(mapObject);
        if (isPolyLine) {
            PolylineMapObject polylineMapObject = (PolylineMapObject) mapObject;
            Polyline polyline = polylineMapObject.getPolyline();
            x = polyline.getX();
        } else
            x = (float) mapObject.getProperties().get("x");
        return (int) (x / 32.0F);
    }

    int getObjectTileY(MapObject mapObject) {
        float y;
        if (AhlLineMapObject.isPolyLine(mapObject)) {
            PolylineMapObject polylineMapObject = (PolylineMapObject) mapObject;
            Polyline polyline = polylineMapObject.getPolyline();
            y = polyline.getY();
        } else
            y = (float) mapObject.getProperties().get("y");
        return (int) (y / 32.0F);
    }

    private boolean isBeachOrDockAtObject(MapObject mapObject) {
        int x = getObjectTileX(mapObject);
        int y = getObjectTileY(mapObject);
        boolean isBeachOrDock = level.gameState.gameWorld.tileHelper.isBeachOrDockAtObject(x, y);
        return isBeachOrDock;
    }

    /**
     * The property value must be a Boolean object, or the cast throws; isWarshipOnly has the same
     * rule.
     */
    boolean isBlitz() {
        boolean isBlitz = false;
        if (mapObjectJp.getProperties().get("Blitz") != null)
            isBlitz = (boolean) mapObjectJp.getProperties().get("Blitz");
        return isBlitz;
    }

    boolean isWarshipOnly() {
        boolean isWsVal = false;
        if (mapObjectJp.getProperties().get("WarshipOnly") != null)
            isWsVal = (boolean) mapObjectJp.getProperties().get("WarshipOnly");
        return isWsVal;
    }

    int getMinTrouble() {
        if (mapObjectJp.getProperties().get("MinTrouble") != null) {
            return (int) mapObjectJp.getProperties().get("MinTrouble");
        }
        return 0;
    }

    /**
     * With no activeEnd property the end turn is 9999999; activeStart defaults to 0.
     */
    int getActiveTurnEnd() {
        if (mapObjectJp.getProperties().get("activeEnd") != null) {
            return (int) mapObjectJp.getProperties().get("activeEnd");
        }
        return 9999999;
    }

    int getActiveTurnStart() {
        if (mapObjectJp.getProperties().get("activeStart") != null) {
            return (int) mapObjectJp.getProperties().get("activeStart");
        }
        return 0;
    }

    /**
     * A beach or dock tile under the object forces true. Otherwise the Landfall property's string
     * form must equal "true" exactly.
     */
    boolean isLandfall() {
        if (isBeachOrDockAtObject(mapObjectJp.mapObject)) return true;
        if (mapObjectJp.getProperties().get("Landfall") != null)
            return mapObjectJp.getProperties().get("Landfall").toString().contentEquals("true");
        return false;
    }

    /**
     * Same 0 to 99 string matching as Id; -1 when absent or out of range.
     */
    int getGotoId(MapObject mapObject) {
        int gotoId = -1;
        if (mapObject.getProperties().get("Goto") != null) {
            for (int i = 0; i < 100; i++) {
                if (mapObject.getProperties().get("Goto").toString().contentEquals("" + i))
                    gotoId = i;
            }
        }
        return gotoId;
    }

    /**
     * The null check covers a polyline with no segments, for which the line subclass passes null.
     */
    void addObjectAttributesToAhl(AiHoldLocation ahl) {
        if (ahl != null) {
            ahl.setNewGoto(getGotoId(mapObjectJp.mapObject));
            ahl.setWait(getWait());
            ahl.setLandfallHere(isLandfall());
        }
    }
}
