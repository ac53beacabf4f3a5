/*
 * Holds the AI state for one unit: optional ground and air behaviours plus an optional AI hold
 * location. The turn-phase methods hand the unit to whichever behaviour is set and do nothing when
 * it is not set. The hold-location queries delegate to the assigned location. When none is
 * assigned they return fixed fallbacks: the unit's own position, priority 1, distance 0, no goto
 * (-1), and true for landfall and blitz.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant;

import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

public class Lieutenant {
    private BehaviorNew behaviorNew;
    private BehaviorAir behaviorAir;

    private final Unit unit;
    /**
     * Starts at 0 from the constructor and changes only through the two setters below.
     */
    private int aiAirDestination;
    private AiHoldLocation aiHoldLocation;

    public Lieutenant(Unit unit) {
        this.unit = unit;
        aiAirDestination = 0;
    }

    public Unit getUnit() {
        return this.unit;
    }

    public void setAiAirDestination(int aiAirDestination) {
        this.aiAirDestination = aiAirDestination;
    }

    public int getAiAirDestination() {
        return aiAirDestination;
    }

    public void setAiAirDestinationToCurrentAirLocation() {
        this.aiAirDestination = unit.getAirLocation();
    }

    public void setBehaviorAir(BehaviorAir behavior) {
        // A null argument is ignored, so the behaviour already stored stays; neither behaviour can
        // be cleared through these setters.
        if (behavior != null)
            this.behaviorAir = behavior;
    }

    public void setBehavior(BehaviorNew behavior) {
        if (behavior != null)
            this.behaviorNew = behavior;
    }

    public void doPreMoveBehavior() {
        // The reset runs on every call before the behaviour is consulted, so whatever the
        // behaviour sets is applied on top of the default. Without a ground behaviour the unit is
        // left with the default.
        unit.setAiDestinationToDefault();
        if (behaviorNew != null)
            behaviorNew.getDestinationBehavior(unit).setDestination();
    }

    public void doPreMoveBehaviorAir() {
        if (behaviorAir != null)
            behaviorAir.doDestinationBehavior(unit);
    }

    public void doAttackBehavior() {
        if (behaviorNew != null)
            behaviorNew.doAttackBehavior(unit);
    }

    public void doAttackBehaviorAir() {
        if (behaviorAir != null)
            behaviorAir.doAttackBehavior(unit);
    }

    public boolean isHasAhl() {
        return aiHoldLocation != null;
    }

    public void unassignAiHoldLocation() {
        this.aiHoldLocation = null;
    }

    public void setAiHoldLocation(AiHoldLocation aiHoldLocation) {
        this.aiHoldLocation = aiHoldLocation;
    }

    public void setAiHoldLocationFromSaveFile(AiHoldLocation aiHoldLocation) {
        this.aiHoldLocation = aiHoldLocation;
    }

    public boolean isUnitHasGotoAhl(int gotoId) {
        if (aiHoldLocation == null)
            return false;
        // A value of -1 means no goto for this id, the same value getAiHoldLocationGotoId returns
        // when no hold location is assigned.
        int gotoAhl = aiHoldLocation.getGoto(gotoId);
        return gotoAhl != -1;
    }

    public PointJP getAhlPosition() {
        if (aiHoldLocation != null) {
            return aiHoldLocation.getPos();
        }
        // With no hold location the unit's own position is used, so distance checks against it
        // measure from the unit to itself.
        return unit.getPosition();
    }

    public int getAhlPositionX() {
        return getAhlPosition().x;
    }

    public int getAhlPositionY() {
        return getAhlPosition().y;
    }

    public int getAiHoldLocationGotoId(int gotoId) {
        if (aiHoldLocation == null)
            return -1;
        return aiHoldLocation.getGoto(gotoId);
    }

    public int getAhlPriority() {
        if (aiHoldLocation == null)
            return 1; //maybe set to 0 so this doesn't count towards priority?
        return aiHoldLocation.getPriority();
    }

    public boolean isAhlInTrouble() {
        if (aiHoldLocation == null)
            return false;
        return aiHoldLocation.isInTrouble();
    }

    public boolean isSameAhl(AiHoldLocation ahl) {
        if (aiHoldLocation == null)
            return false;
        // Matches by tile position only, so two different hold locations on the same tile count as
        // the same. The argument must be non-null once a location is assigned.
        return getAhlPositionX() == ahl.getPos().x && getAhlPositionY() == ahl.getPos().y;
    }

    public boolean isLandfallAhl() {
        // Without a hold location, both this check and isBlitzToGotoAhl report true rather than
        // false.
        if (!isHasAhl()) {
            return true;
        }
        return aiHoldLocation.isLandfallHere();
    }

    public boolean isBlitzToGotoAhl() {
        if (!isHasAhl()) {
            return true;
        }
        return aiHoldLocation.getBlitzToGoto();
    }

    public boolean isUnitOutsideAhlMoveRadius() {
        if (isHasAhl()) {
            // Without a hold location the unit is never treated as outside a radius, and the
            // distance methods below return 0.
            return aiHoldLocation.isOutsideAhlMoveRadius(unit.getPosition());
        }
        return false;
    }

    public int getDistanceToAhlPosition() {
        if (isHasAhl()) {
            return aiHoldLocation.getDistanceFromAhl(unit.getPosition());
        } else {
            return 0;
        }
    }

    public int getDistanceFromAhlRadius(PointJP unitPosition) {
        if (isHasAhl()) {
            return aiHoldLocation.getDistanceFromAhlRadius(unitPosition);
        } else {
            return 0;
        }
    }

    public int getDistanceFromAhlRadiusUsingPathLogic(PointJP unitPosition, MovementLogic movementLogic, UnitMoveList moveList) {
        if (isHasAhl()) {
            return aiHoldLocation.getDistanceFromAhlRadiusUsingPathLogic(unitPosition, movementLogic, unit, moveList);
        } else {
            return 0;
        }
    }

    public boolean isPositionWithinBoundsOfAHL(PointJP unitPosition) {
        // The bound is a fixed 4 tiles, inclusive: a distance of 4 is within bounds and 5 is not.
        // With no hold location the distance is measured from the unit's own position.
        int range = 4;
        int ahlRadius = DistanceAndRelativePositions.getDistance(unitPosition, getAhlPosition());
        return ahlRadius <= range;
    }

    public void unassignAhlIfAhlNotActive(int difficulty) {
        if (!isHasAhl())
            return;

        // Whether a location is active depends on the difficulty passed in. An inactive one is
        // dropped, and isHasAhl then returns false until a new location is assigned.
        if (!aiHoldLocation.isActiveAhl(difficulty)) {
            unassignAiHoldLocation();
        }
    }
}
