/*
 * Turns a Tiled polyline into a chain of AI hold locations, two per segment, linked so that each
 * segment's start points by goto id to its end. The superclass constructor runs first and fixes
 * the name and id. Every segment is then added to the level's collection. Goto, wait and landfall
 * are applied afterwards to the final endpoint only. Vertex coordinates are pixels, truncated to
 * tiles by dividing by 32.
 */
package com.brarorio.pixelsoldiers.level.ahlmapobject;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.math.Polyline;
import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.level.Level;

public class AhlLineMapObject extends AhlMapObject {

    public AhlLineMapObject(MapObject mapObject, Level level) {
        super(mapObject, level);
        AiHoldLocation finalAiHoldLocationAhl = addAhlToStartAndEndOfEachLine();
        addObjectAttributesToAhl(finalAiHoldLocationAhl);
    }

    /**
     * For segment n, the start location takes the object's id when n is 0 and a fresh unique id
     * after that; it gets a fresh tempId as its goto. The end location then uses tempId as its own
     * id and -1 as its goto. Interior vertices therefore get two locations at one point. Example:
     * 3 vertices form 2 segments and 4 locations. The result is null when there are no segments.
     */
    private AiHoldLocation addAhlToStartAndEndOfEachLine() {
        AiHoldLocation finalAiHoldLocationAhl = null;
        int lineNum = 0;
        int start;
        int end;
        while (lineNum < getNumLines(getMapObject())) {
            start = AhlLineMapObject.getPointOnLineX(getMapObject(), lineNum);
            int y1 = AhlLineMapObject.getPointOnLineY(getMapObject(), lineNum);
            end = AhlLineMapObject.getPointOnLineX(getMapObject(), lineNum + 1);
            int y2 = AhlLineMapObject.getPointOnLineY(getMapObject(), lineNum + 1);
            if (lineNum != 0)
                id = AiHoldLocation.getUniqueId();
            int tempId = AiHoldLocation.getUniqueId();
            level.aiHoldLocationCollection.addAiHoldLocation(new AiHoldLocation(new PointJP(start, y1), getPriority(), getOwner(), id, tempId, getWait(), false, isBlitz(), isWarshipOnly(), level.aiHoldLocationCollection.ahlIdsUsed, 1));
            finalAiHoldLocationAhl = new AiHoldLocation(new PointJP(end, y2), getPriority(), getOwner(), tempId, -1, getWait(), false, isBlitz(), isWarshipOnly(), level.aiHoldLocationCollection.ahlIdsUsed, 2);
            level.aiHoldLocationCollection.addAiHoldLocation(finalAiHoldLocationAhl);
            lineNum++;
        }
        return finalAiHoldLocationAhl;
    }

    public static boolean isPolyLine(MapObject mapObject) {
        return (mapObject instanceof PolylineMapObject);
    }

    // Each line joins two consecutive (x, y) vertex pairs
    private static int getNumLines(MapObject mapObject) {
        PolylineMapObject polylineMapObject = (PolylineMapObject) mapObject;
        Polyline polyline = polylineMapObject.getPolyline();
        float[] transformedVertices = polyline.getTransformedVertices();
        int numVertices = transformedVertices.length;
        // Example: 4 vertices give 8 floats and (8 - 2) / 2 = 3 segments.
        return ((numVertices - 2) / 2);
    }

    /**
     * Segment n starts at vertex n, whose x sits at array index 2n; the matching y is at 2n + 1.
     */
    public static int getPointOnLineX(MapObject mapObject, int lineNumber) {
        return getPointOnVertice(mapObject, (lineNumber * 2));
    }

    public static int getPointOnLineY(MapObject mapObject, int lineNumber) {
        return getPointOnVertice(mapObject, ((lineNumber * 2) + 1));
    }

    /**
     * Transformed vertices include the object's position, so the result is an absolute tile
     * coordinate, truncated toward zero.
     */
    private static int getPointOnVertice(MapObject mapObject, int verticeNumber) {
        PolylineMapObject polylineMapObject = (PolylineMapObject) mapObject;
        Polyline polyline = polylineMapObject.getPolyline();
        float[] transformedVertices = polyline.getTransformedVertices();
        return (int) (transformedVertices[verticeNumber] / 32.0F);
    }
}
