/*
 * Works out where units can move on the first map layer, carries out moves, charges, retreats and
 * undos, and settles their results once moves are finalised. setTilesAvailableToMoveToList spreads
 * movement points over per-tile grids to list reachable tiles. requestUnitMove checks a chosen
 * tile against that list, and completeUnitMove then repositions the unit, recomputes its reach and
 * gathers attack targets. finaliseMoves later handles each unit left unfinalised: it captures
 * victory locations, rolls night disorder and refreshes line of sight. The tileLayer field is set
 * by buildMovementGrids or checkNewEnemySpotted and read by chargeUnit and retreatUnit, so one of
 * those must run first.
 */
package com.brarorio.pixelsoldiers.logic;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.GameWorld;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MovementLogic {

    /**
     * Percent chance, rolled against random.nextInt(100) in finaliseMoves, that a unit finalising
     * on a night turn becomes disordered; with 20, rolls 0 to 19 trigger it.
     */
    private static final int disorderedNightChance = 20;
    /**
     * Best remaining movement points recorded per tile during the spread, indexed [x][y], with -1
     * meaning not reached.
     */
    int[][] mpGrid;
    /**
     * Per-tile flag for whether a reached tile has already spread its points to its neighbours; it
     * is reset to false whenever that tile's value improves.
     */
    boolean[][] checkedGrid;
    TiledMapTileLayer tileLayer;
    PathFindLogic pathFindLogic;
    GameState gameState;
    Random random;

    boolean movementGridsInit = false;

    public MovementLogic(GameState gameState) {
        this.gameState = gameState;
        random = new Random();
    }

    /**
     * Sizes both grids to the first layer's width and height, replacing any earlier arrays, and
     * creates the path finder only on the first call.
     */
    private void buildMovementGrids() {
        tileLayer = (TiledMapTileLayer) gameState.gameWorld.map.getLayers().get(0);
        mpGrid = new int[tileLayer.getWidth()][tileLayer.getHeight()];
        checkedGrid = new boolean[tileLayer.getWidth()][tileLayer.getHeight()];

        if (pathFindLogic == null) {
            pathFindLogic = new PathFindLogic(gameState, tileLayer);
        }
    }

    /**
     * Lists only the four direct neighbours whose terrain cost the unit's current points can
     * cover. It does no enemy or occupancy check and no further spreading, and it reads its own
     * local layer rather than the field.
     */
    void OLDtilesAvailableToMoveToList(Unit unit) {
        int mp = unit.getMp();
        int x = (int) unit.getPosition().x;
        int y = (int) unit.getPosition().y;
        ArrayList<Vector2> tiles = unit.getTilesMoveable();
        tiles.clear();
        int newMp;
        TiledMapTileLayer tileLayer = (TiledMapTileLayer) gameState.gameWorld.map.getLayers().get(0);

        if (x - 1 >= 0) {
            newMp = mp - gameState.gameWorld.tileHelper.getMPAtTile(x - 1, y, unit.getMainType());
            if (newMp >= 0) {
                tiles.add(new Vector2(x - 1, y));
            }
        }

        if (x + 1 <= tileLayer.getWidth() - 1) {
            newMp = mp - gameState.gameWorld.tileHelper.getMPAtTile(x + 1, y, unit.getMainType());
            if (newMp >= 0) {
                tiles.add(new Vector2(x + 1, y));
            }
        }


        if (y + 1 <= tileLayer.getHeight() - 1) {
            newMp = mp - gameState.gameWorld.tileHelper.getMPAtTile(x, y + 1, unit.getMainType());
            if (newMp >= 0) {
                tiles.add(new Vector2(x, y + 1));
            }
        }

        if (y - 1 >= 0) {
            newMp = mp - gameState.gameWorld.tileHelper.getMPAtTile(x, y - 1, unit.getMainType());
            if (newMp >= 0) {
                tiles.add(new Vector2(x, y - 1));
            }
        }
    }

    /**
     * Fills the unit's potential-moves list, treating enemy and friendly occupancy as no obstacle.
     */
    public void setPotentialTilesAvailableToMoveToList(Unit unit) {
        setTilesAvailableToMoveToList(unit, true);
    }

    /**
     * Fills the unit's moveable list, where tiles holding enemies stop the spread and occupied
     * tiles are left out.
     */
    public void setTilesAvailableToMoveToList(Unit unit) {
        setTilesAvailableToMoveToList(unit, false);
    }

    /**
     * A dead unit is skipped, and its lists keep whatever they held before.
     */
    private void setTilesAvailableToMoveToList(Unit unit, boolean ignoreOccupiedTiles) {
        if (unit.isDead() == false) {


            int mp = unit.getMp();
            int x = (int) unit.getPosition().x;
            int y = (int) unit.getPosition().y;
            ArrayList<Vector2> tiles;

            if (ignoreOccupiedTiles) {
                tiles = unit.getTilesPotentiallyMoveable();
            } else {
                tiles = unit.getTilesMoveable();
            }

            // Cleared first so results never mix with those of a previous call.
            tiles.clear();
            boolean checkedAllTiles;
            if (movementGridsInit == false) {
                buildMovementGrids();
            }

            int w = tileLayer.getWidth();
            int h = tileLayer.getHeight();
            // Every tile starts unreached (-1) and unchecked, so only values from this spread
            // count.
            for (int _x = 0; _x < w; _x++) {
                for (int _y = 0; _y < h; _y++) {
                    mpGrid[_x][_y] = -1;

                }
            }
            for (int _x = 0; _x < w; _x++) {
                for (int _y = 0; _y < h; _y++) {
                    checkedGrid[_x][_y] = false;

                }
            }
            checkedAllTiles = false;

            // Spread the remaining movement points outward from the unit's tile until no tile is left unchecked.
            mpGrid[x][y] = mp;
            int newMp;
            // Each pass relaxes the four neighbours of the current tile: a neighbour takes mp
            // minus its terrain cost if that beats its recorded value, and is reopened so it
            // spreads again. Neighbours are relaxed only when the current tile itself is free of
            // enemies, unless occupancy is ignored. Example: with 3 points, a neighbour costing 1
            // gets 2, and a tile beyond it costing 2 gets 0.
            while (checkedAllTiles == false) {
                if (x - 1 >= 0) {
                    if ((gameState.gameWorld.tileHelper.isTileEmptyOfEnemy(x, y, unit))
                            || ignoreOccupiedTiles) {
                        newMp = mp - gameState.gameWorld.tileHelper.getMPAtTile(x - 1, y, unit.getMainType());
                        // The strict comparison reopens a tile only when its value rises, and a
                        // result of -1 or lower is never stored.
                        if (mpGrid[x - 1][y] < newMp) {
                            mpGrid[x - 1][y] = newMp;
                            checkedGrid[x - 1][y] = false;
                        }
                    }
                }

                if (x + 1 <= tileLayer.getWidth() - 1) {
                    if (gameState.gameWorld.tileHelper.isTileEmptyOfEnemy(x, y, unit) || ignoreOccupiedTiles) {
                        newMp = mp - gameState.gameWorld.tileHelper.getMPAtTile(x + 1, y, unit.getMainType());
                        if (mpGrid[x + 1][y] < newMp) {
                            mpGrid[x + 1][y] = newMp;
                            checkedGrid[x + 1][y] = false;
                        }
                    }
                }

                if (y + 1 <= tileLayer.getHeight() - 1) {
                    if (gameState.gameWorld.tileHelper.isTileEmptyOfEnemy(x, y, unit) || ignoreOccupiedTiles) {
                        newMp = mp - gameState.gameWorld.tileHelper.getMPAtTile(x, y + 1, unit.getMainType());
                        if (mpGrid[x][y + 1] < newMp) {
                            mpGrid[x][y + 1] = newMp;
                            checkedGrid[x][y + 1] = false;
                        }
                    }
                }

                if (y - 1 >= 0) {
                    if (gameState.gameWorld.tileHelper.isTileEmptyOfEnemy(x, y, unit) || ignoreOccupiedTiles) {
                        newMp = mp - gameState.gameWorld.tileHelper.getMPAtTile(x, y - 1, unit.getMainType());
                        if (mpGrid[x][y - 1] < newMp) {
                            mpGrid[x][y - 1] = newMp;
                            checkedGrid[x][y - 1] = false;
                        }
                    }
                }

                // Marking the current tile done keeps the scan below from picking it again unless
                // a later relaxation raises its value.
                checkedGrid[x][y] = true;


                // Scans in x-then-y order and takes the first reached, unchecked tile with more
                // than 0 points (and free of enemies unless ignoring occupancy) as the next tile
                // to spread from; the checkedAllTiles guard skips later matches. Tiles left with
                // exactly 0 points are reachable but never spread, and the loop ends when no
                // candidate remains.
                checkedAllTiles = true;
                for (int _x = 0; _x < w; _x++) {
                    for (int _y = 0; _y < h; _y++) {
                        if (mpGrid[_x][_y] > 0) {
                            if (checkedGrid[_x][_y] == false) {
                                if (checkedAllTiles) {
                                    if (gameState.gameWorld.tileHelper.isTileEmptyOfEnemy(_x, _y, unit) || ignoreOccupiedTiles) {
                                        x = _x;
                                        y = _y;
                                        mp = mpGrid[_x][_y];
                                        checkedAllTiles = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }


            // Every tile with 0 or more points left is reachable; in normal mode it is kept only
            // if isTileEmpty reports it empty.
            for (int _x = 0; _x < w; _x++) {
                for (int _y = 0; _y < h; _y++) {
                    if (mpGrid[_x][_y] > -1) {
                        if (gameState.gameWorld.tileHelper.isTileEmpty(_x, _y) || ignoreOccupiedTiles) {
                            tiles.add(new Vector2(_x, _y));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first unit in level order standing on the tile, dead or alive, or null when none
     * matches.
     */
    public Unit getUnitAtTile(int tileX, int tileY) {
        Unit selectedUnit = null;
        for (Unit unit : gameState.gameWorld.level.getUnits()) {
            if (unit.getPosition().x == tileX) {
                if (unit.getPosition().y == tileY) {
                    selectedUnit = unit;
                    break;
                }
            }
        }
        return selectedUnit;
    }

    /**
     * Acts on the currently selected unit, so one must be selected. When the unit's own undo
     * succeeds, its render path is reversed so the animation plays back toward the last position,
     * and the move is completed with the starting points. Returns true whether or not anything was
     * undone.
     */
    public boolean undoMove() {
        Unit unit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
        if (unit.undoMove()) {
            // A copy is needed because the list is cleared and then refilled backwards; a path A,
            // B, C becomes C, B, A.
            ArrayList<Vector2> oldList = new ArrayList<>();
            for (int i = 0; i < unit.getRenderPathToDestination().size(); i++) {
                oldList.add(unit.getRenderPathToDestination().get(i));
            }
            unit.getRenderPathToDestination().clear();
            for (int i = oldList.size() - 1; i > -1; i--) {
                unit.getRenderPathToDestination().add(oldList.get(i));
            }
            completeUnitMove(unit, true, unit.getStartMp(), (int) unit.getLastPosition().x, (int) unit.getLastPosition().y);
            // Reset after completeUnitMove, which builds no new render path on an undo, so the
            // reversed path animates from its first point.
            unit.currPointOnPathToDest = 0;
            unit.moveRendering = true;
            // Restores a single attack, overriding any zeroing done inside completeUnitMove.
            unit.setAttacksPerTurnRemaining(1);


        }
        return true;
    }

    /**
     * Places the unit on the tile with the given remaining points and refreshes everything that
     * depends on its position.
     */
    public void completeUnitMove(Unit unit, boolean isUndoMove, int mpAfterMove, int xTile, int yTile) {

        // The render path is built before setPosition, while the unit still stands on its old
        // tile; an undo keeps the path prepared by undoMove and plays no sound.
        if (!isUndoMove) {
            setRenderPathToDestination(unit, xTile, yTile);
        }
        if (!isUndoMove) {
            gameState.gameWorld.unitSpriteStats.playMoveSound(unit);
        }
        unit.setPosition(xTile, yTile);
        // Only moves by human-controlled countries switch the game state to mode 4.
        if (Settings.isHumanCountry(unit.getCountry())) {
            gameState.changeMode(4);
        }
        unit.setMp(mpAfterMove);

        // Units of main type 2 lose their remaining attacks after any completed move, as does any
        // unit other than main type 6 ending on terrain 17.
        if (unit.getMainType() == 2) {
            unit.setAttacksPerTurnRemaining(0);
        }
        if (gameState.gameWorld.tileHelper.getTerrainAtTile(xTile, yTile) == 17 && unit.getMainType() != 6) {
            unit.setAttacksPerTurnRemaining(0);
        }

        gameState.gameStateStage.setUnitInfoLabel(unit);
        // Recomputed from the new tile and remaining points so the unit can keep moving this turn.
        gameState.gameWorld.movementLogic.setTilesAvailableToMoveToList(unit);
        // A normal move stays unfinalised so finaliseMoves later captures locations and updates
        // sight for it; an undone move is marked final and skips that step.
        if (!isUndoMove) {
            unit.setMoveFinalized(false);
        } else {
            unit.setMoveFinalized(true);
        }
        gameState.gameWorld.attackLogic.collectTargets(unit);
    }

    /**
     * Besides spotting, this refreshes the tileLayer field that chargeUnit and retreatUnit read.
     */
    public void checkNewEnemySpotted(Unit unit) {
        tileLayer = (TiledMapTileLayer) gameState.gameWorld.map.getLayers().get(0);

        // Only human-controlled units spot. Each living enemy in their line of sight that is not
        // yet spotted becomes spotted, and the spotting unit is flagged as having just found an
        // enemy; already spotted enemies set no flag.
        if (Settings.isHumanCountry(unit.getCountry())) {
            for (Unit otherUnit : gameState.gameWorld.level.getUnits()) {
                Vector2 otherUnitPos = otherUnit.getPosition();
                if (unit.isEnemy(otherUnit) && otherUnit.isDead() == false) {

                    if (gameState.gameWorld.lineOfSightManager.isTileVisibleToUnit(unit, (int) otherUnitPos.x, (int) otherUnitPos.y)) {
                        if (otherUnit.spottedByPlayer == false) {
                            unit.justFoundEnemy = true;
                            otherUnit.spottedByPlayer = true;

                        }
                    }
                }
            }
        }

    }

    /**
     * Handles every unit not yet finalised, then refreshes reinforcement tiles once at the end.
     */
    public void finaliseMoves() {
        for (Unit unit : gameState.gameWorld.level.getUnits()) {
            if (!unit.isMoveFinalized()) {
                if (unit.isDead() == false) {
                    List<VictoryLocation> localArray = gameState.gameWorld.level.getVictoryLocations();
                    int size = localArray.size();

                    for (int i = 0; i < size; i++) {
                        VictoryLocation vcLocation = localArray.get(i);


                        // A distance of exactly 0 means the unit stands on the location, which its
                        // country takes if another holds it; primary and secondary locations are
                        // handled alike.
                        if (Vector2.dst(unit.getPosition().x, unit.getPosition().y, vcLocation.getPos().x, vcLocation.getPos().y) == 0) {
                            if (unit.getCountry() != vcLocation.getOwner()) {
                                vcLocation.setOwner(unit.getCountry());
                            }
                        }
                    }

                    localArray = gameState.gameWorld.level.getVictoryLocationsSecondary();
                    size = localArray.size();
                    for (int i = 0; i < size; i++) {
                        VictoryLocation vcLocation = localArray.get(i);


                        if (Vector2.dst(unit.getPosition().x, unit.getPosition().y, vcLocation.getPos().x, vcLocation.getPos().y) == 0) {
                            if (unit.getCountry() != vcLocation.getOwner()) {
                                vcLocation.setOwner(unit.getCountry());
                            }
                        }
                    }

                    // On night turns each living unit being finalised has a 20 in 100 chance of
                    // becoming disordered.
                    if (gameState.gameWorld.getTurnManager().isNightTurn() && random.nextInt(100) < disorderedNightChance) {
                        unit.setDisordered(true);
                    }
                }
                // These steps run for dead units too, so they still have sight reset and are
                // marked final.
                gameState.gameWorld.lineOfSightManager.resetUnitAndCountryLOS(unit);

                checkNewEnemySpotted(unit);
                gameState.gameWorld.attackLogic.collectTargets(unit);
                unit.setMoveFinalized(true);

            }


        }
        gameState.gameWorld.updateReinforcementTiles();
    }

    /**
     * Restarts the animation at the path's first point before the path finder fills the render
     * path; a dead unit is left unchanged.
     */
    public void setRenderPathToDestination(Unit unit, int tileX, int tileY) {
        if (unit.isDead() == false) {
            unit.currPointOnPathToDest = 0;
            unit.moveRendering = true;
            pathFindLogic.setPathToDestination(unit, tileX, tileY, unit.getRenderPathToDestination(), false);
        }
    }

    /**
     * Lists potential tiles ignoring occupancy, adds the unit's own tile, finds a path to the
     * target, then sets the AI destination to the last path entry found in that list. Example:
     * path P1, P2, P3 with only P1 and P2 listed gives P2. If no entry matches, the earlier AI
     * destination is kept.
     */
    public void setAiPathToDestination(Unit unit, int tileX, int tileY, boolean ignoreEnemiesOnPath) {
        if (unit.isDead() == false) {
            setPotentialTilesAvailableToMoveToList(unit);
            unit.getTilesPotentiallyMoveable().add(unit.getPosition());
            pathFindLogic.setPathToDestination(unit, tileX, tileY, unit.getAiPathToDestination(), ignoreEnemiesOnPath);
            for (int i = 0; i < unit.getAiPathToDestination().size(); i++) {
                Vector2 v = unit.getAiPathToDestination().get(i);
                for (int t = 0; t < unit.getTilesPotentiallyMoveable().size(); t++) {
                    if (unit.getTilesPotentiallyMoveable().get(t).x == v.x) {
                        if (unit.getTilesPotentiallyMoveable().get(t).y == v.y) {
                            unit.setAiDestination((int) v.x, (int) v.y);
                        }
                    }
                }
            }
            // Rebuilt so the extra entry added above does not remain in the list.
            setPotentialTilesAvailableToMoveToList(unit);
        }
    }

    /**
     * Clamps the target into the map using the tileLayer field, so that field must already be set;
     * on a 20-wide map x = 25 becomes 19 and -2 becomes 0. The unit takes a simple path, ends with
     * 0 points and stays unfinalised.
     */
    public void chargeUnit(Unit unit, int xTile, int yTile) {
        if (xTile < 0) {
            xTile = 0;
        }
        if (xTile >= tileLayer.getWidth()) {
            xTile = tileLayer.getWidth() - 1;
        }
        if (yTile < 0) {
            yTile = 0;
        }
        if (yTile >= tileLayer.getHeight()) {
            yTile = tileLayer.getHeight() - 1;
        }

        pathFindLogic.setSimplePathToDestination(unit, xTile, yTile);

        gameState.gameWorld.unitSpriteStats.playMoveSound(unit);
        unit.setPosition(xTile, yTile);
        unit.setMp(0);

        gameState.gameStateStage.setUnitInfoLabel(unit);
        gameState.gameWorld.movementLogic.setTilesAvailableToMoveToList(unit);
        unit.setMoveFinalized(false);
        gameState.gameWorld.attackLogic.collectTargets(unit);

    }

    /**
     * Same clamping and zero-point move as chargeUnit, but it first records the starting tile,
     * which killBrokenUnitsIfEligable compares against.
     */
    public void retreatUnit(Unit unit, int xTile, int yTile) {
        if (xTile < 0) {
            xTile = 0;
        }
        if (xTile >= tileLayer.getWidth()) {
            xTile = tileLayer.getWidth() - 1;
        }
        if (yTile < 0) {
            yTile = 0;
        }
        if (yTile >= tileLayer.getHeight()) {
            yTile = tileLayer.getHeight() - 1;
        }

        pathFindLogic.setSimplePathToDestination(unit, xTile, yTile);

        gameState.gameWorld.unitSpriteStats.playMoveSound(unit);
        // Stored before setPosition, or the recorded start would equal the destination.
        unit.setRetreatStartPosition(unit.getPosition().x, unit.getPosition().y);
        unit.setPosition(xTile, yTile);
        unit.setMp(0);

        gameState.gameStateStage.setUnitInfoLabel(unit);
        gameState.gameWorld.movementLogic.setTilesAvailableToMoveToList(unit);
        unit.setMoveFinalized(false);
        gameState.gameWorld.attackLogic.collectTargets(unit);

    }

    /**
     * Judges each just-broken unit by its rendered, animated tile rather than its logical one.
     */
    public void killBrokenUnitsIfEligable() {
        GameWorld gameWorld = gameState.gameWorld;
        int width = ((TiledMapTileLayer) gameWorld.map.getLayers().get(0)).getWidth();
        int height = ((TiledMapTileLayer) gameWorld.map.getLayers().get(0)).getHeight();
        for (Unit unit : gameState.gameWorld.level.getUnits()) {
            if (unit.isJustBroke()) {
                int renderPositionX = (int) unit.getRenderPosition().x;
                int renderPositionY = (int) unit.getRenderPosition().y;
                boolean killUnitIfEligable = false;
                // A unit qualifies once its rendered tile has left the retreat start, or when
                // start and destination are the same tile so it never leaves. While it is still
                // shown on the start tile with a different destination, it is skipped.
                if (renderPositionX == (int) unit.getRetreatStartPosition().x && renderPositionY == (int) unit.getRetreatStartPosition().y) {
                    if (renderPositionX == (int) unit.getPosition().x && renderPositionY == (int) unit.getPosition().y) {
                        killUnitIfEligable = true;
                    }
                } else {

                    killUnitIfEligable = true;

                }
                if (killUnitIfEligable) {
                    // On a map edge, with the animation finished at the destination, the unit dies
                    // and its remaining hp counts as missing.
                    if (renderPositionX == 0 || renderPositionX == width - 1 || renderPositionY == 0 || renderPositionY == height - 1) {
                        if (unit.getPosition().x == renderPositionX && unit.getPosition().y == renderPositionY) {
                            unit.setDead(true);
                            unit.addMissing(unit.getHp());
                        }

                    }
                    if (unit.isDead() == false) {
                        // Otherwise an enemy on its rendered tile makes its hp count as
                        // surrendered; failing that, a movement cost of exactly 99 there counts it
                        // as missing.
                        if (gameWorld.tileHelper.isTileEmptyOfEnemy(renderPositionX, renderPositionY, unit) == false) {
                            unit.setDead(true);
                            unit.addSurrendered(unit.getHp());
                        } else if (gameWorld.tileHelper.getMPAtTile(renderPositionX, renderPositionY, unit.getMainType()) == 99) {
                            unit.setDead(true);
                            unit.addMissing(unit.getHp());
                        }
                    }
                }
            }
        }
    }

    /**
     * Only checks whether the tile is in the unit's moveable list, resetting the tile animation
     * timer on a match; it does not move the unit. The answer reflects whatever
     * setTilesAvailableToMoveToList last put in that list.
     */
    public boolean requestUnitMove(Unit unit, int tileX, int tileY) {
        if (!movementGridsInit) {
            buildMovementGrids();
        }

        boolean canMove = false;
        if (tileX >= 0 && tileX <= tileLayer.getWidth()) {
            if (tileY >= 0 && tileY <= tileLayer.getHeight()) {
                for (Vector2 pos : unit.getTilesMoveable()) {
                    if (pos.x == tileX) {
                        if (pos.y == tileY) {
                            gameState.resetAnimationTimeTile();
                            canMove = true;
                            break;
                        }
                    }
                }
            }
        }
        return canMove;

    }
}
