package com.brarorio.operational.map.tiledbuilder;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.brarorio.operational.CountriesOp;
import com.brarorio.operational.ai.point.AiOpPoint;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.level.tiledref.TiledObjectProperties;
import com.brarorio.pixelsoldiers.level.tiledref.TiledText;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessorTiled;

public class OpWorldTiledAiPointsBuilder extends OpWorldObjectPlacer {
    /**
     * The object layer of the world map that holds the points the AI armies head for.
     */
    public static final String AI_POINTS_LAYER = "Ai Points";
    public static final String PRIORITY = "Priority";

    public OpWorldTiledAiPointsBuilder(MapProcessorTiled mapProcessorTiled) {
        super(mapProcessorTiled);
    }

    /**
     * Each object gives one point for the country whose people name is in its Country property,
     * with its Priority (0 when missing). A map without the layer adds no points.
     */
    public void addObjectsToWorld(OpWorld opWorld) {
        if (this.mapProcessorTiled.isLayerNameExist(AI_POINTS_LAYER)) {

            MapObjects mapObjects = this.mapProcessorTiled.getMapObjectsFromLayer(AI_POINTS_LAYER);
            for (int i = 0; i < mapObjects.getCount(); i++) {
                MapObject mapObject = mapObjects.get(i);
                AiOpPoint aiOpPoint = new AiOpPoint(
                        CountriesOp.getCountry(TiledObjectProperties.getString(mapObject, TiledText.Country, "")),
                        TiledObjectProperties.getInt(mapObject, PRIORITY, 0));
                aiOpPoint.setPosition(getX(mapObject), getY(mapObject));
                opWorld.addAiPoint(aiOpPoint);
            }
        }
    }
}
