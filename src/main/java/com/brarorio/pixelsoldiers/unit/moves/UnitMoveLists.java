/*
 * Holds a unit's normal, rush and rail move lists and runs operations across them. Each list is a
 * UnitMoveList with its own move rules, apply mode, move-and-attack rule, movement cost getter and
 * renderer. Setup builds the normal and rush lists from movement logic, and adds rail tiles after
 * the normal list only when rail moves are allowed. The AI picks a list by whether its stored
 * destination is valid and how close it gets to the ultimate destination area. Player move
 * requests are checked only against the lists the unit's current mode permits.
 */
package com.brarorio.pixelsoldiers.unit.moves;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination.AiDestinationTo;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.datatypes.point.PointHelperKt;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.level.zones.ZoneTile;
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic;
import com.brarorio.pixelsoldiers.logic.path.mpcost.MpCostAtTilesGetterNormalBattle;
import com.brarorio.pixelsoldiers.logic.path.mpcost.MpCostAtTilesGetterRailBattle;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.applymode.ApplyNormalMode;
import com.brarorio.pixelsoldiers.unit.moves.applymode.ApplyRailMode;
import com.brarorio.pixelsoldiers.unit.moves.applymode.ApplyRushMode;
import com.brarorio.pixelsoldiers.unit.moves.moveattack.CanMoveAndAttackNormal;
import com.brarorio.pixelsoldiers.unit.moves.moveattack.CanMoveAttackRail;
import com.brarorio.pixelsoldiers.unit.moves.moveattack.CanMoveAttackRush;
import com.brarorio.pixelsoldiers.unit.moves.movetypeallowed.MovementTypeAllowedNormal;
import com.brarorio.pixelsoldiers.unit.moves.movetypeallowed.MovementTypeAllowedRail;
import com.brarorio.pixelsoldiers.unit.moves.movetypeallowed.MovementTypeAllowedRush;
import com.brarorio.pixelsoldiers.unit.moves.rendermovelist.RenderMoveListNormal;
import com.brarorio.pixelsoldiers.unit.moves.rendermovelist.RenderMoveListRail;
import com.brarorio.pixelsoldiers.unit.moves.rendermovelist.RenderMoveListRush;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains movement lists and helps sort out movement and attack logic
 */
public class UnitMoveLists {
    /**
     * Holds the lists in the order normal, rush, rail; every loop over it visits them in that
     * order.
     */
    public final ArrayList<UnitMoveList> moveLists;
    Unit unit;
    /**
     * Same objects as in moveLists, kept separately for methods that treat one mode specially.
     */
    private final UnitMoveList tilesMoveable;
    private final UnitMoveList tilesRushable;
    private final UnitMoveList tilesRailable;

    public UnitMoveLists(Unit unit) {
        moveLists = new ArrayList<>();
        this.unit = unit;

        tilesMoveable = new UnitMoveList(unit, new MovementTypeAllowedNormal(), new ApplyNormalMode(), new CanMoveAndAttackNormal(), new MpCostAtTilesGetterNormalBattle(), true, new RenderMoveListNormal());
        moveLists.add(tilesMoveable);

        tilesRushable = new UnitMoveList(unit, new MovementTypeAllowedRush(), new ApplyRushMode(), new CanMoveAttackRush(), new MpCostAtTilesGetterNormalBattle(), true, new RenderMoveListRush(unit));
        moveLists.add(tilesRushable);

        tilesRailable = new UnitMoveList(unit, new MovementTypeAllowedRail(), new ApplyRailMode(), new CanMoveAttackRail(), new MpCostAtTilesGetterRailBattle(), true, new RenderMoveListRail(unit));
        moveLists.add(tilesRailable);
    }

    public void unitIsNowRailOnly() {
        // Every list, the normal and rush lists included, switches to rail movement costs and the
        // rail sound.
        for (int i = 0; i < moveLists.size(); i++) {
            UnitMoveList list = moveLists.get(i);
            list.setMpCostAtTilesGetter(new MpCostAtTilesGetterRailBattle());
            list.setMoveSound(Assets.railSound);
        }
    }

    public void clearMovesFromLists() {
        for (int i = 0; i < moveLists.size(); i++) {
            UnitMoveList list = moveLists.get(i);
            list.clearMovesFromLists();
        }
    }

    public UnitMoveList getTilesMoveable() {
        return tilesMoveable;
    }

    public UnitMoveList getTilesRushable() {
        return tilesRushable;
    }

    public UnitMoveList getTilesRailable() {
        return tilesRailable;
    }

    public UnitMoveList getTilesPotentiallyMoveable() {
        return tilesMoveable.getPotentialList();
    }

    public UnitMoveList getTilesPotentiallyRushable() {
        return tilesRushable.getPotentialList();
    }

    public UnitMoveList getTilesPotentiallyRailable() {
        return tilesRailable.getPotentialList();
    }

