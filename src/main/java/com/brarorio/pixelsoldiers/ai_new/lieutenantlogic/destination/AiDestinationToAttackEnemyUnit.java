/*
 * Chooses the tile a unit should head for to attack enemies. A unit that cannot move and fire
 * stays put when it already has targets and its tile is not terrain 12. If the unit can reach some
 * attack tile, candidates are tried in order: high ground, the tile nearest the AHL, the first
 * listed tile, then its own position. Otherwise it heads for the AHL or, without one, the
 * victory-location star. Scoring recomputes this destination and measures straight-line distance
 * to it.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

public class AiDestinationToAttackEnemyUnit extends AiDestinationTo {

    GameWorld gameWorld;
    GameState gameState;
    public AiDestinationToAttackEnemyUnit(GameState gameState, Unit unit) {
        super(gameState, unit);
        this.gameState = gameState;
        this.gameWorld = gameState.gameWorld;
    }

    @Override
    public PointJP getDestinationForMoveList(UnitMoveList unitMoveList) {
        return getDestinationToBestAttackPosition(getUnit(), unitMoveList);
    }

    @Override
    public int getDistanceFromTileToUltimateDestinationAreaUsingPathLogic(UnitMoveList unitMoveList, PointJP position) {
        PointJP destinationToBestAttackPosition = getDestinationToBestAttackPosition(getUnit(), unitMoveList);
        // With no destination every tile scores 0.
        if(destinationToBestAttackPosition != null) return position.getDistance(destinationToBestAttackPosition);
        return 0;
    }

    public PointJP getDestinationToBestAttackPosition(Unit unit, UnitMoveList unitMoveList) {
        // This runs before the reachability test, so a unit that cannot move and fire but has
        // targets stays on a tile whose terrain is not 12 even when better attack tiles exist.
        if(isCannotMoveAndFireButCanAttackFromCurrentPosition(unit)){
            return unit.getPosition();
        }
        if(unit.isCanMoveToAnyTileToAttackAnEnemy(gameWorld)) {
            return getDestinationToBestAttackTile(unit);
        } else {
            return getDestinationTowardsUnitObjective(unit);
        }
    }

    private PointJP getDestinationTowardsUnitObjective(Unit unit) {
        if(unit.lieutenant.isHasAhl()){
            return unit.lieutenant.getAhlPosition();
        } else {
            return getDestinationTowardsVicLoc(unit);
        }
    }

    private boolean isCannotMoveAndFireButCanAttackFromCurrentPosition(Unit unit) {
        return unit.isUnitCannotMoveAndFire() && isCanStayAndAttackFromCurrentPosition(unit);
    }

    private boolean isCanStayAndAttackFromCurrentPosition(Unit unit) {
        return isHasTargetAtCurrentPosition(unit) && !isOnShore(unit);
    }

    private PointJP getDestinationToBestAttackTile(Unit unit) {
        PointJP destination;
        // Each later step runs only when the earlier ones returned null, so the order sets
        // priority: elevation, then closeness to the AHL, then list order.
        destination = getDestinationToHighGroundThatCanAttackAnEnemy(unit);
        if(destination == null) {
            destination = getDestinationToTileThatCanAttackAnEnemyAndClosestToAHL(unit);
        }
        if(destination == null){
            destination = getDestinationToAnyTileThatCanAttackAnEnemy(unit);
        }

        if(destination == null) {
            destination = unit.getPosition();
        }
        return destination;
    }

    private PointJP getDestinationTowardsVicLoc(Unit unit) {
        return gameState.gameWorld.level.getVictoryLocationCollection().getStarPos();
    }

    private boolean isOnShore(Unit unit) {
        int unitPositionX = unit.getPosition().x, unitPositionY = unit.getPosition().y;
        return gameWorld.tileHelper.getTerrainAtTile(unitPositionX, unitPositionY) == 12;
    }

    private boolean isHighGround(PointJP position) {
        return gameWorld.tileHelper.getElevationAtTile(position.x, position.y) > 0;
    }

    private boolean isHasTargetAtCurrentPosition(Unit unit) {
        return unit.targets.isHasAnyTargets();
    }

    private boolean isArtillerySafeMove(PointJP position, Unit unit) {
        // Units of any main type other than 2 always pass; type 2 needs the nearest enemy at 3 or
        // more, so an enemy at 2 rejects the tile and one at 3 accepts it.
        if(unit.getMainType() != 2) return true;
        int closestEnemyDistance = gameState.gameWorld.tileHelper.closestEnemyDistanceToTile(position.x, position.y, unit.getCountry());
        return closestEnemyDistance >= 3;
    }

    //region attack high ground

    private PointJP getDestinationToHighGroundThatCanAttackAnEnemy(Unit unit) {
        // Returns the first tile in move-list order that is elevated and passes the safety check,
        // not the highest one.
        for(int i = 0; i < unit.getMoveTilesToAttackEnemy().size(); ++i){
            PointJP position = unit.getMoveTilesToAttackEnemy().get(i);
            if(isHighGround(position) && isArtillerySafeMove(position, unit)){
                return position;
            }
        }
        return null;
    }
    //endregion

    //region attack any tile
    private PointJP getDestinationToAnyTileThatCanAttackAnEnemy(Unit unit) {
        // Skips the safety check and takes the first listed attack tile; null when the list is
        // absent or empty.
        if(unit.getMoveTilesToAttackEnemy() == null) return null;
        if(unit.getMoveTilesToAttackEnemy().size() > 0)
            return unit.getMoveTilesToAttackEnemy().get(0);
        return null;
    }
    //endregion

    //region attack tile closest to AHL

    private PointJP getDestinationToTileThatCanAttackAnEnemyAndClosestToAHL(Unit unit) {
        if(!unit.lieutenant.isHasAhl()) return null;

        PointJP ahlPos = unit.lieutenant.getAhlPosition();

        // 999 is a bound any real distance beats; bestIndex starts at 0, so with an AHL this step
        // returns the first listed tile even when none passes the safety check, and the any-tile
        // step after it is then skipped.
        int bestIndex = 0, distance, bestDistance = 999;

        for(int i = 0; i < unit.getMoveTilesToAttackEnemy().size(); ++i){
            PointJP position = unit.getMoveTilesToAttackEnemy().get(i);
            distance = DistanceAndRelativePositions.getDistance(position.x, position.y, ahlPos.x, ahlPos.y);
            // Strict less-than keeps the earliest tile on ties: distances 3, 2, 2 pick index 1.
            if(distance < bestDistance && isArtillerySafeMove(position, unit)){
                bestDistance = distance;
                bestIndex = i;
            }
        }
        return unit.getMoveTilesToAttackEnemy().get(bestIndex);
    }
    //endregion

}
