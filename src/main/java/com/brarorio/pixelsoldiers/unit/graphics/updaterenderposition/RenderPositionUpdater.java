/*
 * Moves a unit's on-screen position one step per update along its render path toward its logical
 * position. Each update scales the step by the game speed and saves the previous render position
 * for interpolation. While the unit is move rendering, it then steps each axis toward the current
 * path point. Distance overshot past a point is carried toward the next point, and the path index
 * advances only when a point is hit exactly. Reaching the logical position resets the index and
 * posts an arrival message, and deploying units are snapped straight there.
 */
package com.brarorio.pixelsoldiers.unit.graphics.updaterenderposition;

import com.badlogic.gdx.math.Vector2;
import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.unit.Unit;

public class RenderPositionUpdater {

    private final Unit unit;
    /**
     * Copied from the latest updateUnitRenderPosition call and read after the stepped move.
     */
    private boolean isDeploying;
    private static final float UNIT_RENDER_MOVE_SPEED = 0.2F;
    /**
     * Step length per update, recomputed on each call as 0.2 times the game speed multiplier, so a
     * multiplier of 2 gives 0.4.
     */
    private float renderMoveSpeed;

    public RenderPositionUpdater(Unit unit) {
        this.unit = unit;
        renderMoveSpeed = UNIT_RENDER_MOVE_SPEED; // default before game speed is determined
    }

    public void updateUnitRenderPosition(boolean touchingScreen, boolean selectedUnit, boolean isDeploying) {
        this.isDeploying = isDeploying;
        setRenderSpeed(touchingScreen, selectedUnit);

        // Saved before any move so the previous and new positions differ; saving after moving
        // would leave nothing to interpolate between.
        unit.setLastRenderPositionFromCurrentRenderPositionForInterpolation();

        if (unit.isMoveRendering()) {
            updateMovingUnitRenderPosition();
        }
    }

    private void setRenderSpeed(boolean touchingScreen, boolean selectedUnit) {
        renderMoveSpeed = UNIT_RENDER_MOVE_SPEED * Settings.gameSpeed.getRenderSpeedMultiplier(touchingScreen, selectedUnit);
    }

private void updateMovingUnitRenderPosition() {
    int currPointOnPathToDest = unit.currPointOnPathToDest;

    Vector2 renderPosition = unit.getRenderPosition();
    PointJP dest = unit.getRenderPathToDestination().get(currPointOnPathToDest);
    // Stays 0 unless a step reaches or passes the current path point.
    float distanceMovedTooFar = 0;


    if (dest.x < renderPosition.x) { // moving left
        distanceMovedTooFar = moveRenderPositionLeft(renderPosition, dest);
    }

    if (dest.x > renderPosition.x) { // moving right
        distanceMovedTooFar = moveRenderPositionRight(renderPosition, dest);
    }

    // The stepped y is computed before the call, so the overshoot check compares against the
    // position after the step. Example: y 5.1, dest.y 5 and speed 0.2 step to 4.9, giving an
    // overshoot of 0.1 and a clamp to y 5.
    if (dest.y < renderPosition.y) { // moving up
        distanceMovedTooFar = moveRenderPositionUp(distanceMovedTooFar, renderPosition.x, renderPosition.y - renderMoveSpeed, dest.y, renderPosition.y - renderMoveSpeed, renderPosition.x, dest.y);
    }

    if (dest.y > renderPosition.y) {
        unit.setRenderPosition(renderPosition.x, renderPosition.y + renderMoveSpeed);
        if (dest.y <= renderPosition.y) {
            float distancePastDest = renderPosition.y - dest.y;
            distanceMovedTooFar = distancePastDest;
            unit.setRenderPosition(renderPosition.x, dest.y);
        }
    }

    // Exact float equality with the logical position can hold because each overshoot clamps to
    // exact path point coordinates. Arrival resets the index and drops the overshoot.
    if (isUnitAtDestination()) {
        unit.currPointOnPathToDest = 0;
        distanceMovedTooFar = 0;
    } else {
        // Advances only when both axes sit exactly on the point and another point follows, so the
        // index never runs past the path's end.
        if (dest.x == renderPosition.x && dest.y == renderPosition.y && (unit.currPointOnPathToDest + 1) < unit.getRenderPathToDestination().size()) {
            unit.currPointOnPathToDest += 1;
        }
    }

    // Runs after the index advance, so the overshoot is spent toward the next point rather than
    // the one just reached.
    adaptRenderPositionIfMovedTooFar(renderPosition, distanceMovedTooFar);
    if (isDeploying) {
        doInstantRenderToDestination();
    }
    // Checked again because the overshoot or the deploy snap may have put the unit on its
    // position.
    if (isUnitAtDestination()) {
        justReachedDestinationAfterRenderedMove();
    }
}