    public void keepUnitMovementListsTilesUnique() {
        // all lists will get the same xy from unit position
        PointHelperKt.removeTilesFromListThatOccurOnAnotherList(tilesMoveable, tilesRushable);
        // Each of the three pairs of lists is passed once to the helper that removes shared tiles.
        PointHelperKt.removeTilesFromListThatOccurOnAnotherList(tilesMoveable, tilesRailable);
        PointHelperKt.removeTilesFromListThatOccurOnAnotherList(tilesRushable, tilesRailable);
    }

    /**
     * Used by AI to check if the unit can move to its destination this turn on any of its move lists.
     */
    public boolean isCanMoveToAiDestinationTo(AiDestinationTo dest, GameState state) {
        for (int i = 0; i < moveLists.size(); i++) {
            UnitMoveList list = moveLists.get(i);
            // Stops at the first list that can reach the destination.
            if (list.isCanMoveToAiDestinationTo(dest, state.gameWorld)) return true;
        }
        return false;
    }

    /**
     * sets the destination on the correct list
     */
    public boolean setDestination(AiDestinationTo dest) {
        boolean foundMovePoint = false;
        // Unlike isCanMoveToAiDestinationTo, every list is asked, so each one able to reach the
        // destination this turn sets it. The result is true if any did.
        for (int i = 0; i < moveLists.size(); i++) {
            UnitMoveList list = moveLists.get(i);
            if (list.setDestinationIfPossibleThisTurn(dest)) {
                foundMovePoint = true;
            }
        }
        return foundMovePoint;
    }

    /**
     * 1. check if can move to UDA this turn. If so move there.<br>
     * 2. otherwise use the valid move mode that gets closest.<br>
     */
    private UnitMoveList chooseMoveListForAi(GameWorld world) {
        boolean moveable, rushable, railable;
        // Distance from each list's AI destination to the ultimate destination area; a value under
        // 1 is taken as reaching it.
        int distanceMoveable = tilesMoveable.getAiDestinationDistanceToUltimateDestinationArea();
        int distanceRailable = tilesRailable.getAiDestinationDistanceToUltimateDestinationArea();
        int distanceRushable = tilesRushable.getAiDestinationDistanceToUltimateDestinationArea();

        // IS CAN MOVE TO DESTINATION THIS TURN?
        // if can make it to dest, just use minimum move mode
        moveable = isDestinationAValidMoveForMoveList(world, tilesMoveable);
        if (moveable && distanceMoveable < 1) return tilesMoveable;

        rushable = isDestinationAValidMoveForMoveList(world, tilesRushable);
        if (rushable && distanceRushable < 1) return tilesRushable;

        railable = isDestinationAValidMoveForMoveList(world, tilesRailable);
        if (railable && distanceRailable < 1) return tilesRailable;

        return getTileListThatCanGetClosestToUda(world, distanceMoveable, distanceRushable, distanceRailable);
    }

    private UnitMoveList getTileListThatCanGetClosestToUda(GameWorld world, int distanceMoveable, int distanceRushable, int distanceRailable) {
        // Ties favour the earlier list. Example: with valid normal and rush destinations and
        // distances normal 4, rush 2, rail 5, normal fails since 4 > 2, and rush is returned since
        // 2 <= 5. If no branch matches, the normal list is returned.
        if (isDestinationAValidMoveForMoveList(world, tilesMoveable) && distanceMoveable <= distanceRailable && distanceMoveable <= distanceRushable) {
            return tilesMoveable;
        }
        if (isDestinationAValidMoveForMoveList(world, tilesRushable) && distanceRushable <= distanceRailable) {
            return tilesRushable;
        }
        if (isDestinationAValidMoveForMoveList(world, tilesRailable) && distanceRailable <= distanceMoveable) {
            return tilesRailable;
        }

        return tilesMoveable;
    }

    /**
     * AI logic for selecting the best movement type
     * @return chosen move tile
     */
    public PointJP chooseMoveTileFromMoveLists(GameWorld world) {

        UnitMoveList bestList = chooseMoveListForAi(world);
        return bestList.getAiDestination();
    }

    private boolean isDestinationAValidMoveForMoveList(GameWorld world, UnitMoveList list) {
        return list.isCanMoveHereAi(list.getAiDestination(), world);
    }

    private boolean isUnitPositionSameAsDestination(PointJP pointJP) {
        return unit.getPosition().isPosition(pointJP);
    }

    public UnitMoveList getMoveListNowThatCanBestReachTileAi(PointJP pathNextPoint, GameWorld gameWorld) {
        // Returns the first list in the order normal, rush, rail that accepts the point. The
        // normal list is returned even when none does, so the result is never null.
        if (tilesMoveable.isCanMoveHereAi(pathNextPoint, gameWorld)) return tilesMoveable;
        if (tilesRushable.isCanMoveHereAi(pathNextPoint, gameWorld)) return tilesRushable;
        if (tilesRailable.isCanMoveHereAi(pathNextPoint, gameWorld)) return tilesRailable;

        return tilesMoveable; // no list to move to
    }

