/*
 * Draws an aircraft and its shadow flying across the map during an air-to-ground attack. The
 * position, alpha, crash state and explosion time all come from the world's air-to-ground attack
 * logic. The plane's tile position is converted to pixels and interpolated between the previous
 * and current logic positions. While the plane is crashing, only the explosion animation is drawn,
 * and only until it passes its last frame. After drawing, the unit's fire sound is played once per
 * gun-smoke episode.
 */
package com.brarorio.pixelsoldiers.unit.graphics;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.logic.attack.AttackLogicAirToGround;
import com.brarorio.pixelsoldiers.renderers.Interpolator;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

class DrawUnitAirFlyOver {
    private UnitRenderer unitRenderer;
    private Unit unit;

    DrawUnitAirFlyOver(UnitRenderer unitRenderer) {
        this.unitRenderer = unitRenderer;
        this.unit = unitRenderer.unit;
    }

    void draw() {
        GameState gs = unitRenderer.gameState;
        AttackLogicAirToGround attackLogicAirToGround = gs.gameWorld.attackLogic.getAttackLogicAir().getAttackLogicAirToGround();

        // The animation time comes from the ship animation clock. The last argument, 2, is a
        // terrain index passed to the sprite lookup.
        Sprite sprite = unit.sprites.getUnitSpriteAnimatedBig((float) gs.animationTimeShip.getAnimationTime(), 2);
        Sprite spriteShadow = unit.sprites.getSpriteAircraftShadowAir();
        // Both branches set the flip explicitly, so a flip left on a reused sprite from an earlier
        // frame does not carry over.
        if (unit.sprites.isSpriteFlippedBig() == true) {
            sprite.setFlip(true, false);
            spriteShadow.setFlip(true, false);
        } else {
            sprite.setFlip(false, false);
            spriteShadow.setFlip(false, false);
        }

        float planeX = getX(attackLogicAirToGround);
        float planeY = getY(attackLogicAirToGround);

        sprite.setBounds(planeX, planeY, sprite.getRegionWidth(), sprite.getRegionHeight());
        // The shadow takes the plane sprite's region size, so the two overlap exactly.
        spriteShadow.setBounds(planeX, planeY, sprite.getRegionWidth(), sprite.getRegionHeight());

        Batch batch = unitRenderer.gameStateRender.getBatch();
        if (!attackLogicAirToGround.isPlaneCrashing()) {
            sprite.setAlpha(attackLogicAirToGround.getPlaneAlpha());
            spriteShadow.setAlpha(attackLogicAirToGround.getPlaneAlpha());
            // The shadow is drawn first so the plane appears on top of it.
            spriteShadow.draw(batch);
            sprite.draw(batch);
        } else {
            // While crashing, neither the plane nor its shadow is drawn.
            drawCrashingPlane(batch, attackLogicAirToGround, planeX, sprite, planeY);
        }

        doGuns();
    }

    private float getX(AttackLogicAirToGround attackLogicAirToGround) {
        float planeX = attackLogicAirToGround.getPlanePos().x * 32;
        // Both endpoints are scaled by 32 before interpolating, so the result is already in
        // pixels.
        return Interpolator.getInterpolatedPosition(attackLogicAirToGround.getPlanePosLast().x * 32, planeX);
    }

    private float getY(AttackLogicAirToGround attackLogicAirToGround) {
        float planeY = attackLogicAirToGround.getPlanePos().y * 32;
        return Interpolator.getInterpolatedPosition(attackLogicAirToGround.getPlanePosLast().y * 32, planeY);
    }

    private void drawCrashingPlane(Batch batch, AttackLogicAirToGround attackLogicAirToGround, float planeX, Sprite sprite, float planeY) {
        // Once the explosion is past its last frame, nothing more is drawn for the crash.
        boolean hasExplosionFinished = Assets.explosionAir.isBeyondLastFrame(attackLogicAirToGround.getExplosionTime());
        if (hasExplosionFinished == false) {
            Sprite spriteExplosion = Assets.explosionAir.getKeyFrame(attackLogicAirToGround.getExplosionTime(), 1);
            final float pixelTweakX = 5;
            final float pixelTweakY = 15;
            // The explosion is nudged 5 px right and 15 px up from the plane's corner and sized to
            // the plane sprite.
            spriteExplosion.setBounds(planeX + pixelTweakX, planeY + pixelTweakY, sprite.getWidth(), sprite.getHeight());
            spriteExplosion.setAlpha(attackLogicAirToGround.getPlaneAlpha());
            spriteExplosion.draw(batch);
        }
    }

    private void doGuns() {
        // Smoke slot 0 is marked as started right after the sound plays, so the sound fires once
        // per smoking episode rather than every frame.
        if (unit.unitGunSmoke.isGunSmoking && !unit.unitGunSmoke.isSmokeNumberStarted(0)) {
            Assets.playSound(unit.getFireSound());
            unit.unitGunSmoke.setSmokeNumberStarted(0);
        }
    }


}
