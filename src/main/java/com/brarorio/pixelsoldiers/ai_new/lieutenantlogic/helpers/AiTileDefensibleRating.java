/*
 * Scores how well a unit could defend a tile; higher is better. Level-placed markers owned by the
 * unit's country override everything: a no-defend marker gives 0 and a defend marker gives
 * VERY_GOOD_DEFENCE. Otherwise the score adds four parts: an elevation bonus, a bonus for guarding
 * an adjacent crossing the enemy is nearing, the terrain's fire-defence value and a per-level
 * trench bonus. The three public constants serve as pass thresholds in
 * DefensiveAiTileWithinAhlGetter.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.helpers;

import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.entities.trench.TrenchTile;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.reference.terrain.TerrainDefence;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class AiTileDefensibleRating {

    private final GameState gameState;
    /**
     * Equals the crossing bonus added below, so that bonus alone reaches this band whenever the
     * other terms are not negative.
     */
    public static final float EXCELLENT_DEFENCE = 0.35f;
    public static final float VERY_GOOD_DEFENCE = 0.2f;
    public static final float GOOD_DEFENCE = 0.05f;

    public AiTileDefensibleRating(GameState gameState) {
        this.gameState = gameState;
    }

    public float tileDefensibleRating(PointJP pos, Unit unit){
        // Marker checks come first, so a marked tile ignores terrain, trenches and enemies
        // entirely; no-defend wins when a tile carries both markers.
        if (tileMarkedAsNoAIDefence(pos.x, pos.y, unit.getCountry())) return 0f;
        if (tileMarkedAsAIDefence(pos.x, pos.y, unit.getCountry())) return VERY_GOOD_DEFENCE;

        int terrainUnitIsOn = gameState.gameWorld.tileHelper.getElevationAtTile((int) pos.x, (int) pos.y);
        int terrainHere = gameState.gameWorld.tileHelper.getTerrainAtTile((int) pos.x, (int) pos.y);
        int terrainUp = gameState.gameWorld.tileHelper.getTerrainAtTile((int) pos.x, (int) pos.y+1);
        // Each neighbour's no-defend marker is read so that a marked neighbour cannot count as a
        // crossing to guard.
        boolean upNoDefend = tileMarkedAsNoAIDefence(pos.x, pos.y+1, unit.getCountry());
        int terrainDown = gameState.gameWorld.tileHelper.getTerrainAtTile((int) pos.x, (int) pos.y-1);
        boolean downNoDefend = tileMarkedAsNoAIDefence(pos.x, pos.y-1, unit.getCountry());
        int terrainRight = gameState.gameWorld.tileHelper.getTerrainAtTile((int) pos.x+1, (int) pos.y);
        boolean rightNoDefend = tileMarkedAsNoAIDefence(pos.x+1, pos.y, unit.getCountry());
        int terrainLeft = gameState.gameWorld.tileHelper.getTerrainAtTile((int) pos.x-1, (int) pos.y);
        boolean leftNoDefend = tileMarkedAsNoAIDefence(pos.x-1, pos.y, unit.getCountry());

        float defencability = 0f;

        if (terrainUnitIsOn == 1){
            defencability += 0.1f;
        }

        // neighbouring bridge or dock tiles are marked (5739) as crossings the tile can defend
        if ((Terrain.isAnyBridgeType(terrainUp) || terrainUp == 8) && !upNoDefend) terrainUp = 5739;
        if ((Terrain.isAnyBridgeType(terrainDown) || terrainDown == 8) && !downNoDefend) terrainDown = 5739;
        if ((Terrain.isAnyBridgeType(terrainRight) || terrainRight == 8) && !rightNoDefend) terrainRight = 5739;
        if ((Terrain.isAnyBridgeType(terrainLeft) || terrainLeft == 8) && !leftNoDefend) terrainLeft = 5739;

        // The bonus applies only when the tile itself is none of terrain codes 6, 1, 8 or any
        // bridge type, so a unit standing on a crossing gets no crossing bonus.
        if ((terrainUp == 5739 || terrainDown == 5739 || terrainRight == 5739 || terrainLeft == 5739)
                && (terrainHere != 6 && terrainHere != 1 && !Terrain.isAnyBridgeType(terrainHere) && terrainHere != 8)){
            int distToEnemyFromCentre = gameState.gameWorld.tileHelper.closestEnemyDistanceToTile((int) pos.x, (int) pos.y, unit.getCountry());
            int distToEnemyFromRiver = 0;
            boolean enemyBeyondRiverInStackAsWell = false;
            // Only the first crossing found is examined, in the order up, down, right, left; enemy
            // distance is measured from the tile two steps out, just beyond that crossing.
            if (terrainUp == 5739){
                distToEnemyFromRiver = gameState.gameWorld.tileHelper.closestEnemyDistanceToTile((int) pos.x, (int) pos.y+2, unit.getCountry());
                enemyBeyondRiverInStackAsWell = !gameState.gameWorld.tileHelper.isTileEmptyOfEnemy((int) pos.x, (int) pos.y + 1, unit);
            } else if(terrainDown == 5739){
                distToEnemyFromRiver = gameState.gameWorld.tileHelper.closestEnemyDistanceToTile((int) pos.x, (int) pos.y-2, unit.getCountry());
                enemyBeyondRiverInStackAsWell = !gameState.gameWorld.tileHelper.isTileEmptyOfEnemy((int) pos.x, (int) pos.y - 1, unit);
            } else if(terrainRight == 5739){
                distToEnemyFromRiver = gameState.gameWorld.tileHelper.closestEnemyDistanceToTile((int) pos.x+2, (int) pos.y, unit.getCountry());
                enemyBeyondRiverInStackAsWell = !gameState.gameWorld.tileHelper.isTileEmptyOfEnemy((int) pos.x + 1, (int) pos.y, unit);
            } else if(terrainLeft == 5739){
                distToEnemyFromRiver = gameState.gameWorld.tileHelper.closestEnemyDistanceToTile((int) pos.x-2, (int) pos.y, unit.getCountry());
                enemyBeyondRiverInStackAsWell = !gameState.gameWorld.tileHelper.isTileEmptyOfEnemy((int) pos.x - 1, (int) pos.y, unit);
            }
            // The bonus is earned when an enemy is nearer the far side than this tile (for example
            // 4 from here and 2 beyond), or when an enemy already stands on the crossing tile.
            if (distToEnemyFromCentre > distToEnemyFromRiver || enemyBeyondRiverInStackAsWell) defencability += 0.35f;
        }

        //defencability add
        defencability += getDefencabiltyFromTerrainFireDefence(terrainHere);
        // Each trench level adds 0.08; for example, elevation 1 with a level-2 trench gives 0.1 +
        // 0.16 = 0.26 on top of the terrain's own value, and a missing trench adds nothing.
        defencability += getTrenchDefencabilty(pos);

        return defencability;
    }

    public static float getDefencabiltyFromTerrainFireDefence(int terrainHere){
        return TerrainDefence.getDefencabiltyFromTerrainFireDefenceAI(terrainHere);
    }

    private float getTrenchDefencabilty(PointJP pos) {
        TrenchTile trench = gameState.gameWorld.trenchTileCollection.getTrench(pos);
        if (trench != null) return trench.getLevel() * 0.08f;
        return 0f;
    }

    private boolean tileMarkedAsNoAIDefence(float x, float y, int country){
        // Linear scan of the level's no-defend list; a marker counts only when its owner is the
        // given country and its position matches exactly.
        for (int i = 0; i < gameState.gameWorld.level.getAiNoDefendLocations().size(); i++) {
            AiHoldLocation noDef = (AiHoldLocation) gameState.gameWorld.level.getAiNoDefendLocations().get(i);
            if (noDef.getPos().x == x && noDef.getPos().y == y && country == noDef.getOwner()){
                return true;
            }
        }
        return false;
    }

    private boolean tileMarkedAsAIDefence(float x, float y, int country){
        // Same matching rule as the no-defend scan, applied to the defend list.
        for (int i = 0; i < gameState.gameWorld.level.getAiDefendLocations().size(); i++) {
            AiHoldLocation def = (AiHoldLocation) gameState.gameWorld.level.getAiDefendLocations().get(i);
            if (def.getPos().x == x && def.getPos().y == y && country == def.getOwner()){
                return true;
            }
        }
        return false;
    }
}
