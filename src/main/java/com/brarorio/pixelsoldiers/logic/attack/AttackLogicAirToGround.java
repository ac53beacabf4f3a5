/*
 * Animates and resolves a plane striking a ground unit as a state machine advanced once per frame.
 * beginNewAirAttack places the plane three tiles diagonally off the target, builds an
 * AttackLogicAntiAirFire for this strike, asks the camera to centre on the target and sets state
 * 0. update then advances the crash timer, moves the plane and steps the states: wait for the
 * camera, fade in to the firing line, take anti-aircraft fire, then fire or start crashing, fly on
 * to the fade-out point, fade out and finalize. The renderer reads position, alpha, crash flag and
 * explosion time through the getters.
 */
package com.brarorio.pixelsoldiers.logic.attack;

import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.unit.Unit;

public class AttackLogicAirToGround {

    /**
     * Created anew by each beginNewAirAttack, so the anti-air list and stored damage belong to the
     * current strike only.
     */
    private AttackLogicAntiAirFire attackLogicAntiAirFire;

    // Air travel states
    private static final int STATE_WAITING_FOR_CENTER_CAM = 0;
    private static final int STATE_PLANE_MOVING_TO_TARGET = 1;
    private static final int STATE_PLANE_COMMENCE_FIRE_AT_TARGET = 2;
    private static final int STATE_PLANE_FADING_BACK_OUT = 3;
    private static final int STATE_COMPLETED_AIR_TRAVEL_AND_HAS_FADE_OUT = 4;
    private static final int STATE_ANTI_AIRCRAFT_FIRE = 5;
    private static final int STATE_PLANE_TAKING_ANTI_AIRCRAFT_FIRE = 6;
    private static final int STATE_PLANE_HEADING_HOME = 7;
    private static final int STATE_PLANE_BEGIN_CRASHING = 8;
    private static final int STATE_NO_ATTACK_IN_PROGRESS = 9;

    /**
     * Starts at -1, which no case handles; plane is also null then, so update does nothing until
     * beginNewAirAttack sets state 0.
     */
    private int state = -1;

    private static final float PLANE_ALPHA_SPEED = 0.04f;
    private static final float PLANE_MOVE_SPEED = 0.08f;
    /**
     * The firing line sits this far before the target's y; at a speed multiplier of 1 the plane
     * crosses it after about (3 - 0.8) / 0.08 = 28 moves.
     */
    private static final float DISTANCE_IN_FRONT_OF_TARGET_TO_COMMENCE_FIRING = 0.8f;

    private float planeAlpha;
    private float enemyPosY;
    private boolean movingFromLeftToRight;

    private Vector2 planePos;
    private Vector2 planePosLast;
    private Vector2 planeBeginFadeOutPos;

    private Unit plane;
    private Unit enemy;

    private boolean planeCrashing = false;
    /**
     * Grows by deltaTime only while planeCrashing is true and is reset to zero otherwise, giving
     * the explosion animation its elapsed time.
     */
    private float explosionStateTime = 0;


    private final AttackLogic attackLogic;

    AttackLogicAirToGround(AttackLogic attackLogic) {
        this.attackLogic = attackLogic;
    }

    public float getPlaneAlpha() {
        return planeAlpha;
    }

    /**
     * Does nothing while no plane is set, both before the first strike and after finish. Moving
     * runs before the state step, so on the frame that leaves state 0 the plane starts moving only
     * on the next call.
     */
    public void update(double deltaTime) {
        if(plane != null) {
            updateExplosionStateTime((float)deltaTime);
            movePlaneIfCamIsNotCentering();
            updateState();
        }
    }

    private void updateExplosionStateTime(float deltaTime) {
        if(planeCrashing) {
            explosionStateTime += deltaTime;
        } else {
            explosionStateTime = 0;
        }
    }

    private void updateState() {
        switch (state) {
            case STATE_WAITING_FOR_CENTER_CAM:
                if(isCamNotCentering()) {
                    state = STATE_PLANE_MOVING_TO_TARGET;
                }
                break;

            case STATE_PLANE_MOVING_TO_TARGET:
                fadeFromHiddenToVisible();
                if(isReachedTargetYet()) {
                    state = STATE_ANTI_AIRCRAFT_FIRE;
                }
                break;

            case STATE_PLANE_COMMENCE_FIRE_AT_TARGET:
                plane.commenceNewFire(enemy);
                state = STATE_PLANE_HEADING_HOME;
                break;

            case STATE_PLANE_FADING_BACK_OUT:
                fadeFromVisibleToHidden();
                // With alpha falling 0.04 per frame from 1 this takes about 25 frames; alpha is
                // then clamped to exactly 0, and only now is the plane's anti-air damage
                // registered.
                if(isPlaneFadedOut()) {
                    planeAlpha = 0;
                    state = STATE_COMPLETED_AIR_TRAVEL_AND_HAS_FADE_OUT;
                    attackLogicAntiAirFire.finalizePlaneDamageFromFireAfterFadeOut();
                }
                break;

            case STATE_PLANE_HEADING_HOME:
                if(isPlaneReachedFadeOutPosition()) {
                    // Defender results are always shown; attacker results are shown only when the
                    // stored anti-air damage is below the plane's hp.
                    attackLogic.resolveAndDisplayFireResultsDefender();
                    if (!attackLogicAntiAirFire.isPlaneWillBeDestroyedByFire(plane)) {
                        attackLogic.resolveAndDisplayFireResultsAttacker();
                    }
                    state = STATE_PLANE_FADING_BACK_OUT;
                }
                break;

            case STATE_PLANE_TAKING_ANTI_AIRCRAFT_FIRE:
                if(attackLogicAntiAirFire.isPlaneWillBeDestroyedByFire(plane)) {
                    state = STATE_PLANE_BEGIN_CRASHING;
                } else {
                    state = STATE_PLANE_COMMENCE_FIRE_AT_TARGET;
                }
                break;

            case STATE_PLANE_BEGIN_CRASHING:
                planeJustDestroyed();
                // a crashing plane keeps flying on to the fade out position
                state = STATE_PLANE_HEADING_HOME;
                break;

            case STATE_ANTI_AIRCRAFT_FIRE:
                attackLogicAntiAirFire.antiAircraftFireIfNotYetFired();
                state = STATE_PLANE_TAKING_ANTI_AIRCRAFT_FIRE;
                break;

            case STATE_COMPLETED_AIR_TRAVEL_AND_HAS_FADE_OUT:
                // Finalizes while plane and enemy are still set; finish then nulls them so update
                // stops.
                attackLogic.attackFinishedAndFinalize();
                finish();
                state = STATE_NO_ATTACK_IN_PROGRESS;
                break;

            default:
                break;
        }
    }

