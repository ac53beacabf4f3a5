/*
 * Picks movement destinations for AI units. moveUnitToSafetyForRecovery sends a disordered unit to
 * the reachable tile farthest from enemies, favouring the side given by its edge value, unless the
 * unit must stay to hold the main victory location.
 * setDestinationForVictoryLocationIfAvailableAndInRange points a unit at a secondary or main
 * victory location it can reach this turn, and isVictoryLocationAvailableAndInRange is the
 * reachability test both rely on. Destinations are written onto the unit and acted on later by the
 * AI turn logic; recovery itself is delegated to unitRecoverLogic.
 */
package com.brarorio.pixelsoldiers.ai;

import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;
import java.util.List;

public class AiMoveUnitLogic {

    GameState gameState;

    public AiMoveUnitLogic(GameState gameState) {
        this.gameState = gameState;
    }

    /**
     * A unit on the main victory location leaves it only if some other friendly unit could move
     * onto that tile: one that is alive, in order, not recovering and has movement points left.
     * Otherwise the destination is left as it is, so the location stays held.
     */
    public void moveUnitToSafetyForRecovery(Unit unit) {
        Vector2 vicPos = gameState.gameWorld.level.getVictoryLocations().get(0).getPos();
        if (unit.getPosition().x == vicPos.x && unit.getPosition().y == vicPos.y) {
            //on victory.
            boolean canPosBeFilledByAnother = false;
            for (Unit otherUnit : gameState.gameWorld.level.getUnits()) {
                if (!otherUnit.isDead() && !otherUnit.isDisordered() && !otherUnit.isRecovering() &&
                        otherUnit.getCountry() == unit.getCountry() &&
                        otherUnit.getMp() > 0) { //unit has moves left so is able to move to cover hole.
                    gameState.gameWorld.movementLogic.setPotentialTilesAvailableToMoveToList(otherUnit);
                    if (otherUnit.getTilesPotentiallyMoveable().size() > 0) {
                        for (Vector2 tilePos : otherUnit.getTilesPotentiallyMoveable()) {
                            if (tilePos.x == vicPos.x && tilePos.y == vicPos.y) {
                                canPosBeFilledByAnother = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (canPosBeFilledByAnother) {
                //there's another unit who can move onto this one
            }
            else {
                return; //unit should stay on site to prevent capture
            }
        }

        if (unit.isDead()) {
            return;
        }

        if (unit.isDisordered() && unit.isRecovering() == false) {

            // At night the destination is the unit's current tile, so it stays put.
            if (gameState.gameWorld.getTurnManager().isNightTurn()) {
                unit.getAiDestination().x = unit.getPosition().x;
                unit.getAiDestination().y = unit.getPosition().y;
            }
            else {
                gameState.gameWorld.movementLogic.setTilesAvailableToMoveToList(unit);
                // The current tile is added so that staying is an option. The strict comparisons
                // below never keep it, though, so it only becomes a candidate in the all-tiles
                // fallback.
                unit.getTilesMoveable().add(unit.getPosition()); //we want to include the unit's current location.

                ArrayList<Integer> safeTilesMoveable = new ArrayList<>();
                for (int i = 0; i < unit.getTilesMoveable().size(); i++) {

                    // Keeps only the tiles on one side of the unit, chosen by its edge: 0 larger
                    // y, 1 smaller y, 2 larger x, 3 smaller x. Any other edge value keeps none and
                    // falls through to the fallback.
                    switch (unit.getEdge()) {
                        case 0:	//this Unit's start edge
                            if (unit.getTilesMoveable().get(i).y > unit.getPosition().y) { //if edge 0 then move north
                                safeTilesMoveable.add(i);
                            }
                            break;
                        case 1:
                            //if edge 1 then move south
                            if (unit.getTilesMoveable().get(i).y < unit.getPosition().y) {
                                safeTilesMoveable.add(i);
                            }
                            break;
                        case 2:
                            if (unit.getTilesMoveable().get(i).x > unit.getPosition().x) { //if edge 2 then move east
                                safeTilesMoveable.add(i);
                            }
                            break;
                        case 3:
                            if (unit.getTilesMoveable().get(i).x < unit.getPosition().x) { //If edge is 3 then move west
                                safeTilesMoveable.add(i);
                            }
                            break;
                    }
                }

                // With no tile on the wanted side, every tile, the current one included, is
                // considered.
                if (safeTilesMoveable.size() == 0) {
                    //no safe tiles to move to.
                    for (int i = 0; i < unit.getTilesMoveable().size(); i++) {
                        safeTilesMoveable.add(i);
                    }
                }

                // The list always holds at least the current tile, so index 0 is a valid default.
                int bestTileMoveable = 0;
                // Starting at -1 lets the first candidate win whenever its enemy distance is 0 or
                // more.
                float bestTileMoveableDis = -1;
                float bestTileX = 0;
                float bestTileY = 0;
                int safeTilesMoveableSize = safeTilesMoveable.size();
                for (int i = 0; i < safeTilesMoveableSize; i++) {
                    int moveTileNum = safeTilesMoveable.get(i);
                    Vector2 tile = unit.getTilesMoveable().get(moveTileNum);
                    // The tile farthest from its nearest enemy wins, and ties go to the tile
                    // further in the edge's direction. Example with edge 0: tiles at y 6 and y 7,
                    // both 3 from the nearest enemy; y 6 is taken first, then y 7 wins the tie.
                    int dis = gameState.gameWorld.tileHelper.closestEnemyDistanceToTile((int) tile.x,(int) tile.y, unit.getCountry());
                    if (dis > bestTileMoveableDis) {
                        bestTileMoveable = moveTileNum;
                        bestTileMoveableDis = dis;
                        bestTileX = tile.x;
                        bestTileY = tile.y;
                    }
                    // Right after a new best is set, this check compares the tile with itself, and
                    // the strict comparisons leave the choice unchanged.
                    if (dis == bestTileMoveableDis) {
                        switch (unit.getEdge())	{	//this Unit's start edge
                            case 0:	//if edge 0 then move north
                                if (tile.y > bestTileY) {
                                    bestTileMoveable = moveTileNum;
                                    bestTileMoveableDis = dis;
                                    bestTileX = tile.x;
                                    bestTileY = tile.y;
                                }
                                break;
                            case 1:
                                //if edge 1 then move south
                                if (tile.y < bestTileY) {
                                    bestTileMoveable = moveTileNum;
                                    bestTileMoveableDis = dis;
                                    bestTileX = tile.x;
                                    bestTileY = tile.y;
                                }
                                break;
                            case 2:
                                if (tile.x > bestTileX) {
                                    bestTileMoveable = moveTileNum;
                                    bestTileMoveableDis = dis;
                                    bestTileX = tile.x;
                                    bestTileY = tile.y;
                                }
                                break;
                            case 3:
                                if (tile.x < bestTileX) {
                                    bestTileMoveable = moveTileNum;
                                    bestTileMoveableDis = dis;
                                    bestTileX = tile.x;
                                    bestTileY = tile.y;
                                }
                                break;
                        }
                    }
                }
                // Writes into the unit's destination vector in place.
                unit.getAiDestination().x = unit.getTilesMoveable().get(bestTileMoveable).x;
                unit.getAiDestination().y = unit.getTilesMoveable().get(bestTileMoveable).y;
            }
        }
    }

    public void recoverUnitIfDisorderedAndSafe(Unit unitToRecover) {
        if (gameState.gameWorld.unitRecoverLogic.canRecoverUnit(unitToRecover)) {
            gameState.gameWorld.unitRecoverLogic.recoverUnit(unitToRecover);
        }
    }

    /**
     * Secondary locations are checked in list order and the main one last, with each match
     * overwriting the destination, so the main location wins when it is reachable. A skirmishing
     * unit gives way when a living, non-skirmishing friendly of main type 0 can also reach the
     * location. If nothing qualifies, no destination is set.
     */
    public void setDestinationForVictoryLocationIfAvailableAndInRange(Unit ai) {
        boolean useThisUnitToProtectVictoryLocation = true;

        List<VictoryLocation> victoryLocations = gameState.gameWorld.level.getVictoryLocationsSecondary();
        int size = victoryLocations.size();
        for (int vi = 0; vi < size; vi++) {

            VictoryLocation vl = victoryLocations.get(vi);

            //if AI is skirmishing then other non-skirmishing units can safely move onto obj even if skirmishers can reach it.
            useThisUnitToProtectVictoryLocation = true; // we will ignore this if a non-skirmisher can reach obj.
            if (isVictoryLocationAvailableAndInRange(ai, vl)) {
                if (ai.isSkirmishing()) {
                    //check for non-skirmishing friendly that can reach obj; otherwise use ourselves
                    for (Unit otherUnit : gameState.gameWorld.level.getUnits()) {
                        if (otherUnit.getCountry() == ai.getCountry() && otherUnit.getMainType() == 0 && otherUnit.isSkirmishing() == false && otherUnit.isDead() == false) {
                            // Calling the range check on other units refreshes their moveable-tile
                            // lists, and sets a unit's destination if it already stands on the
                            // location.
                            if (isVictoryLocationAvailableAndInRange(otherUnit, vl)) {
                                useThisUnitToProtectVictoryLocation = false; // non-skirmisher can reach obj
                            }
                        }
                    }
                }
                if (useThisUnitToProtectVictoryLocation) {
                    Vector2 vicLocPos = vl.getPos();
                    ai.setAiDestination((int) vicLocPos.x, (int) vicLocPos.y);
                }
            }
        }

        // Reset so that the check for the main location does not depend on the secondary loop.
        useThisUnitToProtectVictoryLocation = true;
        if (isVictoryLocationAvailableAndInRange(ai, gameState.gameWorld.level.getVictoryLocations().get(0))) {

            if (ai.isSkirmishing()) {
                //check for non-skirmishing friendly units that can reach obj; otherwise use ourselves.
                for (Unit otherUnit : gameState.gameWorld.level.getUnits()) {
                    if (otherUnit.getCountry() == ai.getCountry() && otherUnit.getMainType() == 0 && otherUnit.isSkirmishing() == false && otherUnit.isDead() == false) {
                        if (isVictoryLocationAvailableAndInRange(otherUnit, gameState.gameWorld.level.getVictoryLocations().get(0))) {
                            useThisUnitToProtectVictoryLocation = false; // non-skirmisher can reach
                        }
                    }
                }
            }

            if (useThisUnitToProtectVictoryLocation) {
                Vector2 vicLocPos = gameState.gameWorld.level.getVictoryLocations().get(0).getPos();
                ai.setAiDestination((int) vicLocPos.x, (int) vicLocPos.y);
            }
        }
    }

    /**
     * Returns true only when the location's tile is empty and is among the tiles the unit can move
     * to this turn; a dead unit returns false. A unit already on the location has its destination
     * set there, and false is returned.
     */
    public boolean isVictoryLocationAvailableAndInRange(Unit unit, VictoryLocation victoryLocation) {
        boolean inRange = false;

        if (unit.isDead()) {
            return false;
        }

        Vector2 vicLocPos = victoryLocation.getPos();

        if (unit.getPosition().x == vicLocPos.x && unit.getPosition().y == vicLocPos.y) {
            unit.setAiDestination((int)vicLocPos.x, (int)vicLocPos.y);
        }
        else {
            if (gameState.gameWorld.tileHelper.isTileEmpty((int)vicLocPos.x, (int)vicLocPos.y)) {
                gameState.gameWorld.movementLogic.setTilesAvailableToMoveToList(unit);
                for (Vector2 tile : unit.getTilesMoveable()) {
                    if (tile.x == vicLocPos.x && tile.y == vicLocPos.y) {
                        inRange=true;
                        break;
                    }
                }
            }
        }
        return inRange;
    }
}
