/*
 * Base for map object movement types: subclasses supply the MP allowance and the cost of one step,
 * and this class tracks MP spent and caches tile lists worked out from them. setMapObject must be
 * called before the tile methods, because every range search and attack check uses that object.
 * setPossibleMoveAndAttackTiles and its as-if-unmoved variant fill the two move-range lists and
 * then the attack lists, which are built from the move range, so the getters only hold results
 * after one of them has run. reduceMp and newTurn change the MP that the next refresh works from.
 */
package com.brarorio.operational.mapobject.movement.movetypes;

import com.brarorio.operational.ai.armysituation.BeatableEnemies_I;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.OpMapObjectList;
import com.brarorio.operational.mapobject.OpMapObjectMultiList;
import com.brarorio.operational.mapobject.movement.pathing.OpPathFinder;
import com.brarorio.operational.mapobject.movement.tilesavailable.TilesAvailableToMoveToLogic;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileList;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

import java.util.ArrayList;

/**
 * Abstract class used to construct movement types for map objects.
 * Tracks MP spent and the tiles a map object can move to or attack from.
 */
public abstract class OpObjectMovement {

    /**
     * Used to calculate move cost to moving from one tile to another.
     * @param fromTile Used for movement cost of roads.
     * @param tileObjectToMoveTo Moving to this tile.
     * @param world Used where OpWorld details matter for derived classes of this class.
     * @return MP cost of moving to the given tile.
     */
    public abstract int getMoveCostToAdjacentTile(TileObject fromTile, TileObject tileObjectToMoveTo, OpWorld world) ;

    /**
     * Used to return MP allowance used to determine move ability when moving or attacking.
     * @return MP allowance for the derived OpObjectMovement class.
     */
    public abstract int getMaxMp();

    /**
     * @return get subtraction between max MP and MP spent, or 0 if negative.
     */
    public int getMpRemaining () {
        // Clamped at zero so overspending gives 0 rather than a negative value; for example max 4
        // with 6 spent gives 0, not -2.
        return Math.max(getMaxMp() - mpSpent, 0);
    }

    /**
     * MP used this turn. Only reduceMp, forceSetMpSpent and the new-turn reset change it, and it
     * is not bounded by getMaxMp.
     */
    private int mpSpent = 0 ;
    public int getMpSpent () {
        return mpSpent;
    }

    /**
     * Asks a fresh path finder for the route from startLoc to endLoc for the attached map object
     * and returns that route's MP total; it spends no MP and leaves the cached lists unchanged.
     */
    public int getMoveCostForPath(TileObject startLoc, TileObject endLoc, TileObjectGrid tileGrid, OpMapObjectList mapObjectList, OpWorld world) {
        return new OpPathFinder()
                .getPathToDestination(mapObject, startLoc, endLoc, tileGrid, world, true).getMpCost();
    }

    /**
     * The object whose tile, attack rules and beatable enemies every search and list here is
     * worked out for; it is null until setMapObject is called.
     */
    private OpMapObject mapObject ;
    public void setMapObject (OpMapObject mapObject) {
        this.mapObject = mapObject;
    }

    /**
     * Tiles reachable with the MP passed to the last refresh, searched with the flag set to true;
     * the attack tiles are later trimmed against this list.
     */
    private TileList possibleMoveTiles = new TileList(); ;

    private void setPossibleMoveTiles(TileObjectGrid tileObjectGrid, int mpRemaining, OpWorld world) {
        possibleMoveTiles = tilesAvailableToMoveToLogic.getTilesAvailableToMoveToList(mapObject, tileObjectGrid, mpRemaining, world, true);
    }

    /**
     * Range over several turns. For example, max 6 MP and 3 turns searches with 18 MP. It uses the
     * false flag like the potential list, and the result is returned without touching any cached
     * list.
     */
    public TileList getPossibleMoveTilesAfterSoManyTurns(TileObjectGrid tileObjectGrid, int turns, OpWorld world) {
        int mpsAvailable = getMaxMp() * turns;
        TileList newList = tilesAvailableToMoveToLogic.getTilesAvailableToMoveToList(mapObject, tileObjectGrid, mpsAvailable, world, false);
        return newList;
    }

    /**
     * Same search as possibleMoveTiles but with the flag set to false, so the two lists can differ
     * for the same MP.
     */
    private TileList potentiallyPossibleMoveTiles = new TileList(); ;

