/*
 * Computes the fire defence of a tile by combining the terrain's own value with a trench bonus,
 * then scaling the sum by a breach factor. The terrain-only and AI-rating values both come from
 * the shared terrainObjectList in Terrain.
 */
package com.brarorio.pixelsoldiers.reference.terrain;

import com.brarorio.pixelsoldiers.entities.breach.BreachTile;
import com.brarorio.pixelsoldiers.entities.trench.TrenchDefenceLevelKt;

public class TerrainDefence {

    /**
     * The trench bonus is added to the terrain value before the breach factor multiplies them,
     * e.g. trench 0.2, terrain 0.3, breach factor 0.5 gives (0.2 + 0.3) * 0.5 = 0.25.
     */
    public static float getTotalFireDefenceHere(int terrainType, int breachLevel, int trenchDefenceLevel) {
        float trenchLevelFireDefence = TrenchDefenceLevelKt.getFireDefenceFromTrenchLevel(trenchDefenceLevel);
        float breachLevelFireDefence = BreachTile.getFireDefenceFromLevel(breachLevel);
        return ((trenchLevelFireDefence + getTerrainOnlyFireDefenceWithoutTrenchEtc(terrainType)) * breachLevelFireDefence);
    }

    public static float getTerrainOnlyFireDefenceWithoutTrenchEtc(int terrainType) {
        return Terrain.terrainObjectList.getTerrainOnlyFireDefenceWithoutTrenchEtc(terrainType);
    }

    /**
     * Rating used by AI code, taken straight from the shared list rather than the constants in
     * Terrain.
     */
    public static float getDefencabiltyFromTerrainFireDefenceAI(int terrainType) {
        return Terrain.terrainObjectList.getDefencabiltyFromTerrainFireDefenceAI(terrainType);
    }
}
