/*
 * Describes one AI hold location: a tile position owned by a country, with a priority, an id, and
 * a goto id that stays hidden until a wait turn. It also carries landfall, blitz and warship-only
 * flags, a trouble counter, and a turn range in which it is active. Units point at it through
 * their lieutenant, and attached units are counted by comparing each lieutenant's AHL position
 * with this position rather than by identity. At construction an id is chosen against a
 * caller-supplied list of used ids, and a static counter gives out further ids. Distance helpers
 * measure a position against the move radius of 4, either straight or along a path from
 * PathingLogic.
 */
package com.brarorio.pixelsoldiers.ai_new.ahl;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic;
import com.brarorio.pixelsoldiers.logic.path.PathingLogic;
import com.brarorio.pixelsoldiers.logic.path.PointJpPathCriteriaWithinAhl;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

import java.util.List;

public class AiHoldLocation {
    /**
     * Priorities run from 0 (high) to 3 (reserve).
     */
    public static final int PRIORITY_HIGH = 0;
    public static final int PRIORITY_NORMAL = 1;
    public static final int PRIORITY_LOW = 2;
    public static final int PRIORITY_RESERVE = 3;
    public static final int NO_ID = -1;
    public static final int NO_WAIT = -1;
    public static final int NO_GOTO = -1;
    public static final int MAX_DISTANCE_FROM_AI_HOLD_FOR_UNIT_TO_BELONG = 3;
    public static final int MAX_DISTANCE_FROM_AI_HOLD_FOR_UNIT_TO_MOVE = 4;
    public static final int MAX_DISTANCE_FROM_AI_HOLD_FOR_ENEMY_UNIT_SEARCH = 4;
    public static final int MAX_DISTANCE_FROM_AI_UNIT_FOR_ENEMY_UNIT_SEARCH = 3;
    /**
     * Map object kinds. AiHoldLocationCollection makes a LINE_END copy attributes from a
     * LINE_START of the same owner on the same tile.
     */
    public static final int TILED_OBJECT_TYPE_SQUARE = 0;
    public static final int TILED_OBJECT_TYPE_LINE_START = 1;
    public static final int TILED_OBJECT_TYPE_LINE_END = 2;
    public static final int ACTIVE_TURN_START_DEFAULT = 0;
    /**
     * The end turn is exclusive, so with the defaults an AHL is active for turns 0 through
     * 9999998.
     */
    public static final int ACTIVE_TURN_END_DEFAULT = 9999999;

    /**
     * Shared by all instances. The counter is incremented before it is returned, so the first
     * getUniqueId call returns 1001.
     */
    private static int nextUniqueId = 1000;

    private PointJP tiledPosition;
    private int priority;
    private int owner = -1;
    private int troubleAmount = 0;
    private int id = NO_ID;
    /**
     * gotoId and wait together decide getGoto: the goto id is hidden until the turn reaches wait.
     */
    private int gotoId = NO_GOTO;
    private int wait = NO_WAIT;
    private boolean landfallHere;
    private boolean blitzToGoto;
    private boolean warshipOnly;
    private int tiledObjectType = TILED_OBJECT_TYPE_SQUARE;
    private int minTrouble = 0;
    private int activeTurnStart = ACTIVE_TURN_START_DEFAULT;
    private int activeTurnEnd = ACTIVE_TURN_END_DEFAULT;

    /**
     * Both constructors append the resulting id to idsAlreadyUsed, so the caller's list grows by
     * one for each location built.
     */
    public AiHoldLocation(PointJP pos, int priority, int owner, int id, int gotoId, int wait, boolean landfallHere, boolean blitzToGoto, boolean warshipOnly, List<Integer> idsAlreadyUsed){
        createAiHoldLocation(pos, priority, owner, id, gotoId, wait, landfallHere, blitzToGoto, warshipOnly, idsAlreadyUsed, TILED_OBJECT_TYPE_SQUARE);
    }

    public AiHoldLocation(PointJP pos, int priority, int owner, int id, int gotoId, int wait, boolean landfallHere, boolean blitzToGoto, boolean warshipOnly, List<Integer> idsAlreadyUsed, int tiledObjectType){
        createAiHoldLocation(pos, priority, owner, id, gotoId, wait, landfallHere, blitzToGoto, warshipOnly, idsAlreadyUsed, tiledObjectType);
    }

