/*
 * Abstract base for anything placed on the operational map, holding its tile, country, name,
 * render position, vehicle link and per-turn counters. Movement queries and MP bookkeeping are
 * delegated to an OpObjectMovement strategy. Attack checks go to TargetAttackAble and AttackCount,
 * sight to a visibility checker, and supply to SupplyLineLogic. Both constructors run setup, which
 * calls the subclass hooks init and setupMovementObject before the attack helpers exist. The
 * game-move methods take MP for the path from the old tile, place the object on the new tile, and
 * then call the subclass's justMoved hook.
 */
package com.brarorio.operational.mapobject;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.operational.Country;
import com.brarorio.operational.CountryNeutral;
import com.brarorio.operational.ai.armysituation.BeatableEnemies_I;
import com.brarorio.operational.ai.strategy.front.Front;
import com.brarorio.operational.ai.strategy.posture.Posture;
import com.brarorio.operational.ai.strategy.posture.PostureNormal;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.OpElement;
import com.brarorio.operational.armies.merge.ArmyAdjacentMergeTiles;
import com.brarorio.operational.armies.merge.ArmyMoveToAdjacentMergeTiles;
import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.mapobject.criteria.CriteriaEnemyCountryAndOccurringInTileList;
import com.brarorio.operational.mapobject.criteria.CriteriaEnemyThreatsThatCouldAttackThisMapObject;
import com.brarorio.operational.mapobject.enemy.AttackCount;
import com.brarorio.operational.mapobject.enemy.TargetAttackAble;
import com.brarorio.operational.mapobject.movement.movetypes.CantMove;
import com.brarorio.operational.mapobject.movement.movetypes.OpObjectMovement;
import com.brarorio.operational.mapobject.movement.pathing.OpPathFinder;
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponent;
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponentNull;
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponentText;
import com.brarorio.operational.mapobject.sight.visibility.OpMapObjectVisibility;
import com.brarorio.operational.mapobject.vehicle.VehicleOp;
import com.brarorio.operational.supply.SupplyLineLogic;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.lineofsight.OpMapObjectVisibilityChecker;
import com.brarorio.pixelsoldiers.logic.path.pathtile.PathTileListOp;
import com.brarorio.pixelsoldiers.tiles.TileList;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

import java.util.ArrayList;

public abstract class OpMapObject extends OpElement {

    private AttackCount attackCount;
    private Front front;
    private TargetAttackAble targetAttackable;
    /**
     * Starting as a neutral country rather than null lets setCountry and isCountry call getId
     * before any real country is assigned.
     */
    private Country country = new CountryNeutral();
    private MapObjectRendererComponent mapObjectRendererComponent = new MapObjectRendererComponentNull();
    /**
     * A placeholder tile owned by this object, so position reads never hit a null tileObject
     * before setTile is called.
     */
    private final TileObject tileObjectNull = new TileObject();
    protected TileObject tileObject = tileObjectNull;
    /**
     * Until setMovementObject supplies another strategy, every movement query is answered by
     * CantMove.
     */
    private OpObjectMovement opObjectMovement = new CantMove();
    private String name = "";
    /**
     * Kept in step with the tile by the tile constructor and setTile. getRenderPosition hands out
     * this same instance, so holders see it change when the object moves.
     */
    private final Vector2 renderPos = new Vector2();
    /**
     * Cached results of the merge-tile calculations. They only refresh when one of the
     * setPossibleMoveAndAttackAndMergeTiles methods runs.
     */
    private TileList possibleAdjacentMergeTiles = new TileList();
    private TileList possibleMovesWhereArmyCanMergeTiles = new TileList();
    private boolean hidden = false;
    private VehicleOp vehicle = null;
    /**
     * Cleared at the start of every turn by newTurn.
     */
    public final TileList victoryAdvanceTiles = new TileList();

    //COMPONENT SYSTEM
    public OpMapObjectLeaderComponent leaderComponent = new OpMapObjectLeaderComponent(this);
    OpMapObjectVisibilityChecker opMapObjectVisibilityChecker = new OpMapObjectVisibilityChecker(this);
    private final SupplyLineLogic supplyLineLogic = new SupplyLineLogic();

    private int cashPerTurn = 0;
    private Posture posture = new PostureNormal();

    /**
     * With this constructor the tile stays the placeholder and renderPos stays at (0,0) until
     * setTile is called.
     */
    public OpMapObject() {
        setup();
    }

    protected OpMapObject(TileObject tileObject) {
        this.tileObject = tileObject;
        renderPos.set(tileObject.getX(), tileObject.getY());
        setup();
    }

