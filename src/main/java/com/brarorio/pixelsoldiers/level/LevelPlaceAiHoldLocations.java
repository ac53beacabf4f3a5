/*
 * Turns objects on the map's "Ai Hold" layer into AI hold locations for a level, then discards any
 * whose position lies outside the tile bounds. Polyline objects go to AhlLineMapObject and every
 * other object to AhlSquareMapObject, and the constructed objects are not kept here. The purge
 * runs even when the layer is absent, so it still checks whatever the level's full hold-location
 * list contains.
 */
package com.brarorio.pixelsoldiers.level;

import com.badlogic.gdx.maps.MapObject;
import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.level.ahlmapobject.AhlLineMapObject;
import com.brarorio.pixelsoldiers.level.ahlmapobject.AhlSquareMapObject;

import java.util.Iterator;

public class LevelPlaceAiHoldLocations {

    Level level;

    LevelPlaceAiHoldLocations(Level level) {
        this.level = level;
    }

    void placeAiHoldLocations() {

        if(level.gameState.gameWorld.mapProcessor.isLayerNameExist("Ai Hold")) {

            for (MapObject object : level.gameState.gameWorld.mapProcessor.getMapObjectsFromLayer("Ai Hold")) {

                if (AhlLineMapObject.isPolyLine(object)) {
                    new AhlLineMapObject(object, level);
                } else {
                    new AhlSquareMapObject(object, level);
                }
            }
        }

        purgeAnyOutOfBounds();
    }

    private void purgeAnyOutOfBounds() {
        // Iterator.remove lets entries be dropped while walking the list without a
        // ConcurrentModificationException.
        Iterator<AiHoldLocation> iterator = level.getAiHoldLocationsAll().iterator();
        while (iterator.hasNext()) {
            AiHoldLocation ahl = iterator.next();
            if (!inBounds(ahl)) {
                iterator.remove();
            }
        }
    }

    private boolean inBounds(AiHoldLocation ahl) {
        return level.gameState.gameWorld.tileHelper.isInBounds(ahl.getPos().x, ahl.getPos().y);
    }
}
