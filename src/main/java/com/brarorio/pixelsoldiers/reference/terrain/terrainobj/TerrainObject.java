/*
 * Contract for a terrain type: whether it causes attrition, an integer code, movement-point costs,
 * fire defence values and display text.
 */
package com.brarorio.pixelsoldiers.reference.terrain.terrainobj;

public interface TerrainObject {

    boolean isAttritionTerrain();

    int getInt();

    int getMpCostForTerrainLandUnit();

    int getMpCostForTerrainArtillery();

    float getDefencabiltyFromTerrainFireDefenceAI();

    float getTerrainOnlyFireDefenceWithoutTrenchEtc();

    String getTerrainText();
}