    /**
     * init runs first and sees attackCount and targetAttackable still null, which is why the
     * attack methods below null-check them. Front is built from whatever tile is set at that
     * point. Since this runs from the superclass constructor, subclass field initializers have not
     * run yet when init and setupMovementObject execute.
     */
    private void setup() {
        init();
        front = new Front(tileObject);
        setupMovementObject();
        targetAttackable = new TargetAttackAble(this);
        attackCount = new AttackCount(this);
    }

    //optional methods
    public void update() {

    }

    /**
     * Runs the errorCheckTiledMapObject hook, which does nothing unless a subclass overrides it.
     */
    public void setupBuiltAndLoadedTiledObject() {
        errorCheckTiledMapObject();
    }

    //Abstract methods
    public abstract void setupMovementObject();

    public abstract void init();

    public abstract void loadObject(OpWorld world, String mapName, int id, Preferences prefs);

    public abstract void saveObject(OpWorld world, String mapName, int id, Preferences prefs);

    public abstract void output(MapObjectRendererComponentText renderComponent);

    protected abstract void justChangedCountry();

    public abstract void justMoved(TileObjectGrid readOnlyTileList, OpMapObjectList mapObjectList, OpWorld world);

    public abstract BeatableEnemies_I getBeatableEnemies(OpWorld world);

    public abstract int upkeepCost();

    public abstract OpMapObjectVisibility getNewVisibility();

    //Public Methods
    public void setGraphicsComponent(MapObjectRendererComponent gc) {
        this.mapObjectRendererComponent = gc;
    }

    /**
     * Returns a new PointJP on every call, so changing it does not move the object.
     */
    public PointJP getPosition() {
        return new PointJP(tileObject.getX(), tileObject.getY());
    }

    public Vector2 getRenderPosition() {
        return renderPos;
    }

    public boolean isHidden() {
        // A -1 in either coordinate, or the hidden flag, makes the object count as hidden. Both
        // render methods then draw nothing.
        if (tileObject.getY() == -1 || tileObject.getX() == -1 || hidden)
            return true;
        else
            return false;
    }

    public void setHiddenFromView(boolean b) {
        this.hidden = b;
    }

    public void render(OpRenderer uiRenderer) {
        if (!isHidden())
            this.mapObjectRendererComponent.draw(this, uiRenderer);
    }

    public void renderOnTopOfTerrain(OpRenderer uiRenderer) {
        if (!isHidden())
            this.mapObjectRendererComponent.drawOnTopOfTerrain(this, uiRenderer);
    }

    /**
     * Only the position and render position change here. MP and the justMoved hook are handled by
     * gameMove.
     */
    public void setTile(TileObject t) {
        this.tileObject = t;
        renderPos.set(tileObject.getX(), tileObject.getY());
    }

    public TileObject getTileObject() {
        return this.tileObject;
    }

    public PathTileListOp getPathToTileWithoutBlocks(TileObject destination, OpWorld world) {
        OpPathFinder pathFinder = new OpPathFinder();
        return pathFinder.getPathToDestination(this, this.tileObject, destination, world.getTileGrid(), world, false);
    }

    /**
     * The strategy is linked back to this object so its calculations can read the object's state.
     */
    public void setMovementObject(OpObjectMovement opObjectMovement) {
        this.opObjectMovement = opObjectMovement;
        opObjectMovement.setMapObject(this);
    }

    public void justMovedSoCheckVehicle(OpWorld world) {
        if (vehicle != null) vehicle.justMoved(world);
    }

    public void getInVehicle(VehicleOp vehicle) {
        this.vehicle = vehicle;
        // Passing null just clears the link without calling any vehicle.
        if (vehicle != null) vehicle.getIn(this);
    }

    public boolean isInVehicle() {
        return vehicle != null;
    }

    /**
     * When no vehicle is set, only the field is cleared.
     */
    public void getOutVehicle() {
        if (vehicle != null) vehicle.getOut();
        vehicle = null;
    }

    public void setCountry(Country newCountry) {
        // True when the country id actually changes. For example, moving from the neutral country
        // to a country with a different id fires justChangedCountry. Assigning another Country
        // object with the same id swaps the reference but does not fire the hook.
        boolean hasCountry = this.country.getId() != newCountry.getId();
        this.country = newCountry;
        if (hasCountry) justChangedCountry();
    }

    public Country getCountry() {
        return country;
    }

    public boolean isCountry(Country country) {
        // Countries are compared by id, not by reference.
        return this.country.getId() == country.getId();
    }

