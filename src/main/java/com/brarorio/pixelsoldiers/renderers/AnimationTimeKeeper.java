package com.brarorio.pixelsoldiers.renderers;

/**
 * A clock for looping animations: it adds up the time passed on each update, and the renderers
 * pick their animation frames from it.
 */
public class AnimationTimeKeeper {

    private double animationTime = 0;

    public void update(double delta) {
        animationTime += delta;
    }

    public double getAnimationTime() {
        return animationTime;
    }
}
