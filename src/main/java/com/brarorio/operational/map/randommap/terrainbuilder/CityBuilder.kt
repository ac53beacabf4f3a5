/*
 * Places a city segment on the battle map when the operational tile is a city. The constructor
 * links a MapOrient to a CitySegmentCollection that writes through a forced terrain replacer.
 * MapOrient gets the generator's highest random number and this square's repeatable stack of
 * numbers. placeTerrain must set the orientation's position before it asks the collection for a
 * segment.
 */
package com.brarorio.operational.map.randommap.terrainbuilder

import com.brarorio.operational.map.randommap.mapmaker.MapOrient
import com.brarorio.operational.map.randommap.pgterrain.CitySegmentCollection
import com.brarorio.operational.map.randommap.proceduralgen.ProceduralGenerator
import com.brarorio.operational.map.randommap.proceduralgen.StackOfRandomNumbersForSquare
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacerForced
import com.brarorio.pixelsoldiers.level.tilereplacer.TileIdsGw
import com.brarorio.pixelsoldiers.level.tilereplacer.TileReplacer
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor
import com.brarorio.pixelsoldiers.tiles.OpToGameStateTile

/**
 * Builds a town if directed to build one by op map...
 */
class CityBuilder(
    mapProcessor: MapProcessor,
    val tileOp: OpToGameStateTile,
    val proceduralGenerator: ProceduralGenerator,
    procNumbersForOpTile: StackOfRandomNumbersForSquare
) :
    TerrainBuilder(mapProcessor) {

    /**
     * Counted from the top, so a 40-row map gives row 34.
     */
    val y = mapProcessor.mapHeight - 6 //From top of battle map

    val cityBackTileId = 30
    val cityFrontTileId = 31

    val tileReplacer = TileReplacer(mapProcessor)

    private val terrainReplacerStraight =
        TerrainReplacerForced(mapProcessor, TileIdsGw())

    /**
     * Gets the highest possible random number and this square's stack, which ProceduralGenerator
     * filled from a fixed seed, so it draws the same numbers each time this square is built.
     */
    val mapOrient = MapOrient(proceduralGenerator.highestRandomNumber, procNumbersForOpTile)

    /**
     * The collection holds the same mapOrient object, so the x and y set in placeTerrain are the
     * ones it was given.
     */
    private val cities = CitySegmentCollection(mapOrient, terrainReplacerStraight)

    override fun placeTerrain() {
        // Starts two columns left of centre: on a 40-wide map middleMapX is 20, so x is 18.
        mapOrient.x = middleMapX - 2
        mapOrient.y = y
        placeCity()
    }

    // Op terrain 3 is a city.
    override fun isShouldPlaceThisTerrainOnThisMap(): Boolean {
        return tileOp.terrain == 3
    }

    /**
     * Random cities
     */
    private fun placeCity() {
        cities.placeRandomSegment(0)
    }

    /**
     * Place two ROWS of city tile parts.
     * Replaces existing terrain instead of just OVERLAYING it.
     */
    private fun placeCityOld() {
        val cityCenterX = middleMapX
        val cityY = mapProcessor.mapHeight - 5 //From top of battle map
        placeCityHere(cityCenterX, cityY)

        placeCityHere(cityCenterX - 1, cityY)
        placeCityHere(cityCenterX + 1, cityY)

        val cityTopY = mapProcessor.mapHeight - 6 //From top of battle map
        placeCityHere(cityCenterX, cityTopY)
        placeCityHere(cityCenterX - 1, cityTopY)
        placeCityHere(cityCenterX + 1, cityTopY)
    }

    private fun placeCityHere(x: Int, y: Int) {
        tileReplacer.changeTileToNewTile(
            x, y,
            "Terrain in BEHIND",
            cityBackTileId,
            0,
            false
        )

        tileReplacer.changeTileToNewTile(
            x, y,
            "Terrain in FRONT",
            cityFrontTileId,
            0,
            false
        )
    }

}