    public boolean isEnemy(OpMapObject opMapObject) {
        if (opMapObject != null) {
            return country.isEnemy(opMapObject.getCountry());
        } else
            return false;
    }

    //MOVEMENT
    public int getMoveCostToAdjacentTile(TileObject startTile, TileObject adjacentTile, OpWorld world) {
        return opObjectMovement.getMoveCostToAdjacentTile(startTile, adjacentTile, world);
    }

    private void reduceMpForPath(TileObject startTile, TileObject targetTile, TileObjectGrid readOnlyTileList, OpMapObjectList mapObjectList, OpWorld world) {
        int movementCost = getMoveCostForPath(startTile, targetTile, readOnlyTileList, mapObjectList, world);
        reduceMpRemaining(movementCost);
    }

    private int getMoveCostForPath(TileObject startTile, TileObject targetTile, TileObjectGrid tileGrid, OpMapObjectList mapObjectList, OpWorld world) {
        return opObjectMovement.getMoveCostForPath(startTile, targetTile, tileGrid, mapObjectList, world);
    }

    public int getMaxMp() {
        return opObjectMovement.getMaxMp();
    }

    public TileList getPossibleMoveTiles() {
        return opObjectMovement.getPossibleMoveTiles();
    }

    public TileList getPotentiallyPossibleMoveTiles() {
        return opObjectMovement.getPotentiallyPossibleMoveTiles();
    }

    /**
     * True while nothing has been spent this turn, that is, while mpSpent is zero or below.
     */
    public boolean isAtMaxMp() {
        return (opObjectMovement.getMpSpent() <= 0);
    }

    public TileList getPossibleMoveTilesAfterSoManyTurns(TileObjectGrid readOnlyTileList, int numTurns, OpWorld world) {
        return opObjectMovement.getPossibleMoveTilesAfterSoManyTurns(readOnlyTileList, numTurns, world);
    }

    /**
     * Recomputes the movement strategy's move and attack tiles, then rebuilds both merge-tile
     * caches from the world's army list. The casts mean this only works on OpArmy instances, and
     * any other subclass gets a ClassCastException.
     */
    public void setPossibleMoveAndAttackAndMergeTiles(TileObjectGrid tileObjectGrid, OpWorld world) {
        opObjectMovement.setPossibleMoveAndAttackTiles(tileObjectGrid, world);

        ArmyAdjacentMergeTiles armyAdjacentMergeTiles = new ArmyAdjacentMergeTiles(world.getArmyList());
        possibleAdjacentMergeTiles = armyAdjacentMergeTiles.getPossibleAdjacentMergeTiles((OpArmy) this);

        ArmyMoveToAdjacentMergeTiles moveToAdjacentMergeTiles = new ArmyMoveToAdjacentMergeTiles(world.getArmyList());
        possibleMovesWhereArmyCanMergeTiles = moveToAdjacentMergeTiles.getTilesThisArmyCanMoveToMerge((OpArmy) this);
    }

    /**
     * Same as setPossibleMoveAndAttackAndMergeTiles, except the movement strategy computes its
     * tiles as though no MP had been spent this turn.
     */
    public void setPossibleMoveAndAttackAndMergeTilesAsIfUnitHasntMovedYet(TileObjectGrid tileObjectGrid, OpWorld world) {
        opObjectMovement.setPossibleMoveAndAttackTilesAsIfUnitHasntMovedYet(tileObjectGrid, world);
        ArmyAdjacentMergeTiles armyAdjacentMergeTiles = new ArmyAdjacentMergeTiles(world.getArmyList());
        possibleAdjacentMergeTiles = armyAdjacentMergeTiles.getPossibleAdjacentMergeTiles((OpArmy) this);
        ArmyMoveToAdjacentMergeTiles moveToAdjacentMergeTiles = new ArmyMoveToAdjacentMergeTiles(world.getArmyList());
        possibleMovesWhereArmyCanMergeTiles = moveToAdjacentMergeTiles.getTilesThisArmyCanMoveToMerge((OpArmy) this);
    }

    public TileList getTilesInMoveRangeThatCanAttackAnEnemyFrom() {
        return opObjectMovement.getTilesInMoveRangeThatCanAttackAnEnemyFrom();
    }

    public TileList getTilesInMoveRangeThatCanAttackAnEnemyFromThatIsBeatable() {
        return opObjectMovement.getTilesInMoveRangeThatCanAttackAnEnemyFromThatIsBeatable();
    }

    public TileList getTilesContainingAnEnemyThatCanBeAttackedFromCurrentPosition() {
        return opObjectMovement.getTilesContainingAnEnemyThatCanBeAttackedFromCurrentPosition();
    }

