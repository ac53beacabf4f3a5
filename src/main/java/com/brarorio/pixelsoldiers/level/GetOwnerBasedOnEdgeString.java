/*
 * Finds which country owns a Tiled map object from the object's type property, which names a map
 * edge. Each edge name matches one edge code in countryEdges, which is indexed by country, and the
 * index of the matching country is returned.
 */
package com.brarorio.pixelsoldiers.level;

import com.badlogic.gdx.maps.MapObject;
import com.brarorio.pixelsoldiers.state.message.MsgBox;

public class GetOwnerBasedOnEdgeString {
    public int getOwnerBasedOnEdgeStringInTiled(MapObject object, int[] countryEdges) {
        // Stays -1 when no country has the named edge, or when the type is not an edge name.
        int owner = -1;

        String objectType = getObjectTypeString(object);

        if(objectType.contentEquals("EAST")){
            // When several countries share the edge, the last index wins: edges {-1, 2, 2} with
            // EAST give 2.
            for(int b = 0; b < countryEdges.length; b++){
                if(countryEdges[b] == 2){ // EAST
                    owner = b;
                }
            }
        } else if(objectType.contentEquals("WEST")){
            for(int b = 0; b < countryEdges.length; b++){
                if(countryEdges[b] == 3){ // WEST
                    owner = b;
                }
            }
        } else if(objectType.contentEquals("NORTH")){ // NORTH
            for(int b = 0; b < countryEdges.length; b++){
                if(countryEdges[b] == 0){ // NORTH
                    owner = b;
                }
            }
        } else if(objectType.contentEquals("SOUTH")){ // SOUTH
            for(int b = 0; b < countryEdges.length; b++){
                if(countryEdges[b] == 1){ // SOUTH
                    owner = b;
                }
            }
        }
        else {
            // An unknown or missing type shows a message box, but the method still returns -1.
            MsgBox.addStaticMessageBox("MapObject owner not found. Was expecting NORTH, SOUTH, EAST, WEST. " +
                    "Type of tile object = " + objectType + "." +
                    " Either team A or B has has not had their edge set, the object has the wrong edge set, or the direction was misspelled.");
        }
        return owner;
    }


    private String getObjectTypeString(MapObject object) {
        // This placeholder is used when the object has no type property, so the caller falls into
        // the message box branch.
        String type = "<NO TEXT FOUND>";
        if(object.getProperties().get("type") != null) {
            type = (object.getProperties().get("type").toString());
        }
        return type;
    }
}