    public static int getUniqueId(){
        // use this to ensure that the id is always unique
        nextUniqueId ++;
        return nextUniqueId;
    }

    private void createAiHoldLocation(PointJP pos, int priority, int owner, int id, int gotoId, int wait, boolean landfallHere, boolean blitzToGoto, boolean warshipOnly, List<Integer> idsAlreadyUsed, int tiledObjectType){
        this.tiledPosition = pos;
        this.priority = priority;
        this.owner = owner;
        this.tiledObjectType = tiledObjectType;
        this.gotoId = gotoId;
        this.wait = wait;
        this.landfallHere = landfallHere;
        this.blitzToGoto = blitzToGoto;
        this.warshipOnly = warshipOnly;

        // without a given id, take the lowest id not yet used
        if (id == NO_ID){
            int x = 0;
            while(this.id == NO_ID){
                boolean isFree = true;
                for (int i = 0; i < idsAlreadyUsed.size(); i++) {
                    if (x == idsAlreadyUsed.get(i)) {
                        isFree = false;
                    }
                }
                if (isFree) {
                    this.id = x;
                }
                x++;
            }
        } else {
            this.id = id;
        }

        // Recording the id here keeps a later automatic choice that uses the same list from
        // picking it again.
        idsAlreadyUsed.add(this.id);
    }

    public PointJP getPos() {
        return tiledPosition;
    }

    public int getPriority() {
        return priority;
    }

    public int getId() {
        return id;
    }

    /**
     * Example: with wait 5, turns 1 to 4 return NO_GOTO and turn 5 onward returns gotoId. The
     * default wait of -1 releases it from turn -1 on.
     */
    public int getGoto(int turn) {
        if (wait <= turn){
            return gotoId;
        }
        return NO_GOTO;
    }

    public int getOwner(){
        return this.owner;
    }

    public void setOwner(int owner){
        this.owner = owner;
    }

    public int getTiledObjectType() {
        return tiledObjectType;
    }

    public void setTiledObjectType(int tiledObjectType) {
        this.tiledObjectType = tiledObjectType;
    }

    /**
     * Attached units beyond 5: 7 attached returns 2, and 3 attached returns -2.
     */
    public int getOverCrowdedAmount(List<Unit> units){
        return getUnitsAttached(units) - 5;
    }

    public boolean isAnyUnitsAttached(List<Unit> units){
        return getUnitsAttached(units) > 0;
    }

    /**
     * Counts living units of the owner whose lieutenant's AHL position equals this position, so
     * AHLs sharing a tile report the same count.
     */
    public int getUnitsAttached(List<Unit> units){
        int counter = 0;
        int size = units.size();
        for (int i = 0; i < size; i++) {
            Unit currUnit = units.get(i);
            if (currUnit.getCountry() == owner){
                if (!currUnit.isDead()){
                    if (currUnit.lieutenant.isHasAhl()){
                        if (currUnit.lieutenant.getAhlPositionX() == getPos().x &&
                                currUnit.lieutenant.getAhlPositionY() == getPos().y){
                            counter ++;
                        }
                    }
                }
            }
        }
        return counter;
    }

    public boolean isLandfallHere() {
        return landfallHere;
    }


    public boolean getBlitzToGoto() {
        return blitzToGoto;
    }

    /**
     * Picks the nearest AHL owned by country by straight distance, and on a tie keeps the earlier
     * one. It returns null when the country owns none, or when every owned AHL is 999 or farther
     * away.
     */
    public static AiHoldLocation getClosestAHL(List<AiHoldLocation> aiHoldLocations, int country, float screenX, float screenY){
        int aiHoldLocationsSize = aiHoldLocations.size();
        float shortestDist = 999f;
        int indexOfAnyAhlWithinDistance = -1;

        for (int i = 0; i < aiHoldLocationsSize; i++) {
            AiHoldLocation currAiHoldLocation = aiHoldLocations.get(i);
            if (currAiHoldLocation.getOwner() == country){
                float distance = DistanceAndRelativePositions.getDistance(currAiHoldLocation.getPos().x, currAiHoldLocation.getPos().y, screenX, screenY);
                if (distance < shortestDist){
                    shortestDist = distance;
                    indexOfAnyAhlWithinDistance = i;
                }
            }
        }

        if (indexOfAnyAhlWithinDistance == -1){
            return null;
        }

        AiHoldLocation nearestAhl = aiHoldLocations.get(indexOfAnyAhlWithinDistance);
        return nearestAhl;
    }

