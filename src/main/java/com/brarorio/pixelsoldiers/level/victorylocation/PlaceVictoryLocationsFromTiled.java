/*
 * Reads the "Victory Locations" object layer of a Tiled map and turns each object into a
 * VictoryLocation added to the collection. Objects typed "victory GOLD" become star locations, and
 * "victory DIAMOND" ones become secondaries. Any other type, or an exception while reading the
 * type or building the star, shows an error message and still adds the object as a secondary.
 */
package com.brarorio.pixelsoldiers.level.victorylocation;

import com.badlogic.gdx.maps.MapObject;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.level.tiledref.TiledObjectProperties;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;

public class PlaceVictoryLocationsFromTiled {

    private final VictoryLocationCollection victoryLocationCollection;

    public PlaceVictoryLocationsFromTiled(VictoryLocationCollection victoryLocationCollection){
        this.victoryLocationCollection = victoryLocationCollection;
    }

    /**
     * A map without the layer adds nothing here; the collection's errorCheck then reports the
     * missing star.
     */
    public void placeVictoryLocations(MapProcessor mp) {
        if (mp.isLayerNameExist("Victory Locations")) {
            for (MapObject mo : mp.getMapObjectsFromLayer("Victory Locations")) {
                try {
                    String type = mo.getProperties().get("type").toString();
                    if (type.contentEquals("victory GOLD")) {
                        addStar(mo);
                    } else if (type.contentEquals("victory DIAMOND")) {
                        addSecondary(mo);
                    } else {
                        handleError(mo);
                    }
                } catch (Exception e) {
                    handleError(mo);
                }
            }
        }
    }

    private void handleError(MapObject mo) {
        MsgBox.addStaticMessageBox("Error: There is a victory location that has an incorrectly named class");
        addSecondary(mo);
    }

    private void addStar(MapObject mo){
        victoryLocationCollection.addStar(getVictoryLocationAtTile(mo));
    }

    private void addSecondary(MapObject mo){
        victoryLocationCollection.addSecondary(getVictoryLocationAtTile(mo));
    }

    private VictoryLocation getVictoryLocationAtTile(MapObject mo){
        VictoryLocation vl = new VictoryLocation(getTilePos(mo), getVpAtTile(mo), mo.getName());
        // -1 is the fallback owner when the object has no victoryOwner property, and
        // setOwnerIfNotSet decides whether it is applied.
        int defaultVictoryOwner = -1;
        int victoryOwner = TiledObjectProperties.getInt(mo, "victoryOwner", defaultVictoryOwner);
        vl.setOwnerIfNotSet(victoryOwner);
        return vl;
    }

    private int getVpAtTile(MapObject mo){
        try {
            return Integer.parseInt(mo.getProperties().get("VP").toString());
        } catch (Exception e) {
            // A missing or non-integer VP property falls back to 10000 points.
            return 10000;
        }
    }

    private PointJP getTilePos(MapObject mo){
        float x = (float) mo.getProperties().get("x");
        float y = (float) mo.getProperties().get("y");
        // pixel coordinates to tile coordinates
        x = x/32.0f;
        y = y/32.0f;
        // Casting truncates toward zero, so pixel x 100 becomes 3.125 and then tile 3.
        PointJP pos = new PointJP((int) x, (int) y);
        return pos;
    }



}