    public TileList getTilesContainingAnEnemyThatCanBeAttackedThisTurn() {
        return opObjectMovement.getTilesContainingAnEnemyThatCanBeAttackedThisTurn();
    }

    public TileList getPossibleAdjacentMergeTiles() {
        return possibleAdjacentMergeTiles;
    }

    public TileList getPossibleMovesWhereArmyCanMergeTiles() {
        return possibleMovesWhereArmyCanMergeTiles;
    }

    public boolean isPossibleMoveTile(TileObject tile) {
        return getPossibleMoveTiles().isTileInList(tile);
    }

    public boolean isPotentiallyPossibleMoveTile(TileObject tileObject) {
        return getPotentiallyPossibleMoveTiles().isTileInList(tileObject);
    }

    public boolean isPossibleAttackTile(TileObject tile) {
        return getTilesInMoveRangeThatCanAttackAnEnemyFrom().isTileInList(tile);
    }

    public int getMpRemaining() {
        return opObjectMovement.getMpRemaining();
    }

    public int getMpSpent() {
        return opObjectMovement.getMpSpent();
    }

    public void reduceMpRemaining(int mpAmountToReduceBy) {
        opObjectMovement.reduceMp(mpAmountToReduceBy);
    }

    public void removeAllMpRemaining() {
        // Reduces MP by exactly the amount currently remaining, using the same reduceMp path as
        // any other spend.
        opObjectMovement.reduceMp(getMpRemaining());
    }

    public void forceSetMpSpent(int spent) {
        opObjectMovement.forceSetMpSpent(spent);
    }

    /**
     * Depends on the possible-move tiles having been computed already. A reachable destination is
     * moved to directly, and otherwise the object heads for the nearest reachable tile.
     */
    public void gameMoveToClosestMoveableTileToDestination(TileObject destination, TileObjectGrid readOnlyTileList, OpMapObjectList mapObjectList, OpWorld world) {

        if(isPossibleMoveTile(destination))
            gameMove(destination, readOnlyTileList, mapObjectList, world);
        else
            gameMoveToClosestMoveableTile(destination, readOnlyTileList, mapObjectList, world);
    }

    private void gameMoveToClosestMoveableTile(TileObject destination, TileObjectGrid readOnlyTileList, OpMapObjectList mapObjectList, OpWorld world) {
        // The object only moves when that tile is strictly closer to the destination. For example,
        // if the current distance is 5 and the best reachable tile is also 5 away, the object
        // stays put and spends no MP.
        TileObject closestTileToTarget = getPossibleMoveTiles().getClosestTile(destination);

        int distanceToTargetFromClosestTile = closestTileToTarget.getDistance(destination);
        int distanceToTargetFromCurrentPosition = tileObject.getDistance(destination);

        if(distanceToTargetFromClosestTile < distanceToTargetFromCurrentPosition) {
            gameMove(closestTileToTarget, readOnlyTileList, mapObjectList, world);
        }
    }

    /**
     * Adds the offset to the current coordinates. For example, (3,4) shifted by (1,-1) targets
     * (4,3). The target is not checked against the possible-move tiles before gameMove runs.
     */
    public void gameMoveShift(PointJP shift, TileObjectGrid readOnlyTileList, OpMapObjectList mapObjectList, OpWorld world) {
        int newX = getTileObject().getX() + shift.x;
        int newY = getTileObject().getY() + shift.y;
        TileObject targetTile = readOnlyTileList.getTileObject(newX, newY);
        gameMove(targetTile, readOnlyTileList, mapObjectList, world);
    }

    public void gameMove(TileObject targetTile, TileObjectGrid readOnlyTileList, OpMapObjectList mapObjectList, OpWorld world) {
        // The cost has to be computed while getTileObject still returns the start tile. Calling
        // setTile first would price a path from the target to itself. justMoved comes last so it
        // sees the new tile.
        reduceMpForPath(getTileObject(), targetTile, readOnlyTileList, mapObjectList, world);
        setTile(targetTile);
        justMoved(readOnlyTileList, mapObjectList, world);
    }

    public void newTurn(TileObjectGrid readOnlyTileList, OpMapObjectList mapObjectList, OpWorld world) {
        // Resets movement through the strategy, restores attacks, runs the recovery hook (empty by
        // default) and then clears the victory advance tiles.
        opObjectMovement.newTurn(readOnlyTileList, mapObjectList, world);
        attackCount.resetAttacks();
        newTurnRecovery(world);
        removeVictoryAdvanceTiles();
    }

    public void newTurnRecovery(OpWorld world) {
    }

