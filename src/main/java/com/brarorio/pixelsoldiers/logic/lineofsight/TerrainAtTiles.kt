/*
 * Declares a class with no body, members or constructor parameters.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight

class TerrainAtTiles
