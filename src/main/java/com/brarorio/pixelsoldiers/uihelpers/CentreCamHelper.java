/*
 * Moves the game camera smoothly to a target point in world pixels, where tile (x, y) maps to its
 * centre at x*32+16, y*32+16. A centring request resets the motion state, then sets a per-axis
 * acceleration. On each logic tick a virtual position speeds up until it is within half the
 * start-to-goal distance, then slows until its velocity flips sign. Render frames interpolate the
 * real camera between the last two virtual positions, and
 * stopAndSnapCenteringCamIfReachedFinalPosition clamps any overshoot and ends the move. An
 * artillery-follow mode tracks whichever unit is showing casualties and returns to the selected
 * unit once combat and the display are over.
 */
package com.brarorio.pixelsoldiers.uihelpers;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.renderers.Interpolator;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

// Handles centering logic
public class CentreCamHelper {

    /**
     * Divided by the render speed multiplier to get the time used in the acceleration formula;
     * since velocity and position change once per logic tick, this time is counted in ticks.
     */
    private static final float TIME_ALLOWED_TO_REACH_DESTINATION = 5f;

    /**
     * True while the camera chases casualty indicators; cleared by finishArtilleryFollow.
     */
    private boolean artilleryFollow = false;

    private boolean centeringCam = false;
    /**
     * Set by a reset so the next render frame skips interpolation between stale virtual positions.
     */
    private boolean justReseted = false;

    public OrthographicCamera cam;

    private GameState gameState;
    private Vector2 centerFinishedCoords; // End goal, where the camera will be at the end
    /**
     * Camera position at the last reset; it gives the halfway distance and tells which side of the
     * goal counts as overshoot.
     */
    private Vector3 startCenterCoords;
    private Vector2 centeringCamVelocity;
    /**
     * Simulated camera position, advanced once per logic tick; the Last field below keeps its
     * value from the previous tick for interpolation.
     */
    private Vector2 centeringCamVirtualPos;
    private Vector2 centeringCamVirtualPosLast;
    private Vector2 centeringCamAccel;
    /**
     * Makes the first tick after a reset a zero move, so the virtual positions start equal to the
     * real camera.
     */
    private boolean hasMadeOneCentreCamUpdateSinceReset;
    /**
     * Latched once deceleration begins, so a move never switches back to accelerating.
     */
    private boolean pastHalfWay;


    public CentreCamHelper(GameState gameState){
        this.gameState = gameState;
        this.centerFinishedCoords = new Vector2();
        this.startCenterCoords = new Vector3();
        this.centeringCamVelocity = new Vector2();
        this.centeringCamVirtualPos = new Vector2();
        this.centeringCamVirtualPosLast = new Vector2();
        this.centeringCamAccel = new Vector2();
        this.hasMadeOneCentreCamUpdateSinceReset = false;
    }

    /**
     * Needs the renderer's camera to exist; centreCamOnReset calls this lazily while cam is still
     * null.
     */
    public void setup(){
        this.cam = this.gameState.gameStateRender.getCam();
    }
    
    public boolean isCenteringCam(){
        return centeringCam;
    }

    /**
     * Recentres only when the casualty-showing unit's tile centre differs from the current goal,
     * so the same unit is not re-targeted every tick. It then checks whether follow mode can end.
     */
    private void artilleryFollowUpdateLogic(){
        //Check if we know where it landed
        Unit unit = getUnitDisplayingCasualties();
        if(unit != null) {
            boolean needToCenterCam = false;

            float newCamCoordsX = unit.getPosition().x * 32f + 16f;
            float newCamCoordsY = unit.getPosition().y * 32f + 16f;

            // If we havent already centered on this spot
            if((centerFinishedCoords.x != newCamCoordsX) || (centerFinishedCoords.y != newCamCoordsY)){
                needToCenterCam = true;
            }
            if(needToCenterCam){
                centreCamOnNewUnit(unit);
            }
        }

        if(isArtilleryFollowFinish()){
            finishArtilleryFollow();
        }
    }

    /**
     * Returns the first unit, in the level's list order, whose casualty indicator has something to
     * show, or null.
     */
    private Unit getUnitDisplayingCasualties(){
        List<Unit> units = gameState.gameWorld.level.getUnits();
        for(int i = 0, iMax = units.size(); i < iMax; i++){
            Unit unit = units.get(i);
            if(unit.recentCasualtyIndicator.isHasSomethingToShow()){
                return unit;
            }
        }
        return null;
    }

