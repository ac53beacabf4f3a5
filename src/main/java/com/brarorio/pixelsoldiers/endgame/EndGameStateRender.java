/*
 * Draws the end-of-battle screen: a white clear, the parchment stretched over a fixed 1280x720
 * view and, when the battle earned stars, one copy of the winning country's flag per star in a row
 * centred horizontally just below the points label.
 */
package com.brarorio.pixelsoldiers.endgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brarorio.game.Assets;
import com.brarorio.game.GameJP;

public class EndGameStateRender {
    EndGameState endGameState;
    SpriteBatch batch;
    OrthographicCamera cam;


    EndGameStateRender(EndGameState endGameState){
        this.endGameState = endGameState;
        batch = new SpriteBatch();
        // The camera is centred at (640, 360), so world coordinates 0..1280 by 0..720 fill the
        // view whatever the window size.
        cam = new OrthographicCamera(1280, 720);
        cam.position.set(640, 360,0);
    }

    public void render(){
        Gdx.gl.glClearColor(1,1,1,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        cam.update();
        batch.setProjectionMatrix(cam.combined);
        batch.begin();

        Sprite sprite = Assets.parchment;
        sprite.setBounds(0, 0, 1280, 720);
        sprite.draw(batch);

        int stars = endGameState.stateManager.endBattleStats.getNumStars();

        if(stars > 0){
            // One flag sprite is reused for every star; only its bounds change between draws.
            sprite = GameJP.COUNTRY.countryFlag[(endGameState.stateManager.endBattleStats.getWinningCountry())];
        float size = 50;
        float sizeBuffer = 10;

        float x = 0;
        float y = endGameState.stateManager.endGameState.endGameStateStage.labelPoints.getY() - size;

        // x centres the row on 640; with 2 stars x = 640 - 50 - 5 = 585, flags span 585..695,
        // midpoint 640. Counts above 3 keep x = 0.
        switch (stars) {
            case 1:
                x = 640 - (size / 2);
                break;
            case 2:
                x = 640 - size - (sizeBuffer / 2);
                break;
            case 3:
                x = 640 - size - (size / 2) - sizeBuffer;
                break;
        }

        for (int i = 0; i < stars; i++) {
            sprite.setBounds(x + (i * size) + (i * sizeBuffer), y, size, size);
            sprite.draw(batch);
        }
        }
        batch.end();
    }
}
