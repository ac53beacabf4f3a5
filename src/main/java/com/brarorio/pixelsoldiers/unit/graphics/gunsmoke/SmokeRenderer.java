/*
 * Draws one frame of the gun-smoke animation next to a unit's sprite. The frame is chosen from the
 * unit's smoking time minus a delay, so later puffs lag behind earlier ones. The frame is centred
 * on the unit's gun-smoke point, mirrored across a 32-pixel width when a big sprite is flipped,
 * and drawn with the game state's batch.
 */
package com.brarorio.pixelsoldiers.unit.graphics.gunsmoke;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;
import com.brarorio.pixelsoldiers.unit.BigSprite;
import com.brarorio.pixelsoldiers.unit.Unit;

public class SmokeRenderer {

    BigSprite bigSprite = new BigSprite();

    GunFire gunFire;

    public SmokeRenderer(GunFire gunFire) {

        this.gunFire = gunFire;
    }

    public void renderGunSmoke(Unit unit, Sprite sprite, float offsetSmokeTime) {
        Batch batch = gunFire.gameState.gameStateRender.getBatch();
        AnimateSprite gunSmokeAnimation = Assets.gunSmokeAssets.getGunSmokeAnimatedSprite();

        // Do not render once the smoke animation has run past its last frame:
        if (gunSmokeAnimation.isBeyondLastFrame(unit.unitGunSmoke.timeSmoking))
            return;

        // The last-frame check above uses the undelayed time, so a delayed puff stops as soon as
        // the undelayed animation ends.
        Sprite smokeSprite = gunSmokeAnimation.getKeyFrame(unit.unitGunSmoke.timeSmoking - offsetSmokeTime, 1);

        int spriteWidth;
        int spriteHeight;
        spriteWidth = smokeSprite.getRegionWidth();
        spriteHeight = smokeSprite.getRegionHeight();

        Vector2 pos = unit.getGunSmokePos();

        int gunSmokeX = (int) (sprite.getX() + pos.x);

        int positionX;

        final int xOffsetPixels = 1;
        final int yOffsetPixels = 1;


        // These are half the frame size, shifted by one pixel. For a 9x9 frame, the width gives
        // (9-1)/2 = 4 and the height gives (9+1)/2 = 5.
        int alignCenterWidth = (spriteWidth - xOffsetPixels) / 2;
        int alignCenterHeight = (spriteHeight + yOffsetPixels) / 2;

        if (unit.sprites.isSpriteFlippedBig() && bigSprite.isBigSprite(unit)) {
            // A flipped big sprite mirrors the gun point to sprite x + 32 - pos.x. With pos.x of
            // 20, the smoke centres 12 pixels from the left edge instead of 20.
            positionX = (int) (sprite.getX() + 32 - pos.x) - alignCenterWidth;
        } else {
            positionX = gunSmokeX - alignCenterWidth;
        }

        // pos.y is measured down from the sprite's top edge, so it is subtracted from the top.
        int positionY = (int) (sprite.getY() + sprite.getHeight() - pos.y) - alignCenterHeight;

        smokeSprite.setBounds(positionX, positionY, spriteWidth, spriteHeight);

        smokeSprite.draw(batch);


    }

}
