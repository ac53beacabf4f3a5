/*
 * Chooses where a unit should go to recover. The unit stays in place when it stands on the
 * victory-location star with no other unit able to take over, on night turns, or when the nearest
 * enemy is 4 or more away. Otherwise the move tiles lying away from the unit's edge are collected,
 * every move tile is used if none are, and SafestMoveTile picks among those indexes. Scoring is
 * straight-line distance to the chosen tile.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

import java.util.ArrayList;

public class AiDestinationToRebuild extends AiDestinationTo {
    GameState gameState;
    /**
     * Created with this instance during field initialisation, which happens before the constructor
     * assigns gameState.
     */
    private final SafestMoveTile safestMoveTile = new SafestMoveTile(this);

    public AiDestinationToRebuild(GameState gameState, Unit unit) {
        super(gameState, unit);
        this.gameState = gameState;
    }

    @Override
    public PointJP getDestinationForMoveList(UnitMoveList unitMoveList){
        return getUnitDestinationToSafestMoveTile(getUnit(), unitMoveList);
    }

    @Override
    public int getDistanceFromTileToUltimateDestinationAreaUsingPathLogic(UnitMoveList unitMoveList, PointJP position) {
        return position.getDistance(getUnitDestinationToSafestMoveTile(getUnit(), unitMoveList));
    }

    public PointJP getUnitDestinationToSafestMoveTile(Unit unit, UnitMoveList unitMoveList){

        // The checks run in this order and each returns a new PointJP built from the current
        // position; the costly relief search runs only for a unit standing exactly on the star
        // tile.
        if(isUnitAtImportantPosition(unit) && !isCanUnitBeRelieved(unit)) return new PointJP(unit.getPosition());

        if(isNightTurnSoStayAtCurrentLocationToAvoidFurtherDisorder()) return new PointJP(unit.getPosition());

        if(isCurrentPositionAlreadySafeEnough(unit)) return new PointJP(unit.getPosition());

        ArrayList<Integer> safeMoveTileIndexList = getMoveTilesListInRetreatDirection(unit, unitMoveList);

        // An empty retreat set would leave nothing to choose from, so every index in the move list
        // is added instead.
        if(safeMoveTileIndexList.isEmpty()) addAllMoveTilesAsSafeMoveTiles(safeMoveTileIndexList, unitMoveList);

        return getSafestTileUnitCanMoveTo(unit, safeMoveTileIndexList, unitMoveList);
    }

    private boolean isUnitAtImportantPosition(Unit unit) {
        PointJP vicLocation = gameState.gameWorld.level.getVictoryLocationCollection().getStarPos();
        return unit.getPosition().x == vicLocation.x && unit.getPosition().y == vicLocation.y;
    }

    private boolean isCanUnitBeRelieved(Unit originalUnit) {
        PointJP originalPosition = originalUnit.getPosition();
        for(Unit unit: gameState.gameWorld.level.getUnits()){
            boolean canUnitBeRelieved =
                    !unit.isDead()
                            && unit.unitMorale.getState() == 0
                            && unit.getCountry() == originalUnit.getCountry()
                            && unit.getMp() >= 1
                            && unit.getMainType() != 7;
            if(canUnitBeRelieved) {
                // Each candidate's AI moves and targets are set up right before the reachability
                // test, and the loop returns at the first unit that can make a normal move onto
                // the position.
                unit.setupMovesAndTargetsAndAttackMovesForAi(gameState.gameWorld);
                if(unit.isCanMakeNormalMoveToTile(originalPosition))
                    return true;
            }
        }
        return false;
    }

    private boolean isNightTurnSoStayAtCurrentLocationToAvoidFurtherDisorder() {
        return gameState.gameWorld.getTurnManager().isNightTurn();
    }
    private boolean isCurrentPositionAlreadySafeEnough(Unit unit) { // If there are no enemy Units nearby, then stay at current location
        PointJP position = unit.getPosition();
        // At a nearest-enemy distance of 4 or more the unit stays; at 3 it goes on to look for a
        // retreat tile.
        return gameState.gameWorld.tileHelper.closestEnemyDistanceToTile(position, unit.getCountry()) >= 4;
    }
    private ArrayList<Integer> getMoveTilesListInRetreatDirection(Unit unit, UnitMoveList unitMoveList) {
        ArrayList<Integer> retreatDirectionMoveTileIndexes = new ArrayList<>();

        for(int i = 0; i < unitMoveList.size(); ++i){
            if(isTileInRetreatDirection(unit.getEdge(), unit.getPosition(), unitMoveList.get(i))) {
                retreatDirectionMoveTileIndexes.add(i);
            }
        }
        return retreatDirectionMoveTileIndexes;
    }
    private boolean isTileInRetreatDirection(int edge, PointJP unitPosition, PointJP tilePosition) {
        // Each edge value picks one half-plane: 0 wants larger y, 1 smaller y, 2 larger x, 3
        // smaller x; tiles on the unit's own row or column never count, and any other edge matches
        // nothing. With edge 0 and the unit at y 5, a tile at y 6 qualifies.
        if(edge == 0 && tilePosition.y > unitPosition.y) {
            return true;
        }
        if(edge == 1 && tilePosition.y < unitPosition.y) {
            return true;
        }
        if(edge == 2 && tilePosition.x > unitPosition.x) {
            return true;
        }
        if (edge == 3 && tilePosition.x < unitPosition.x) {
            return true;
        }
        return false;
    }

    private void addAllMoveTilesAsSafeMoveTiles(ArrayList<Integer> safeMoveTileIndexList, UnitMoveList unitMoveList) {
        for (int i = 0; i < unitMoveList.size(); ++i) {
            safeMoveTileIndexList.add(i);
        }
    }

    private PointJP getSafestTileUnitCanMoveTo(Unit unit, ArrayList<Integer> safeMoveTileIndexList, UnitMoveList unitMoveList) {
        return safestMoveTile.getSafestTileUnitCanMoveTo(unit, safeMoveTileIndexList, unitMoveList);
    }
}
