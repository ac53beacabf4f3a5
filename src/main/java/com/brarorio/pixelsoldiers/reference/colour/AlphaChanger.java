/*
 * Animates an alpha value up and down between a minimum and a maximum by a fixed step on each
 * update call. At either end it can pause for a set number of update calls. It can also be set to
 * jump back to zero on reaching the top instead of reversing. Callers configure it through the
 * setters, call update once per tick and read getAlpha.
 */
package com.brarorio.pixelsoldiers.reference.colour;

public class AlphaChanger {

    private float alpha;

    private boolean isIncreasingAlpha;
    private boolean isResetAlphaToZeroWhenHitMaxIncrease;
    private float alphaRate;

    private float minAlpha;
    private float maxAlpha;

    private float timeToHoldMaxOrMinAlpha;
    /**
     * Counts update calls since the last turnaround; stepping resumes once this reaches
     * timeToHoldMaxOrMinAlpha, so a hold of 0 steps on every call.
     */
    private float timeCurrHoldMaxOrMinAlpha;

    public AlphaChanger() {
        this.alpha = 0;

        this.isIncreasingAlpha = true;
        this.isResetAlphaToZeroWhenHitMaxIncrease = false;
        this.alphaRate = 0.04f;

        this.minAlpha = 0;
        this.maxAlpha = 1;

        this.timeToHoldMaxOrMinAlpha = 0;
        this.timeCurrHoldMaxOrMinAlpha = 0;
    }


    void setTimeToHoldMaxOrMinAlpha(float time) {
        this.timeToHoldMaxOrMinAlpha = time;
    }

    void setSpeed(float newSpeed) {
        this.alphaRate = newSpeed;
    }

    /**
     * Also moves the current alpha to the new minimum, so a changer configured through this setter
     * starts its animation from min.
     */
    void setMinAlpha(float newAlpha) {
        this.minAlpha = newAlpha;
        this.alpha = minAlpha;
    }

    void setMaxAlpha(float maxAlpha) {
        this.maxAlpha = maxAlpha;
    }

    void reset() {
        alpha = minAlpha;
        isIncreasingAlpha = true;
    }

    /**
     * With a hold of 12, the counter is reset to 0 at a turnaround, and the call that brings it to
     * 12 is the first to step again, leaving 11 idle calls.
     */
    void update() {
        this.timeCurrHoldMaxOrMinAlpha++;
        if (this.timeCurrHoldMaxOrMinAlpha >= this.timeToHoldMaxOrMinAlpha) {
            if (isIncreasingAlpha) {
                increasingAlphaUpdate();
            } else {
                decreasingAlphaUpdate();
            }
        }
    }

    private void decreasingAlphaUpdate() {
        this.alpha -= alphaRate;
        if (alpha <= minAlpha) {
            this.alpha = minAlpha;
            this.isIncreasingAlpha = true;
            this.timeCurrHoldMaxOrMinAlpha = 0;
        }
    }

    private void increasingAlphaUpdate() {
        this.alpha += alphaRate;
        if (alpha >= maxAlpha) {
            // In this wrap mode alpha restarts from 0 rather than minAlpha and keeps rising,
            // giving a sawtooth instead of a ping-pong.
            if (isResetAlphaToZeroWhenHitMaxIncrease) {
                alpha = 0;
                this.isIncreasingAlpha = true;
                this.timeCurrHoldMaxOrMinAlpha = 0;
            } else {
                // Clamping keeps alpha from overshooting max, e.g. 0.78 + 0.04 is pulled back to
                // 0.8 when max is 0.8.
                this.alpha = maxAlpha;
                this.isIncreasingAlpha = false;
                this.timeCurrHoldMaxOrMinAlpha = 0;
            }
        }
    }

    public float getAlpha() {
        return this.alpha;
    }

    void setResetAlphaToZeroWhenHitMaxIncrease() {
        this.isResetAlphaToZeroWhenHitMaxIncrease = true;
    }
}
