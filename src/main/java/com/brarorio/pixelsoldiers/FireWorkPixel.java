/*
 * One spark of a firework: it moves by a fixed random velocity on each update and fades out after
 * a delay, and the renderer reads its alpha.
 */
package com.brarorio.pixelsoldiers;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class FireWorkPixel {

    public Vector2 pos;
    Vector2 spd;
    public static final float WIDTH = 5f;
    public static final float HEIGHT = 5f;
    static float nextX = -WIDTH;
    static float nextY = -HEIGHT;
    public static final int NUM_PIXELS_PER_FIREWORK = 80;
    Random rand = new Random();
    static final float FADE_AFTER_TIME = 15;
    int updates;
    static final float TOP_SPEED = 8;
    boolean active;
    float alpha;
    static final float FADE_SPEED = 0.022f;
    public static final float SPEED_MODIFYER = 2;

    public FireWorkPixel() {
        active = false;
        alpha = 0f;
        // Parked off screen with zero alpha, so it draws nothing until activated.
        pos = new Vector2(-500,-500);
        spd = new Vector2(0,0);
    }

    public void setPosition(Vector2 pos) {
        this.pos.x = pos.x;
        this.pos.y = pos.y;
    }

    public void activate() {
        alpha = 1;
        updates = 0;
        spd.x = rand.nextFloat()*TOP_SPEED-(TOP_SPEED/2);
        // Each axis speed is uniform in [-4, 4) pixels per update.
        spd.y = rand.nextFloat()*TOP_SPEED-(TOP_SPEED/2);
    }

    public void update() {
        pos.x += spd.x;
        pos.y += spd.y;
        // updates is checked before it is incremented, so fading starts on the 17th call; at 0.022
        // per call alpha reaches the 0 clamp after 46 more calls, about 62 updates in all.
        if(updates > FADE_AFTER_TIME) {
            alpha-=FADE_SPEED;
            if (alpha < 0) {
                alpha = 0f;
            }
        }
        updates++;
    }

    public float getAlpha() {
        return alpha;
    }
}
