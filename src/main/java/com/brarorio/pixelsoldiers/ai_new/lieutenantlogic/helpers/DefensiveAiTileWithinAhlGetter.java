/*
 * Chooses where a defending unit should stand within its lieutenant's AHL bounds. Every move-list
 * tile is rated once, then the ratings are searched in passes of falling strictness. Each of three
 * thresholds is tried first requiring a tile the unit can attack from, then without that
 * requirement, and finally any rating of at least zero is accepted. Within a pass the
 * highest-rated qualifying tile wins, with ties going to the one nearest an enemy. The result is a
 * field reused across calls, so callers receive the same mutable point each time.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.helpers;

import com.brarorio.pixelsoldiers.ai_new.commanderhelp.CommanderCortexTerrain;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

import java.util.ArrayList;

public class DefensiveAiTileWithinAhlGetter {

    private final GameState gameState;
    private final CommanderCortexTerrain commanderCortexTerrain;

    /**
     * The best rating and found flag carry state across the passes of one query; they are reset
     * just before the first pass.
     */
    private float defenciblityAtTileChosenSoFar = 0;
    private boolean tileFound = false;

    PointJP aiDestination = new PointJP(0,0);

    public DefensiveAiTileWithinAhlGetter(GameState gameState){
        this.gameState = gameState;
        this.commanderCortexTerrain = new CommanderCortexTerrain(gameState);
    }

    public PointJP getDestinationToDefendAiHold(Unit unit, UnitMoveList moveList) {
        PointJP position_as_default = unit.lieutenant.getAhlPosition();
        aiDestination.setLocation(position_as_default);

        // Ratings are stored in move-list order, so index i here matches moveList.get(i) in every
        // pass.
        ArrayList<Float> defenciblityOfTiles = new ArrayList<>();

        for (final PointJP posToCheck : moveList) {
            float defenciblity = tileDefensibleRating(posToCheck, unit);
            defenciblityOfTiles.add(defenciblity);
        }

        tileFound = false;
        defenciblityAtTileChosenSoFar = -999;
        if (setDestinationIfConditionsMet(unit, defenciblityOfTiles, true, AiTileDefensibleRating.EXCELLENT_DEFENCE, moveList)) return aiDestination;
        if (setDestinationIfConditionsMet(unit, defenciblityOfTiles, false, AiTileDefensibleRating.EXCELLENT_DEFENCE, moveList)) return aiDestination;
        if (setDestinationIfConditionsMet(unit, defenciblityOfTiles, true, AiTileDefensibleRating.VERY_GOOD_DEFENCE, moveList)) return aiDestination;
        if (setDestinationIfConditionsMet(unit, defenciblityOfTiles, false, AiTileDefensibleRating.VERY_GOOD_DEFENCE, moveList)) return aiDestination;
        if (setDestinationIfConditionsMet(unit, defenciblityOfTiles, true, AiTileDefensibleRating.GOOD_DEFENCE, moveList)) return aiDestination;
        if (setDestinationIfConditionsMet(unit, defenciblityOfTiles, false, AiTileDefensibleRating.GOOD_DEFENCE, moveList)) return aiDestination;
        if (setDestinationIfConditionsMet(unit, defenciblityOfTiles, false, 0, moveList)) return aiDestination;
        // Null when no tile inside the AHL bounds passes even the last pass.
        return null;
    }

    public boolean setDestinationIfConditionsMet(Unit unit, ArrayList<Float> defenciblityOfTiles, boolean mustBeOkToStandOnAndAttackAfterTileChecks, float minDefenciblity, UnitMoveList moveList) {
        int smallestEnemyDistance = 999;

        for (int i = 0, defenciblityOfTilesSize = defenciblityOfTiles.size(); i < defenciblityOfTilesSize; i++) {

            PointJP posToCheck = moveList.get(i);
            float tileDefensibility = defenciblityOfTiles.get(i);
            if (!isPositionWithinBoundsOfAHL(posToCheck, unit)) continue;
            // Attack-ready passes keep only tiles listed among the unit's move tiles for attacking
            // an enemy.
            if(mustBeOkToStandOnAndAttackAfterTileChecks && !canAttackEnemyFromHere(unit, posToCheck)){
                continue;
            }
            if(mustBeOkToStandOnAndAttackAfterTileChecks){
                Unit closestEnemy = gameState.gameWorld.tileHelper.closestEnemyUnitToTile((int)posToCheck.x, (int)posToCheck.y, unit.getCountry());
                // Also in attack-ready passes, a tile is skipped when the nearest enemy's own tile
                // rates exactly the same and both tiles have elevation 1.
                if (closestEnemy != null && tileDefensibility == tileDefensibleRating(closestEnemy.getPosition(), closestEnemy)){
                    if (gameState.gameWorld.tileHelper.getElevationAtTile((int)posToCheck.x, (int)posToCheck.y) == 1 && gameState.gameWorld.tileHelper.getElevationAtTile((int)closestEnemy.getPosition().x, (int)closestEnemy.getPosition().y) == 1) continue;
                }
            }

            if (tileDefensibility < minDefenciblity) continue;
            if (defenciblityAtTileChosenSoFar> tileDefensibility) continue;
            // A strictly higher rating restarts the distance race, so only tiles sharing the new
            // best rating compete on enemy distance. For example, with a minimum of 0.35 and tiles
            // rated 0.4, 0.4 and 0.2 at enemy distances 5, 3 and 1, the first is taken, the second
            // replaces it as closer, and the third fails the minimum.
            if (defenciblityAtTileChosenSoFar< tileDefensibility){
                smallestEnemyDistance = 999;
            }

            if (gameState.gameWorld.tileHelper.closestEnemyDistanceToTile((int) posToCheck.x, (int) posToCheck.y, unit.getCountry()) < smallestEnemyDistance){
                aiDestination.setLocation(posToCheck.x, posToCheck.y);
                defenciblityAtTileChosenSoFar = tileDefensibility;
                tileFound = true;
                smallestEnemyDistance = gameState.gameWorld.tileHelper.closestEnemyDistanceToTile((int) aiDestination.x, (int) aiDestination.y, unit.getCountry());
            }
        }

        // Once a tile is found, the unit stays put instead if its own position is inside the AHL
        // bounds, no farther from an enemy than the chosen tile, and rated at least as high.
        if (tileFound && isCloserToEnemyThanUnitPositionAndMoreDefensibleThanUnitPosition(unit) && isPositionWithinBoundsOfAHL(unit.getPosition(), unit)){
            aiDestination.setLocation(unit.getPosition());
        }

        return tileFound;
    }

    private boolean isCloserToEnemyThanUnitPositionAndMoreDefensibleThanUnitPosition(Unit unit) {
        return gameState.gameWorld.tileHelper.closestEnemyDistanceToTile((int) unit.getPosition().x, (int) unit.getPosition().y, unit.getCountry()) <= gameState.gameWorld.tileHelper.closestEnemyDistanceToTile((int) aiDestination.x, (int) aiDestination.y, unit.getCountry())
                && defenciblityAtTileChosenSoFar <= tileDefensibleRating(unit.getPosition(), unit);
    }

    private boolean canAttackEnemyFromHere(Unit unit, PointJP posToCheck) {
        // Exact coordinate match against each attack tile; an empty attack-tile list makes every
        // attack-ready check fail.
        for (PointJP aifinalMoveTile : unit.getMoveTilesToAttackEnemy()) {
            if (posToCheck.x == aifinalMoveTile.x && posToCheck.y == aifinalMoveTile.y) {
                return true;
            }
        }
        return false;
    }

    private float tileDefensibleRating(PointJP pos, Unit unit) {
        return commanderCortexTerrain.tileDefensibleRating(pos, unit);
    }
    private boolean isPositionWithinBoundsOfAHL(PointJP position, Unit unit) {
        return unit.lieutenant.isPositionWithinBoundsOfAHL(position);
    }


}
