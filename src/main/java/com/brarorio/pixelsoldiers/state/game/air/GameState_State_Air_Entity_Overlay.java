/*
 * Colored rectangle actor that marks an area of the air view. It is tinted by setOverlayColor,
 * blue by default, and faded by the world's move-tile alpha. While an attack is in progress it is
 * drawn dark grey at 0.9 alpha instead. Once it is flagged as belonging to a destroyed unit, it
 * refuses to become visible.
 */
package com.brarorio.pixelsoldiers.state.game.air;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

public class GameState_State_Air_Entity_Overlay extends Actor {
    public static final Color ATTACK_COLOR = Color.RED;
    public static final Color ATTACK_IN_PROGRESS_COLOR = Color.DARK_GRAY;

    boolean isAttachedUnitDestroyed = false;

    private GameState_State_Air gameState_state_air;
    AnimateSprite animateSprite;
    Color color;

    GameState_State_Air_Entity_Overlay(GameState_State_Air gameState_state_air, String name, int x, int y, int size_x, int size_y) {
        this.gameState_state_air = gameState_state_air;
        setName(name);
        setBounds(x, y, size_x, size_y);
        animateSprite = Assets.possibleMove;
        color = Color.BLUE;
    }

    /**
     * Setting the flag does not hide the overlay at once; it takes effect on the next setVisible
     * call.
     */
    void setAttachedUnitDestroyed(boolean attachedUnitDestroyed) {
        isAttachedUnitDestroyed = attachedUnitDestroyed;
    }

    void setAnimateSprite(AnimateSprite animateSprite) {
        this.animateSprite = animateSprite;
    }

    void setOverlayColor(Color color) {
        this.color = color;
    }

    @Override
    protected void positionChanged() {
        super.positionChanged();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Sprite whitePixel = Assets.whitePixel;

        //Grey out while an attack is in progress
        if (gameState_state_air.gameState.gameWorld.attackLogic.isAttackInProgress()) {
            whitePixel.setColor(ATTACK_IN_PROGRESS_COLOR);
            whitePixel.setAlpha(0.9f);
        } else {
            whitePixel.setColor(color);
            whitePixel.setAlpha(gameState_state_air.gameState.gameWorld.colour.alphaMoveTiles.getAlpha());
        }

        whitePixel.setBounds(getX(), getY(), getWidth(), getHeight());
        whitePixel.draw(batch);

        // whitePixel is a shared sprite, so its color, and with it the alpha, is reset to opaque
        // white. Later draws of it are then not tinted by this overlay.
        whitePixel.setColor(Color.WHITE);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void setVisible(boolean visible) {
        // A destroyed unit's overlay stays hidden whatever value is requested.
        if (isAttachedUnitDestroyed) {
            super.setVisible(false);
        } else {
            super.setVisible(visible);
        }
    }
}
