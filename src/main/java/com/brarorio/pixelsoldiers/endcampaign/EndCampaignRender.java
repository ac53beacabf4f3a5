/*
 * Draws the end-of-campaign scene in one sprite batch on a fixed 1280 by 720 camera, reading the
 * timer, winner and fireworks from the owning EndCampaignState. Layers go back to front:
 * background, a row of the winning country's soldiers, foreground, then fireworks.
 */
package com.brarorio.pixelsoldiers.endcampaign;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

public class EndCampaignRender {
    EndCampaignState endGameState;
    SpriteBatch batch;
    OrthographicCamera cam;

    RenderSoldiers renderSoldiers = new RenderSoldiers();

    EndCampaignRender(EndCampaignState endGameState) {
        this.endGameState = endGameState;
        batch = new SpriteBatch();

        // Centring the camera at half its size makes world coordinates run from 0 to 1280 across
        // and 0 to 720 up, matching the full-screen bounds below.
        cam = new OrthographicCamera(1280f, 720f);
        cam.position.set(640f, 360f, 0);
    }

    public void render() {
        // Clears to white on each call before anything is drawn.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        cam.update();
        batch.setProjectionMatrix(cam.combined);

        batch.begin();

        // Background
        Sprite background = Assets.menuBackgroundNightSprite;
        background.setBounds(0, 0, 1280f, 720f);
        background.draw(batch);


        AnimateSprite soldierSprite = Assets.victorySprites.getVictorySoldierSprite(getWinningCountryId());
        Sprite soldierWeaponSprite = Assets.victorySprites.getVictorySoldierWeaponSprite(getWinningCountryId());
        Sprite soldierFlagSprite = Assets.victorySprites.getVictoryFlagSprite(getWinningCountryId());

        renderSoldiers.renderSoldiers(soldierSprite, soldierFlagSprite, soldierWeaponSprite, batch, endGameState.stateTime);

        // Foreground
        Sprite foreground = Assets.menuForegroundNightSprite;
        // Drawn after the soldiers so it covers them where they overlap.
        foreground.setBounds(0, 0, 1280f, 720f);
        foreground.draw(batch);

        // Fireworks come last so they appear over every other layer.
        for(int i = 0; i < EndCampaignState.NUM_FIREWORKS; i++){
            endGameState.fireworks.get(i).renderFireWorks(batch);
        }

        batch.end();
    }

    private boolean isPlayerWinner() {
        return endGameState.isPlayerWinner();
    }

    private int getWinningCountryId() {
        return endGameState.getWinningCountryId();
    }

}
