/*
 * Runs the road, river and city builders over one battle map, in that order, so each one works on
 * the map as the earlier ones left it. All builders share the same MapProcessor and operational
 * tile; only the city builder also gets the procedural generator and this square's stack of random
 * numbers.
 */
package com.brarorio.operational.map.randommap.terrainbuilder

import com.brarorio.operational.map.randommap.proceduralgen.ProceduralGenerator
import com.brarorio.operational.map.randommap.proceduralgen.StackOfRandomNumbersForSquare
import com.brarorio.operational.map.randommap.terrainbuilder.roadbuild.RoadBuilder
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor
import com.brarorio.pixelsoldiers.tiles.OpToGameStateTile
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid

/**
 * This class is a container for all our terrain builders
 *
 */
class AllTerrainBuilders(
    val mapProcessor: MapProcessor,
    val tileOp: OpToGameStateTile,
    val procNumbersForOpTile: StackOfRandomNumbersForSquare,
    val tileGrid: TileObjectGrid,
    val proceduralGenerator: ProceduralGenerator
) {

    fun placeTerrainBeforeProcGenTerrain() {
        val terrainBuilders = mutableListOf<TerrainBuilder>()
        terrainBuilders.add(RoadBuilder(mapProcessor, tileOp))
        terrainBuilders.add(RiverBuilder(mapProcessor, tileOp))
        // All three builders are constructed on every call, whether or not they place anything;
        // only the check in the loop below decides which ones actually write tiles.
        terrainBuilders.add(CityBuilder(mapProcessor, tileOp, proceduralGenerator, procNumbersForOpTile))

        for (aTerrainBuilder: TerrainBuilder in terrainBuilders) {
            //Only do if the map requires this terrain building feature.
            if (aTerrainBuilder.isShouldPlaceThisTerrainOnThisMap()) {
                aTerrainBuilder.placeTerrain()
            }
        }
    }

}
