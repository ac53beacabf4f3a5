/*
 * Bundles the gun-fire helpers for one game state and sends their smoke drawing through a single
 * SmokeRenderer. The constructor sets the game state first, then builds the soldier, pom-pom and
 * artillery helpers, each holding a reference back to this object, and then the renderer. The
 * soldier and pom-pom helpers draw smoke by calling renderGunSmoke here, which hands the work to
 * the renderer.
 */
package com.brarorio.pixelsoldiers.unit.graphics.gunsmoke;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class GunFire {

    public GunFireSoldier gunFireSoldier;
    public GunFirePomPom gunFirePomPom;
    public GunFireArtillery gunFireArtillery;
    public SmokeRenderer smokeRenderer;
    public GameState gameState;

    public GunFire(GameState gameState) {
        this.gameState = gameState;
        gunFireSoldier = new GunFireSoldier(this);
        gunFirePomPom = new GunFirePomPom(this);
        gunFireArtillery = new GunFireArtillery(this);

        smokeRenderer = new SmokeRenderer(this);
    }


    public void renderGunSmoke(Unit unit, Sprite sprite) {
        // An offset of 0 means the smoke frame is taken straight from the unit's smoking time,
        // with no delay.
        renderGunSmoke(unit, sprite, 0);
    }

    public void renderGunSmoke(Unit unit, Sprite sprite, float offset) {
        smokeRenderer.renderGunSmoke(unit, sprite, offset);


    }

    public Batch getBatch() {
        return gameState.gameStateRender.getBatch();
    }
}
