/*
 * Draws a row of 60 soldiers at five times their frame size, each with a weapon overlay and some
 * with a flag.
 */
package com.brarorio.pixelsoldiers.endcampaign;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

class RenderSoldiers {
    void renderSoldiers(AnimateSprite soldierSprite, Sprite soldierFlagSprite, Sprite soldierWeaponSprite, SpriteBatch batch, float stateTime ) {

        float width = (float)soldierSprite.getFirstKeyFrame().getRegionWidth() * 5f;
        float height = (float)soldierSprite.getFirstKeyFrame().getRegionHeight() * 5f;

        // Starting at minus one width puts the first soldier at x = 5; with 16-pixel frames, each
        // soldier is 80 wide and the next starts 85 further right.
        float xPos = 0 - width;
        float yPos = 100;
        int idleFrameTemp = 0;

        int flagGap = 3;

        for (int i = 0; i < 60; i++) {

            xPos += width;
            xPos += 5;

            Sprite sprite = soldierSprite.getKeyFrame(stateTime, idleFrameTemp);
            sprite.setBounds(xPos, yPos, width, height);
            sprite.draw(batch);

            float weaponYPos = sprite.getY();

            // On animation frame 1 the weapon is raised 5 units so it moves with that frame.
            if(soldierSprite.getKeyFrameNumber(stateTime, idleFrameTemp) == 1){
                weaponYPos += 5;
            }
            soldierWeaponSprite.setBounds(sprite.getX(), weaponYPos, sprite.getWidth(), sprite.getHeight());
            soldierWeaponSprite.draw(batch);

            // flagGap starts at 3, so the first flag goes on the fourth soldier and then on every
            // seventh one, 45 units above the weapon.
            flagGap++;
            if(flagGap == 7) {
                soldierFlagSprite.setBounds(xPos, weaponYPos + 45, (float) soldierFlagSprite.getRegionWidth() * 5f, (float) soldierFlagSprite.getRegionHeight() * 5f);
                soldierFlagSprite.draw(batch);
                flagGap = 0;
            }
        }
    }
}