    private void finishArtilleryFollow(){
        artilleryFollow = false;
        centreCamOnSelectedUnit();
    }

    /**
     * Follow mode finishes only when there is no attacker or defender, no casualties are shown,
     * and the camera has stopped moving.
     */
    private boolean isArtilleryFollowFinish(){
        Unit unit = getUnitDisplayingCasualties();
        Unit attacker = gameState.gameWorld.attackLogic.attacker;
        Unit defender = gameState.gameWorld.attackLogic.defender;

        return (attacker == null && defender == null && unit == null && !centeringCam);
    }

    public void centreCamOnVictoryLocation(){
        PointJP tile = gameState.gameWorld.level.getVictoryLocationCollection().getStarPos();
        this.cam.position.x = tile.x * 32f + 16f; // mult by 32 to get in mid of pixels, then add 16 because of center poistion
        this.cam.position.y = tile.y * 32f + 16f;
    }


    /**
     * Unlike centreCamOnNewUnit, this path runs no visibility check.
     */
    private void centreCamOnNewVector(float x, float y){
        this.centreCamOnReset();
        this.centreCamOnVector(x,y);
    }

    private boolean isAiTurn(){
        return !gameState.gameWorld.getTurnManager().isHumanTurn();
    }

    /**
     * Expects a prior reset, so velocity is zero. When the debug flag for AI playing all sides is
     * set, it returns with no move started. For a goal 320 px to the right with multiplier 1: time
     * 5, accel = (320 / 5 - 0) / 5 = 12.8 px per tick squared, sign positive; an unchanged y axis
     * gets 0.
     */
    private void centreCamOnVector(float x, float y){
        if(GameJP.getDebugJP().isAiPlaysAll()){
            return;
        }

        this.centerFinishedCoords.x = x;
        this.centerFinishedCoords.y = y;

        // Accelerate to the halfway point, then decelerate by the same amount
        Vector3 position = this.cam.position;
        // Distance along x only, halved; it is doubled again below, which gives back the full x
        // distance.
        float halfDistCamToFinalX = Vector2.dst(position.x, position.y, centerFinishedCoords.x, position.y) / 2;
        float startVelX = centeringCamVelocity.x;
        // A larger render speed multiplier shortens this time and so raises the acceleration.
        float timeToHalfwayPoint = TIME_ALLOWED_TO_REACH_DESTINATION / Settings.cam.getRenderSpeedMultiplier();
        float accelX = ((halfDistCamToFinalX * 2f / timeToHalfwayPoint) - startVelX) / timeToHalfwayPoint;
        if(this.centerFinishedCoords.x < this.cam.position.x){
            this.centeringCamAccel.x = -accelX;
        } else {
            this.centeringCamAccel.x = accelX;
        }

        float halfDistCamToFinalY = Vector2.dst(position.x, position.y, position.x, centerFinishedCoords.y) / 2;
        float startVel = centeringCamVelocity.y;
        float accelY = ((halfDistCamToFinalY * 2f / timeToHalfwayPoint) - startVel) / timeToHalfwayPoint;
        if(this.centerFinishedCoords.y < this.cam.position.y){
            this.centeringCamAccel.y = -accelY;
        } else {
            this.centeringCamAccel.y = accelY;
        }

        this.centeringCam = true;
    }

    public void centreCamOnNewUnitWithFollow(Unit unit){
        this.artilleryFollow = true;
        this.centreCamOnNewUnit(unit);
    }

    /**
     * Refuses null, dead or hidden enemy units; otherwise resets and starts a move to the unit's
     * tile centre.
     */
    public void centreCamOnNewUnit(Unit unit){
        if(! isCanCentreCamOnThisUnitRightNow(unit)){
            return;
        }
        this.centreCamOnReset();
        float coordX = unit.getPosition().x * 32f + 16f;
        float coordY = unit.getPosition().y * 32f + 16f;
        this.centreCamOnVector(coordX, coordY);
    }