    // Carries the distance overshot past a path point on towards the current path point.
    private void adaptRenderPositionIfMovedTooFar(Vector2 renderPosition, float distanceMovedTooFar) {
        // Example: an overshoot of 0.1 after reaching (10, 5), with next point (10, 6), moves y to
        // 5.1. A remainder larger than the gap is clamped to the point.
        if (unit.isMoveRendering()) {
            if (distanceMovedTooFar != 0) {
                PointJP dest = unit.getRenderPathToDestination().get(unit.currPointOnPathToDest);
                if (dest.x < renderPosition.x) { // moving left
                    unit.setRenderPosition(renderPosition.x - distanceMovedTooFar, renderPosition.y);
                    if (dest.x >= renderPosition.x) { // would move all the way past dest
                        unit.setRenderPosition(dest.x, renderPosition.y);
                    }
                }

                if (dest.x > renderPosition.x) { // moving right
                    unit.setRenderPosition(renderPosition.x + distanceMovedTooFar, renderPosition.y);
                    if (dest.x <= renderPosition.x) { // would move all the way past dest
                        unit.setRenderPosition(dest.x, renderPosition.y);
                    }
                }

                if (dest.y < renderPosition.y) { // moving up
                    unit.setRenderPosition(renderPosition.x, renderPosition.y - distanceMovedTooFar);
                    if (dest.y >= renderPosition.y) { // would move all the way past dest
                        unit.setRenderPosition(renderPosition.x, dest.y);
                    }
                }

                if (dest.y > renderPosition.y) {
                    unit.setRenderPosition(renderPosition.x, renderPosition.y + distanceMovedTooFar);
                    if (dest.y <= renderPosition.y) {
                        unit.setRenderPosition(renderPosition.x, dest.y);
                    }
                }

            }
        }
    }

    private void justReachedDestinationAfterRenderedMove() {
        SortingOffice.getInstance().sendPost(new PostsBattle.UnitArrivedAtDestinationAfterMove(unit));
    }

    private boolean isUnitAtDestination() {
        return (unit.getPosition().x == unit.getRenderPosition().x && unit.getPosition().y == unit.getRenderPosition().y);
    }

    /**
     * Sets (renderPosition, y). If dest is at or beyond renderPosition1, it places the unit at
     * (renderPosition2, dest2) and returns dest - renderPosition1. Otherwise it returns
     * distanceMovedUp unchanged, which keeps any overshoot from the horizontal step.
     */
    private float moveRenderPositionUp(float distanceMovedUp, float renderPosition, float y, int dest, float renderPosition1, float renderPosition2, float dest2) {
        unit.setRenderPosition(renderPosition, y);
        if (dest >= renderPosition1) {
            float distancePastDest = dest - renderPosition1;
            distanceMovedUp = distancePastDest;
            unit.setRenderPosition(renderPosition2, dest2);
        }
        return distanceMovedUp;
    }

    /** @return distance moved right past destination if have moved past dest*/
    private float moveRenderPositionRight(Vector2 renderPosition, PointJP dest) {
        unit.setRenderPosition(renderPosition.x + renderMoveSpeed, renderPosition.y);
        if (dest.x <= renderPosition.x) {
            float distanceMovedRight = renderPosition.x - dest.x;
            unit.setRenderPosition(dest.x, renderPosition.y);

            return distanceMovedRight;
        }
        return 0;
    }

    /** @return distance moved left past destination if have moved past dest*/
    private float moveRenderPositionLeft(Vector2 renderPosition, PointJP dest) {
        unit.setRenderPosition(renderPosition.x - renderMoveSpeed, renderPosition.y);
        if (dest.x >= renderPosition.x) {
            float distanceMovedLeft = dest.x - renderPosition.x;
            unit.setRenderPosition(dest.x, renderPosition.y);
            return distanceMovedLeft; // left
        }
        return 0;
    }

    private void doInstantRenderToDestination() {
        unit.setRenderPosition(unit.getPosition().x, unit.getPosition().y);
        // The last render position is set too, so interpolation shows no slide from the old spot.
        unit.getLastRenderPosition().x = unit.getPosition().x;
        unit.getLastRenderPosition().y = unit.getPosition().y;
        unit.currPointOnPathToDest = 0;
    }
}
