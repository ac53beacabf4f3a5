/*
 * Holds fixed colour constants plus a set of shared pulsing alpha animations, each an AlphaChanger
 * with its own range and speed. All of them are registered in one collection and advanced together
 * by update. That method then derives two boolean flags from their current values, for callers
 * that need on/off rather than a fade.
 */
package com.brarorio.pixelsoldiers.reference.colour;

import com.badlogic.gdx.graphics.Color;

public class Colour {
    public static final float PARCHMENT_SHADOW_ALPHA = 0.5f;

    public static final Color COLOR_BLUE_UNION = new Color(0.5f, 0.55f, 0.8f, 1);
    public static final Color COLOR_GREY_CONFED = new Color(0.55f, 0.55f, 0.55f, 1);
    public static final Color COLOR_RED_BRITISH = new Color(0.8f, 0.55f, 0.5f, 1);


    public static final Color COLOR_CASUALTIES = new Color(1f, 0.2f, 0.2f, 1);
    public static final Color COLOR_RECOVERED = new Color(0f, 1f, 0f, 1);
    /**
     * True while alphaBlinking is below 0.5; with step 0.04 over 0 to 1 that is about 25 updates
     * per sweep, so the flag stays on or off for stretches of roughly that length.
     */
    public boolean isAlphaBlinking;
    public boolean isFlagRaisedForLeader;
    /**
     * Every changer created in the constructor is added here, so one update call advances them all
     * in lockstep.
     */
    private AlphaChangerCollection alphaChangerCollection = new AlphaChangerCollection();

    public AlphaChanger leaderLine;
    public AlphaChanger alphaVictoryLocationNotInSight;
    public AlphaChanger alphaMoveTiles;
    public AlphaChanger alphaAttackTiles;
    public AlphaChanger alphaBlinking;
    public AlphaChanger flagRaised;
    public AlphaChanger alphaFlag;

    public Colour() {
        this.isAlphaBlinking = false;
        this.isFlagRaisedForLeader = false;

        leaderLine = new AlphaChanger();
        // Wraps to zero at max, so the leader line only ever fades in, then restarts.
        leaderLine.setResetAlphaToZeroWhenHitMaxIncrease();
        // setMinAlpha also sets the current alpha, so each changer begins at its lower bound.
        leaderLine.setMinAlpha(0);
        leaderLine.setMaxAlpha(1);
        leaderLine.setSpeed(0.1f);
        alphaChangerCollection.add(leaderLine);

        alphaVictoryLocationNotInSight = new AlphaChanger();
        alphaVictoryLocationNotInSight.setSpeed(0.02f);
        alphaVictoryLocationNotInSight.setMinAlpha(0.3f);
        alphaVictoryLocationNotInSight.setMaxAlpha(0.8f);
        alphaChangerCollection.add(alphaVictoryLocationNotInSight);

        alphaMoveTiles = new AlphaChanger();
        alphaMoveTiles.setSpeed(0.02f);
        alphaMoveTiles.setMinAlpha(0.25f);
        alphaMoveTiles.setMaxAlpha(0.58f);
        alphaChangerCollection.add(alphaMoveTiles);

        alphaAttackTiles = new AlphaChanger();
        alphaAttackTiles.setSpeed(0.02f);
        alphaAttackTiles.setMinAlpha(0.45f);
        alphaAttackTiles.setMaxAlpha(0.78f);
        alphaChangerCollection.add(alphaAttackTiles);

        alphaBlinking = new AlphaChanger();
        alphaBlinking.setSpeed(0.04f);
        alphaBlinking.setMinAlpha(0);
        alphaBlinking.setMaxAlpha(1);
        alphaChangerCollection.add(alphaBlinking);

        flagRaised = new AlphaChanger();
        flagRaised.setSpeed(0.15f);
        flagRaised.setMinAlpha(0);
        flagRaised.setMaxAlpha(1);
        alphaChangerCollection.add(flagRaised);

        alphaFlag = new AlphaChanger();
        alphaFlag.setSpeed(0.2f);
        alphaFlag.setMinAlpha(0f);
        alphaFlag.setMaxAlpha(0.8f);
        // Pauses for 12 update calls at both 0 and 0.8, and with a step of 0.2 it crosses that
        // range in 4 steps.
        alphaFlag.setTimeToHoldMaxOrMinAlpha(12);
        alphaChangerCollection.add(alphaFlag);
    }

    /**
     * Restarts the given changer at its min, rising; its hold counter is left as it was.
     */
    public void resetAlpha(AlphaChanger alphaChanger) {
        alphaChanger.reset();
    }

    /**
     * Meant to be called once per tick; the flags below read alphas after this step, so they
     * always reflect the current tick.
     */
    public void update() {
        alphaChangerCollection.update();

        float alphaBlink = alphaBlinking.getAlpha();
        this.isAlphaBlinking = alphaBlink < 0.5f;

        // flagRaised steps by 0.15, so this flag changes after about 4 updates from 0 and stays
        // off for about 7 of the higher steps.
        this.isFlagRaisedForLeader = flagRaised.getAlpha() < 0.5f;
    }
}