    /**
     * Units of a non-human country are refused if either their drawn tile or their logical tile is
     * hidden from the player, unless the debug option to show units in fog of war is on.
     */
    private boolean isCanCentreCamOnThisUnitRightNow(Unit unit) {
        if (isUnitNullOrDead(unit)) {
            return false;
        }
        if(!GameJP.getDebugJP().isShowUnitsInFogOfWar()) {
            if (!Settings.isHumanCountry(unit.getCountry(), gameState.gameWorld.level)) {
                if (isTileNotVisibleToPlayer(unit.getRenderPositionTile())) {
                    return false;
                }
                if (isTileNotVisibleToPlayer(unit.getPosition())) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isUnitNullOrDead(Unit unit) {
        if (unit == null) {
            return true;
        }
        return unit.isDead();
    }

    private boolean isTileNotVisibleToPlayer(PointJP tile) {
        return !this.gameState.gameWorld.lineOfSightManager
                .isTileVisibleToCountry(this.gameState.gameWorld.level.getTeams().getPlayerCountry(), tile.x, tile.y);
    }

    /**
     * Stops any move, zeroes velocity and sets the start, virtual and last virtual positions to
     * the current camera position.
     */
    public void centreCamOnReset() {

        if(this.cam == null){
            this.setup();
        }

        this.pastHalfWay = false;
        this.centeringCamVelocity.x = 0;
        this.centeringCamVelocity.y = 0;
        this.centeringCam = false;
        this.hasMadeOneCentreCamUpdateSinceReset = false;

        this.startCenterCoords.x = this.cam.position.x;
        this.startCenterCoords.y = this.cam.position.y;
        this.centeringCamVirtualPos.x = this.cam.position.x;
        this.centeringCamVirtualPos.y = this.cam.position.y;
        this.centeringCamVirtualPosLast.x = this.cam.position.x;
        this.centeringCamVirtualPosLast.y = this.cam.position.y;
        this.justReseted = true;
    }

    /**
     * Runs once per logic tick. It copies the virtual position to the last slot first, so
     * interpolation always sees the previous tick, even while idle.
     */
    private void updateCenteringCamLogic(){
        this.centeringCamVirtualPosLast.x = this.centeringCamVirtualPos.x;
        this.centeringCamVirtualPosLast.y = this.centeringCamVirtualPos.y;
        if(this.centeringCam){
            // The first update after a reset does not move the camera
            if(this.hasMadeOneCentreCamUpdateSinceReset) {
                float distToFinalCoords = Vector2.dst(centerFinishedCoords.x, centerFinishedCoords.y, centeringCamVirtualPos.x, centeringCamVirtualPos.y);
                float distFullWay = Vector2.dst(centerFinishedCoords.x, centerFinishedCoords.y, startCenterCoords.x, startCenterCoords.y);
                float distToHalfwayPoint = distFullWay / 2;
                if (distToFinalCoords > distToHalfwayPoint && !pastHalfWay) {
                    //Accelerate camera
                    this.centeringCamVelocity.x += this.centeringCamAccel.x;
                    this.centeringCamVelocity.y += this.centeringCamAccel.y;
                } else {
                    pastHalfWay = true;
                    //Decelerate camera
                    this.centeringCamVelocity.x -= this.centeringCamAccel.x;
                    this.centeringCamVelocity.y -= this.centeringCamAccel.y;

                    // already passed half way point, so check conditions to see if camera movement should
                    // be made 0 (i.e stopping camera)
                    if ((this.centeringCamAccel.x > 0) && (this.centeringCamVelocity.x < 0)) {
                        this.centeringCam = false;
                    }
                    if ((this.centeringCamAccel.x < 0) && (this.centeringCamVelocity.x > 0)) {
                        this.centeringCam = false;
                    }
                    if ((this.centeringCamAccel.y > 0) && (this.centeringCamVelocity.y < 0)) {
                        this.centeringCam = false;
                    }
                    if ((this.centeringCamAccel.y < 0) && (this.centeringCamVelocity.y > 0)) {
                        this.centeringCam = false;
                    }
                    if (this.centeringCam == false) {
                        this.centeringCamVelocity.x = 0;
                        this.centeringCamVelocity.y = 0;
                    }
                }
                this.centeringCamVirtualPos.x += this.centeringCamVelocity.x;
                this.centeringCamVirtualPos.y += this.centeringCamVelocity.y;
            }
        }
        // Set even when no move is running, so the first tick after any reset is the only one
        // skipped.
        this.hasMadeOneCentreCamUpdateSinceReset = true;
    }

    /**
     * Clamps each axis to the goal when the camera has passed it in the direction of travel; an
     * axis whose start equals its goal is left alone.
     */
    private void snapCamToFinalCoordsIfGoneTooFar(){
        // if cam velocity means gone too far, set exactly to calculated end value
        if(this.startCenterCoords.x < this.centerFinishedCoords.x){
            if(this.cam.position.x > this.centerFinishedCoords.x) {
                this.cam.position.x = this.centerFinishedCoords.x;
            }
        }
        if(this.startCenterCoords.x > this.centerFinishedCoords.x){
            if(this.cam.position.x < this.centerFinishedCoords.x) {
                this.cam.position.x = this.centerFinishedCoords.x;
            }
        }
        if(this.startCenterCoords.y < this.centerFinishedCoords.y){
            if(this.cam.position.y > this.centerFinishedCoords.y) {
                this.cam.position.y = this.centerFinishedCoords.y;
            }
        }
        if(this.startCenterCoords.y > this.centerFinishedCoords.y){
            if(this.cam.position.y < this.centerFinishedCoords.y) {
                this.cam.position.y = this.centerFinishedCoords.y;
            }
        }
    }

    /**
     * Uses exact float equality, so it usually holds only after the snap above has set the
     * coordinates.
     */
    private boolean isReachedFinalCenteringPosition(){
        return (this.cam.position.x == this.centerFinishedCoords.x) && (this.cam.position.y == this.centerFinishedCoords.y);
    }

    /**
     * Called per render frame. It leaves the camera untouched on the frame right after a reset,
     * then places it between the previous and current virtual positions using Interpolator's
     * blend.
     */
    public void updateCamPositionAndInterpolate(){
        if(!this.centeringCam){
            return;
        }
        if(this.justReseted){
            this.justReseted = false;
        } else {
            this.cam.position.x = Interpolator.getInterpolatedPosition(this.centeringCamVirtualPosLast.x, this.centeringCamVirtualPos.x);
            this.cam.position.y = Interpolator.getInterpolatedPosition(this.centeringCamVirtualPosLast.y, this.centeringCamVirtualPos.y);
        }
    }

    /**
     * Intended to follow updateCamPositionAndInterpolate: it clamps overshoot and ends centring
     * once the camera sits exactly on the goal.
     */
    public void stopAndSnapCenteringCamIfReachedFinalPosition(){
        if(this.centeringCam){
            this.snapCamToFinalCoordsIfGoneTooFar();
            if(this.isReachedFinalCenteringPosition()){
                this.centeringCam = false;
            }
        }
    }


    /**
     * Logic-tick entry. The follow check runs first, so a target it picks is reset before this
     * tick's movement step, which then makes the zero first move.
     */
    public void updateLogic(){
        if(this.artilleryFollow){
            this.artilleryFollowUpdateLogic();
        }
        this.updateCenteringCamLogic();
    }


    public boolean isFollowingArtilleryFire() {
        return artilleryFollow;
    }


    /**
     * Goes through the render state's helper to centre on the selected leader's attached unit;
     * nothing happens when no leader is selected.
     */
    public void centreCamOnSelectedLeader() {
        Leader selectedLeader = this.gameState.gameWorld.level.getLeaderCollection().selected.getSelectedLeader();
        if (selectedLeader == null) {
            return;
        }
        Unit unitAttached = selectedLeader.getUnitAttached();
        this.gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(unitAttached);
    }

    public void centreCamOnSelectedUnit() {
        if (this.gameState.gameWorld.unitSelectionLogic.isAnyUnitSelected()) {
            Unit unit = this.gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
            this.gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(unit);
        }
    }

    /**
     * A -1 in either coordinate marks no tile and is ignored; tile (3, 2) becomes goal (112, 80).
     */
    public void centreCamOnNewTile(PointJP position) {
        if (position.x == -1 || position.y == -1) {
            return;
        }
        float coordX = position.x * 32f + 16f;
        float coordY = position.y * 32f + 16f;
        this.centreCamOnNewVector(coordX, coordY);
    }
}