    private boolean isPlaneFadedOut() {
        return planeAlpha <= 0.0f;
    }

    private boolean isPlaneReachedFadeOutPosition() {
        // Progress is measured on y alone, since y grows every frame whichever way the plane
        // flies; the start is 3 below the target and the fade-out point 3 above, about 6 / 0.08 =
        // 75 moves at multiplier 1.
        return planePos.y >= planeBeginFadeOutPos.y;
    }

    private boolean isReachedTargetYet() {
        return planePos.y >= enemyPosY;
    }

    private boolean isCamNotCentering() {
        return !attackLogic.gameState.gameStateRender.centreCamHelper.isCenteringCam();
    }

    private void fadeFromVisibleToHidden() {
        planeAlpha -= PLANE_ALPHA_SPEED;
        if(isFastForwardDebug()) {
            planeAlpha = 0;
        }
    }

    private void fadeFromHiddenToVisible() {
        planeAlpha += PLANE_ALPHA_SPEED;
        if(isFastForwardDebug()) {
            planeAlpha = 1;
        }
        if(planeAlpha > 1) {
            planeAlpha = 1;
        }
    }

    private void movePlaneIfCamIsNotCentering() {
        // State 0 is waiting for the camera; in every later state, including crashing and fading
        // out, the plane moves one step in x and one in y per frame, and planePosLast keeps the
        // previous position.
        if(state != 0) {
            planePosLast.x = planePos.x;
            planePosLast.y = planePos.y;
            if(movingFromLeftToRight) {
                planePos.x += getRenderMoveSpeed();
            } else {
                planePos.x -= getRenderMoveSpeed();
            }
            planePos.y += getRenderMoveSpeed();
        }
    }

    private boolean isFastForwardDebug() { return GameJP.getDebugJP().isFastForwardDebug(); }

    private boolean isAiTurn() {
        return !Settings.isHumanCountry(attackLogic.gameState.gameWorld.getTurnManager().getCurrCountry(), attackLogic.gameState.gameWorld.level);
    }

    private float getRenderMoveSpeed() {
        return Settings.gameSpeed.getRenderSpeedMultiplier(isAiTurn()) * PLANE_MOVE_SPEED;
    }

    private void finish() {
        plane = null;
        enemy = null;
        attackLogic.getAttackLogicAir().finish();
    }

    private void planeJustDestroyed() {
        // Stops the engine sound started in beginNewAirAttack, clears the plane's targets and sets
        // planeCrashing, which starts the explosion timer.
        plane.getNormalMoveSound().stop();
        plane.targets.clear();
        Assets.playSound(Assets.explosionLandSound);
        planeCrashing = true;
    }

    public void beginNewAirAttack(Unit plane, Unit enemy) {
        explosionStateTime = 0;
        this.plane = plane;
        attackLogicAntiAirFire = new AttackLogicAntiAirFire(attackLogic.gameState, plane, enemy);
        planeCrashing = false;

        int edge = plane.getEdge();
        int offset;
        // Edges 0 and 2 send the plane right to left with a flipped sprite; any other edge sends
        // it left to right. Example: edge 0 gives offset 3, so with the target at (10, 5) the
        // plane starts at (13, 2), fires once y reaches 4.2 and fades out from y 8.
        if(edge == 2 || edge == 0) {
            movingFromLeftToRight = false;
            offset = 3;
            plane.sprites.setSpriteFlippedBig(true);
        } else {
            movingFromLeftToRight = true;
            offset = -3;
            plane.sprites.setSpriteFlippedBig(false);
        }
        this.enemy = enemy;

        enemyPosY = enemy.getRenderPosition().y - DISTANCE_IN_FRONT_OF_TARGET_TO_COMMENCE_FIRING;

        final Vector2 planeBeginPos = new Vector2(enemy.getRenderPosition().x + offset, enemy.getRenderPosition().y - 3);

        planeBeginFadeOutPos = new Vector2(enemy.getRenderPosition().x - offset, enemy.getRenderPosition().y + 3);

        planePos = new Vector2(planeBeginPos.x, planeBeginPos.y);
        planePosLast = new Vector2(planeBeginPos.x, planeBeginPos.y);

        state = 0;
        attackLogic.gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(enemy);
        planeAlpha = 0.0f;
        plane.playMoveSound(); //engine noise
    }

    public Vector2 getPlanePos() { return planePos; }
    public Vector2 getPlanePosLast() { return planePosLast; }

    public int getState() { return state; }

    public boolean isPlaneCrashing() { return planeCrashing; }
    public float getExplosionTime() { return explosionStateTime; }
}