    public void removeVictoryAdvanceTiles() {
        victoryAdvanceTiles.clear();
    }


    public boolean isCanBeManipulatedByCurrentHumanPlayer(Country country) {
        // Requires both that the object belongs to the given country and that this country is
        // human-controlled.
        if (isCountry(country) && country.isHumanCountry())
            return true;
        else
            return false;
    }

    public boolean isCanAttack() {
        if (attackCount != null)
            return attackCount.isCanAttack();
        else
            return false;
    }

    public boolean isCanAttackTargetFromCurrentPosition(OpMapObject targetOpObject) {
        if (targetAttackable != null)
            return targetAttackable.isCanAttackFromCurrentPosition(targetOpObject);
        else
            return false;
    }

    public boolean isCanAttackTargetAssumingCloseEnough(OpMapObject targetOpObject) {
        if (targetAttackable != null)
            return targetAttackable.isCanAttackAssumingCloseEnough(targetOpObject);
        else
            return false;
    }

    public void reduceAttacks() {
        if (attackCount != null)
            attackCount.reduceAttacks();
    }

    public int getNumAttacksRemaining() {
        if (attackCount != null)
            return attackCount.getNumAttacksRemaining();
        else
            return 0;
    }

    public void setName(String nameIn) {
        this.name = nameIn;
    }

    public String getName() {
        return this.name;
    }

    public int getX() {
        return tileObject.getX();
    }

    public int getY() {
        return tileObject.getY();
    }

    /**
     * A null object is never adjacent.
     */
    public boolean isAdjacent(OpMapObject t) {
        if (t != null) {
            return tileObject.isAdjacent(t.tileObject);
        } else
            return false;
    }

    public boolean isAdjacent(TileObject t) {
        return tileObject.isAdjacent(t);
    }

    public boolean isSameId(OpMapObject opMapObject) {
        return this.getId() == opMapObject.getId();
    }

    public boolean isCanSeeTile(TileObject tile, OpWorld gameStuff) {
        return opMapObjectVisibilityChecker.isCanSeeTile(tile, gameStuff);
    }

    public TileList getVisibleTilesList(OpWorld world, TileObject pointCheckingFrom) {
        return opMapObjectVisibilityChecker.visibleTilesList(world, pointCheckingFrom);
    }

    public boolean isCanTraceSupply(OpWorld world) {
        return supplyLineLogic.isCanTraceSupply(this, world);
    }

    // terrain type 11 counts as not being on land
    public boolean isOnLand() {
        return tileObject.getTerrainAtTile() != 11;
    }

    public int getCashPerTurn() {
        return cashPerTurn;
    }

    public void setCashPerTurn(int cashPerTurn) {
        this.cashPerTurn = cashPerTurn;
    }

    /**
     * Calls setPossibleMoveAndAttackAndMergeTiles first, which overwrites the cached move and
     * merge tiles and carries the same OpArmy requirement. It then picks cities from the world's
     * city list that satisfy CriteriaEnemyCountryAndOccurringInTileList, given the potentially
     * possible move tiles and this object's country.
     */
    public ArrayList<OpMapObject> getCitiesInMoveRange(OpWorld gameStuff) {
        setPossibleMoveAndAttackAndMergeTiles(gameStuff.getTileGrid(), gameStuff);
        CriteriaEnemyCountryAndOccurringInTileList criteria = new CriteriaEnemyCountryAndOccurringInTileList(getPotentiallyPossibleMoveTiles(), getCountry());
        return gameStuff.getCityList().getObjectsMatchingCriteria(criteria);
    }

    public void setPosture(Posture posture) {
        this.posture = posture;
    }

    public Posture getPosture() {
        return this.posture;
    }

    public void combine(OpMapObject opMapObject) {
    }

    public void setFront(Front front) {
        this.front = front;
    }

    public Front getFront() {
        return front;
    }

    public ArrayList<OpMapObject> getThreatsToThisMapObject(OpWorld gameStuff, int distance) {
        // Only the world's army list is searched. The distance argument is passed into the
        // criteria along with this object, its country and the world.
        CriteriaEnemyThreatsThatCouldAttackThisMapObject criteria = new CriteriaEnemyThreatsThatCouldAttackThisMapObject(this, getCountry(), distance, gameStuff);
        ArrayList<OpMapObject> threats = gameStuff.getArmyList().getObjectsMatchingCriteria(criteria);
        return threats;
    }

    /**
     * Hook called by setupBuiltAndLoadedTiledObject, and empty by default.
     */
    protected void errorCheckTiledMapObject() {
    }
}