    public void setNewGoto(int newId){
        this.gotoId = newId;
    }

    /**
     * Copies routing and role fields only. Position, owner, id, object type, trouble and active
     * turns stay as they were.
     */
    public void setAttributesFromAnotherAHL(AiHoldLocation ahlToSetAttributesForm){

        this.gotoId = ahlToSetAttributesForm.gotoId;
        this.wait = ahlToSetAttributesForm.wait;
        this.landfallHere = ahlToSetAttributesForm.landfallHere;
        this.priority = ahlToSetAttributesForm.priority;
        this.blitzToGoto = ahlToSetAttributesForm.blitzToGoto;
        this.warshipOnly = ahlToSetAttributesForm.warshipOnly;
    }

    public void setLandfallHere(boolean landfallHere) {
        this.landfallHere = landfallHere;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }

    public int getWait() {
        return wait;
    }

    /**
     * Trouble resets to minTrouble, not zero, so a positive minTrouble leaves isInTrouble true
     * right after a reset.
     */
    public void resetTroubleAmount(){
        this.troubleAmount = minTrouble;
    }

    public void setMinTrouble(int minTrouble){
        this.minTrouble = minTrouble;
    }

    public void increaseTrouble(){
        this.troubleAmount ++;
    }

    /**
     * There is no lower bound: trouble can go negative, and it then needs that many increases
     * before isInTrouble turns true.
     */
    public void reduceTrouble(){
        this.troubleAmount --;
    }

    public boolean isInTrouble(){
        return this.troubleAmount > 0;
    }

    public boolean isOutsideAhlMoveRadius(PointJP enemyPos){
        // The boundary counts as inside: a distance of exactly 4 is within the move radius.
        return getDistanceFromAhl(enemyPos) > AiHoldLocation.MAX_DISTANCE_FROM_AI_HOLD_FOR_UNIT_TO_MOVE;
    }

    public boolean isInsideAhlMoveRadius(PointJP enemyPos){
        return !isOutsideAhlMoveRadius(enemyPos);
    }

    public int getDistanceFromAhlRadius(PointJP pos){
        // Example: distance 7 gives 3, and any distance up to 4 gives 0.
        int diff = getDistanceFromAhl(pos) - AiHoldLocation.MAX_DISTANCE_FROM_AI_HOLD_FOR_UNIT_TO_MOVE;
        if (diff < 0){
            diff = 0;
        }
        return diff;
    }

    // getDistanceFromAhlRadiusUsingPathLogic counts the tiles along a path to the ahl until one is within the ahl radius
    public int getDistanceFromAhlRadiusUsingPathLogic(PointJP pos, MovementLogic movementLogic, Unit unit, UnitMoveList unitMoveList){
        // A new PathingLogic is built on each call, and the path runs from pos to this AHL for the
        // given unit and move list.
        PathingLogic pathingLogic = new PathingLogic(movementLogic);
        int diff = pathingLogic.getPathToTile(unit, unitMoveList, pos, getPos())
                .getNumberOfTilesUntilMatchingCriteria(new PointJpPathCriteriaWithinAhl(this));
        return diff;
    }

    public int getDistanceFromAhl(PointJP pos){
        int dist = getPos().getDistance(pos);
        return dist;
    }

    public boolean isActiveAhl(int turn){
        // Start is inclusive and end exclusive: with start 3 and end 6 the AHL is active on turns
        // 3, 4 and 5.
        return turn >= activeTurnStart && turn < activeTurnEnd;
    }

    public void setActiveTurnStart(int activeTurnStart) {
        this.activeTurnStart = activeTurnStart;
    }

    public void setActiveTurnEnd(int activeTurnEnd) {
        this.activeTurnEnd = activeTurnEnd;
    }

    public boolean isWarshipOnly() {
        return warshipOnly;
    }
}
