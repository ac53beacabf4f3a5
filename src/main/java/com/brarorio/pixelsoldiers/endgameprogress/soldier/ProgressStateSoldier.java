/*
 * Tracks the progress-screen soldier's x position and moves it one unit per update towards its
 * destination, recording the state time at which it arrives. ProgressState sets the start and
 * destination, starts the march after START_MOVING_SOLDIER_TIME, and reads the arrival flag and
 * time to decide when to leave. The renderer reads the position and the current animation frame.
 */
package com.brarorio.pixelsoldiers.endgameprogress.soldier;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.endgameprogress.ProgressState;
import com.brarorio.pixelsoldiers.endgameprogress.ProgressStateLine;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

public class ProgressStateSoldier {

    /**
     * False until update lands exactly on the destination, and reset whenever a new destination is
     * set.
     */
    private boolean reachedDestination;

    private final String countryName;

    private boolean moving;
    private float soldiersX;
    private float soldierDestination;

    private float animationTime;
    private final ProgressStateSoldierRenderer renderer;
    /**
     * Stays 0 until the soldier arrives.
     */
    private float stateTimeWhenReachedDestination;

    public ProgressStateSoldier(String countryName) {
        this.countryName = countryName;
        this.moving = false;
        this.renderer = new ProgressStateSoldierRenderer(this);
    }

    public void update(double delta, float stateTime) {
        // Advances even while the soldier stands, but the standing frame ignores it;
        // startMovingToDestination resets it so the march animation begins at its first frame.
        animationTime += delta;
        if (moving) {
            if (soldiersX < soldierDestination) {
                // The step is one unit per call whatever delta is; crossing the target snaps onto
                // it, so a fractional gap such as 80.0001 still ends exactly on the destination.
                soldiersX+=1;
                if (soldiersX >= soldierDestination) {
                    soldiersX = soldierDestination;
                }
            }
            else if (soldiersX > soldierDestination) {
                soldiersX-=1;
                if (soldiersX <= soldierDestination) {
                    soldiersX = soldierDestination;
                }
            }

            // Also true on the first moving update when start and destination are equal, so the
            // soldier arrives without stepping.
            if (soldiersX == soldierDestination) {
                reachedDestination = true;
                moving = false;
                stateTimeWhenReachedDestination = stateTime;
            }
        }
    }

    public void setStartPosition(float startX) {
        soldiersX = startX;
    }

    public void setDesintationPosition(float destinationX) {
        soldierDestination = destinationX;
        reachedDestination = false;
        // never march past the end of the line
        if (destinationX > ProgressStateLine.LINE_X + ProgressStateLine.LINE_W) {
            // The track ends at 240 + 800 = 1040, so a destination of 1100 becomes 1040.
            soldierDestination = ProgressStateLine.LINE_X + ProgressStateLine.LINE_W;
        }
    }

    public boolean isMoving() {
        return moving;
    }

    public boolean isReachedDestination() {
        return reachedDestination;
    }

    public void startMovingToDestination() {
        // This is called every frame after the start delay, so the guard stops later calls from
        // restarting the animation or moving the soldier again after arrival.
        if (reachedDestination || moving) return;
        moving = true;
        animationTime = 0f;
    }

    public void render(SpriteBatch batch) {
        renderer.render(batch);
    }

    public float getStateTimeWhenReachedDestination() {
        return stateTimeWhenReachedDestination;
    }

    public Sprite getSoldierSprite() {
        AnimateSprite sprite = Assets.progressMarchingSprite.getSprite(countryName);

        // A moving soldier shows the frame for its elapsed march time; a standing one always shows
        // the first frame.
        if (isMoving()) {
            return sprite.getKeyFrame(animationTime, 0);
        } else {
            return sprite.getKeyFrame(0f, 0);
        }
    }

    float getSoldiersX() {
        return soldiersX;
    }

    public String getCountryName() {
        return countryName;
    }

    public boolean isTimeToStartMoving(float stateTime) {
        return (stateTime > ProgressState.START_MOVING_SOLDIER_TIME);
    }
}