    public void setupMoveTilesToAttackEnemy(GameWorld world) {
        // Rebuilt from scratch; only lists whose isCanMoveAndAttack is true contribute tiles.
        unit.getMoveTilesToAttackEnemy().clear();
        for (int i = 0; i < moveLists.size(); i++) {
            if (!moveLists.get(i).isCanMoveAndAttack()) continue;

            // if got to here can attack
        for (int j = 0; j < moveLists.get(i).size(); j++) {
            PointJP point = moveLists.get(i).get(j);
            if (unit.isAnyEnemyTargetsInRangeFromTile(point, world)) {
                // Stores a new PointJP, so the unit's list holds its own point objects rather than
                // the move list's.
                unit.getMoveTilesToAttackEnemy().add(new PointJP(point.x, point.y));
            }
        }
        }

    }

    /**
     * A move request happens when the player, or AI, wants a unit to move to a place.
     * Returns whether the tile is on a move list the unit's current mode allows.
     */
    public boolean requestUnitMove(int x, int y) {
        if (unit == null)
            return false;
        // Example: a tile only on the rush list is accepted only in quick march; a rail-only unit
        // gets false for it.
        if (tilesMoveable.isInList(x, y)) return true; // can always move to moveable moves
        if ((unit.isQuickMarch() || unit.isRailOnly())
                        && (tilesRailable.isInList(x, y))) return true;
        if (unit.isQuickMarch() && tilesRushable.isInList(x, y)) return true;

        return false;
    }

    public void addUnitCurrentPositionToLists() {
        for (int i = 0; i < moveLists.size(); i++) {
            // Each list gets its own copy of the unit's position.
            moveLists.get(i).add(new PointJP(unit.getPosition()));
        }
    }

    public void setAiDestinationToDefault() {
        for (int i = 0; i < moveLists.size(); i++) {
            UnitMoveList list = moveLists.get(i);
            list.setAiDestinationToDefault();
        }
    }

    public void renderMoveLists(Batch batch, double deltaTime, float maxMovesToRender) {
        tilesMoveable.render(batch, deltaTime, maxMovesToRender);
        tilesRushable.render(batch, deltaTime, maxMovesToRender);
        tilesRailable.render(batch, deltaTime, maxMovesToRender);
    }

    /** Set tiles available for deployment.
     *  All possible moves will go in tilesMoveable for units being deployed. */
    public void setTilesAvailableForDeploymentList(GameWorld gameWorld) {
        // Dead units and units of main type 5 leave the normal list as it was.
        if (unit.isDead()) return;

        if (unit.getMainType() == 5)
            return;

        // Only the normal list is cleared and refilled; the rush and rail lists are not touched.
        tilesMoveable.clearMovesFromLists();
        List<ZoneTile> listToSort = gameWorld.level.getDeploymentZoneTiles();
        for (int i = 0; i < listToSort.size(); i++) {
            // if it is a allied deployment zone
            if (listToSort.get(i).getCountry() == unit.getCountry()) {
                // check if a unit is not on it
                int x = listToSort.get(i).getX();
                int y = listToSort.get(i).getY();
                if (gameWorld.tileHelper.isTileEmpty(x, y)) {
                    if (Terrain.isCanDeployOnThisTerrain(unit, gameWorld.tileHelper.getTerrainAtTile(x, y), gameWorld.tileHelper.tileGrid, x, y)) {
                        tilesMoveable.add(new PointJP(x, y));
                    }
                }
            }
        }
    }

    public void setupMoves(MovementLogic movementLogic, TileHelper tileHelper, GameWorld gameWorld) {
        // The normal list is built first because addRailTiles receives it.
        tilesMoveable.buildMoveTileList(false, false, movementLogic, tileHelper);
        tilesRushable.buildMoveTileList(false, true, movementLogic, tileHelper);

        // When rail moves are not allowed, the rail list is not rebuilt here.
        if (tilesRailable.isMoveTypeAllowed(gameWorld)) {
            tilesRailable.addRailTiles(tileHelper,false, tilesMoveable);
        }
    }

    /** For when getting new moves without railways */
    public void setupMovesForNormalMovesOnly(MovementLogic movementLogic, TileHelper tileHelper, GameWorld gameWorld) {
        // The rush and rail lists keep their previous tiles.
        tilesMoveable.buildMoveTileList(false, false, movementLogic, tileHelper);
    }

    public UnitMoveList getMoveListForMove(int x, int y) {
        // Checked in the reverse of the AI order. A tile on the rail list counts as rail even if
        // another list has it, and a tile on neither rail nor rush maps to the normal list.
        if (tilesRailable.isInList(x, y)) return tilesRailable;
        if (tilesRushable.isInList(x, y)) return tilesRushable;
        return tilesMoveable;
    }

    public void setMoveSound(Sound sound) {
        for (int i = 0; i < moveLists.size(); i++) {
            moveLists.get(i).setMoveSound(sound);
        }
        // Runs after the loop so the rail list ends with the rail sound; doing it first would let
        // the loop overwrite it with the given sound.
        tilesRailable.setMoveSound(Assets.railSound);
    }
}
