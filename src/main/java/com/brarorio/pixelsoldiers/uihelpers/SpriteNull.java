/*
 * A Sprite whose draw method does nothing, so drawing it shows nothing.
 */
package com.brarorio.pixelsoldiers.uihelpers;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteNull extends Sprite {

    @Override
    public void draw(Batch spriteBatch) {}

}