    private void setPotentiallyPossibleMoveTiles(TileObjectGrid tileObjectGrid, int mpRemaining, OpWorld world) {
        potentiallyPossibleMoveTiles = tilesAvailableToMoveToLogic.getTilesAvailableToMoveToList(mapObject, tileObjectGrid, mpRemaining, world, false);
    }

    public TileList getPossibleMoveTiles() {
        return possibleMoveTiles;
    }

    public TileList getPotentiallyPossibleMoveTiles() {
        return potentiallyPossibleMoveTiles;
    }

    private final TilesAvailableToMoveToLogic tilesAvailableToMoveToLogic = new TilesAvailableToMoveToLogic();

    /**
     * Refreshes every cached list from the MP still left this turn; the move lists come first
     * because setAttackTiles trims against possibleMoveTiles.
     */
    public void setPossibleMoveAndAttackTiles(TileObjectGrid tileObjectGrid, OpWorld world) {
        setPossibleMoveTiles(tileObjectGrid, getMpRemaining(), world);
        setPotentiallyPossibleMoveTiles(tileObjectGrid, getMpRemaining(), world);
        setAttackTiles(tileObjectGrid, world.getAttackableAndBlockableMapObjectsList(), world);
    }

    /**
     * Same refresh but with the full allowance, ignoring any MP already spent this turn.
     */
    public void setPossibleMoveAndAttackTilesAsIfUnitHasntMovedYet(TileObjectGrid tileObjectGrid, OpWorld world) {
        setPossibleMoveTiles(tileObjectGrid, getMaxMp(), world);
        setPotentiallyPossibleMoveTiles(tileObjectGrid, getMaxMp(), world);
        setAttackTiles(tileObjectGrid, world.getAttackableAndBlockableMapObjectsList(), world);
    }

    private TileList tilesInMoveRangeThatCanAttackAnEnemyFrom = new TileList();
    private TileList tilesInMoveRangeThatCanAttackAnEnemyFromThatIsBeatable = new TileList();
    /**
     * Order matters: the adjacent-to-enemy list is cut down to reachable tiles first, and both the
     * this-turn list and the beatable list iterate over that trimmed list; the current-position
     * list does not depend on it.
     */
    private void setAttackTiles(TileObjectGrid tileObjectGrid, OpMapObjectMultiList attackableAndBlockableMapObjectsList, OpWorld world) {
        tilesInMoveRangeThatCanAttackAnEnemyFrom = tileObjectGrid.getTilesAdjacentToEnemy(attackableAndBlockableMapObjectsList, mapObject);
        tilesInMoveRangeThatCanAttackAnEnemyFrom.keepOnlyTilesOccurringInList(possibleMoveTiles);
        setTilesContainingAnEnemyThatCanBeAttackedFromCurrentPosition(attackableAndBlockableMapObjectsList);
        setTilesContainingAnEnemyThatCanBeAttackedThisTurn(attackableAndBlockableMapObjectsList);
        setTilesInMoveRangeThatCanAttackAnEnemyFromThatIsBeatable(attackableAndBlockableMapObjectsList, world);
    }

    /**
     * Final and cleared on each refresh, so a reference returned by its getter sees the new
     * contents after the next refresh.
     */
    private final TileList tilesContainingAnEnemyThatCanBeAttackedFromCurrentPosition = new TileList();
    private void setTilesContainingAnEnemyThatCanBeAttackedFromCurrentPosition(OpMapObjectMultiList attackableAndBlockableMapObjectsList) {
        tilesContainingAnEnemyThatCanBeAttackedFromCurrentPosition.clear();

        OpMapObject mapObjectToBeAttacked ;
        // Looks only at objects next to the object's own tile and keeps the tiles of those it may
        // attack without moving.
        ArrayList<OpMapObject> adjacentMapObjectList = attackableAndBlockableMapObjectsList.getObjectsAdjacentToTile(mapObject.getTileObject());
        for (int i=0; i < adjacentMapObjectList.size(); i++) {
            mapObjectToBeAttacked = adjacentMapObjectList.get(i);
            if (mapObject.isCanAttackTargetFromCurrentPosition(mapObjectToBeAttacked)) {
                tilesContainingAnEnemyThatCanBeAttackedFromCurrentPosition.add(mapObjectToBeAttacked.getTileObject());
            }
        }
    }

