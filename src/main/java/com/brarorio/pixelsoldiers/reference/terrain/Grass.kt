/*
 * TerrainType labelled grass, taking the next id from the shared counter.
 */
package com.brarorio.pixelsoldiers.reference.terrain

class Grass : TerrainType("grass") {
}
