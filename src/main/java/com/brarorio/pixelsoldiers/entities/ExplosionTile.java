/*
 * Tracks a single impact effect that is reused for every hit. setNewExplosionHereIfApplicable
 * moves it to a tile, resets its timer, picks an effect type from the weapon and that tile's
 * terrain, and plays the matching sound. update then advances the timer, and the getters expose
 * position, type and elapsed time to callers. Each new hit overwrites the previous one.
 */
package com.brarorio.pixelsoldiers.entities;

import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.xml.WeaponXml;

/**
 * Do things here like play the sound effect
 */
public class ExplosionTile {
    /**
     * Effect codes compared against WeaponXml.getExplosionEffect's result in the switch below; a
     * value other than these four plays no sound.
     */
    public static final int TYPE_NO_EFFECT_OR_SOUND = -1;
    public static final int TYPE_LAND_EXPLOSION = 0;
    public static final int TYPE_SEA_EXPLOSION = 1;
    public static final int TYPE_BULLET = 2;

    public static final float Y_OFFSET_LAND = 5;
    public static final float Y_OFFSET_SEA = 5;
    public static final float Y_OFFSET_BULLET = 0;

    public static final float EXPLOSION_IMPACT_ALPHA = 0.7f;
    public static final float BULLET_IMPACT_ALPHA = 0.4f;

    float stateTime = 0;

    GameState gameState;
    GameWorld gameWorld;

    Vector2 pos;
    int type;

    public ExplosionTile(GameState gameState) {
        this.gameState = gameState;
        this.gameWorld = gameState.gameWorld;
        // Starts at (-1, -1), outside any non-negative tile coordinate, until the first hit is
        // set.
        pos = new Vector2(-1, -1);
    }

    /**
     * See if the attack hit a tile that is applicable
     */
    public void setNewExplosionHereIfApplicable(int x, int y, WeaponXml weaponXml) {
        // A fresh Vector2 is made for each hit, so a Vector2 returned earlier by getPos keeps the
        // old position.
        pos = new Vector2(x, y);
        // Resetting to zero restarts the effect's timeline for the new hit.
        stateTime = 0;

        type = WeaponXml.getExplosionEffect(weaponXml, gameWorld.tileHelper.getTerrainAtTile(x, y));

        switch (type) {
            case TYPE_NO_EFFECT_OR_SOUND:
                //do nothing, don't play a sound
                break;
            case TYPE_BULLET:
                Assets.playSound(Assets.bulletImpactSound);
                break;
            case TYPE_LAND_EXPLOSION:
                Assets.playSound(Assets.explosionLandSound);
                break;
            case TYPE_SEA_EXPLOSION:
                Assets.playSound(Assets.explosionWaterSound);
                break;
        }


    }

    public Vector2 getPos() {
        return pos;
    }

    public void update(double delta) {
        // delta is a double but stateTime is a float, so the compound assignment narrows the sum.
        stateTime += delta;
    }

    public float getStateTime() {
        return stateTime;
    }

    public int getType() {
        return type;
    }
}