    private void setTilesInMoveRangeThatCanAttackAnEnemyFromThatIsBeatable(OpMapObjectMultiList attackableAndBlockableMapObjectsList, OpWorld world) {
        tilesInMoveRangeThatCanAttackAnEnemyFromThatIsBeatable.clear();
        // A tile qualifies once any object adjacent to it sits on a tile the beatable-enemies
        // check accepts; addIfNotAlreadyInList keeps each tile once even when several such objects
        // border it.
        final BeatableEnemies_I beatableEnemies = mapObject.getBeatableEnemies(world);
        for (int j=0; j < tilesInMoveRangeThatCanAttackAnEnemyFrom.size(); j++) {
            TileObject tile = tilesInMoveRangeThatCanAttackAnEnemyFrom.get(j);
            ArrayList<OpMapObject> mapObjectsAtTile = attackableAndBlockableMapObjectsList.getObjectsAdjacentToTile(tile);
            for (int k = 0; k < mapObjectsAtTile.size(); k++) {
                if (beatableEnemies.isBeatableEnemyAtTile(mapObjectsAtTile.get(k).getTileObject())) {
                    tilesInMoveRangeThatCanAttackAnEnemyFromThatIsBeatable.addIfNotAlreadyInList(tile);
                }
            }

        }
    }

    /**
     * Holds target tiles rather than standing tiles: every object next to any reachable attack
     * tile is checked with the rule that assumes it is close enough, and each target tile is
     * recorded once.
     */
    private final TileList tilesContainingAnEnemyThatCanBeAttackedThisTurn = new TileList();
    private void setTilesContainingAnEnemyThatCanBeAttackedThisTurn(OpMapObjectMultiList attackableAndBlockableMapObjectsList) {
        tilesContainingAnEnemyThatCanBeAttackedThisTurn.clear();
        ArrayList<OpMapObject> adjacentMapObjectList ;
        OpMapObject mapObjectToBeAttacked ;
        for (int i=0; i< tilesInMoveRangeThatCanAttackAnEnemyFrom.size(); i++) {
            adjacentMapObjectList = attackableAndBlockableMapObjectsList.getObjectsAdjacentToTile(tilesInMoveRangeThatCanAttackAnEnemyFrom.get(i));
            for (int j=0; j < adjacentMapObjectList.size(); j++) {
                mapObjectToBeAttacked = adjacentMapObjectList.get(j);
                if (mapObject.isCanAttackTargetAssumingCloseEnough(mapObjectToBeAttacked)) {
                    tilesContainingAnEnemyThatCanBeAttackedThisTurn.addIfNotAlreadyInList(mapObjectToBeAttacked.getTileObject());
                }
            }
        }
    }

    public TileList getTilesInMoveRangeThatCanAttackAnEnemyFrom() {
        return tilesInMoveRangeThatCanAttackAnEnemyFrom;
    }

    public TileList getTilesInMoveRangeThatCanAttackAnEnemyFromThatIsBeatable() {
        return tilesInMoveRangeThatCanAttackAnEnemyFromThatIsBeatable;
    }

    public TileList getTilesContainingAnEnemyThatCanBeAttackedFromCurrentPosition() {
        return tilesContainingAnEnemyThatCanBeAttackedFromCurrentPosition;
    }

    public TileList getTilesContainingAnEnemyThatCanBeAttackedThisTurn() {
        return tilesContainingAnEnemyThatCanBeAttackedThisTurn;
    }

    /**
     * Adds the step cost to MP spent without checking it against the remainder; getMpRemaining
     * then floors the result at zero.
     */
    public void reduceMp (int moveCostToNewTile) {
        mpSpent += moveCostToNewTile;
    }

    /**
     * Resets MP and rebuilds both move lists at full allowance; because mpSpent is now 0,
     * getMpRemaining equals getMaxMp here. The attack lists keep their earlier contents until a
     * full refresh runs.
     */
    public void newTurn (TileObjectGrid tileObjectGrid, OpMapObjectList mapObjectList, OpWorld world) {
        resetMpToMax();
        setPossibleMoveTiles(tileObjectGrid, getMaxMp(), world);
        setPotentiallyPossibleMoveTiles(tileObjectGrid, getMpRemaining(), world);
    }

    private void resetMpToMax() {
        mpSpent = 0 ;
    }

    /**
     * Sets spent MP directly. For example, 2 on a 4 MP type leaves getMpRemaining at 2. The cached
     * lists are not refreshed.
     */
    public void forceSetMpSpent(int mpSpent) {
        this.mpSpent = mpSpent;
    }
}
