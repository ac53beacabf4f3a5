/*
 * A one-frame animation whose sprite draws nothing and whose dispose does nothing.
 */
package com.brarorio.pixelsoldiers.uihelpers;

public class AnimateSpriteNull extends AnimateSprite {
    public AnimateSpriteNull() {
        super(0, new SpriteNull());
    }

    @Override
    public void dispose() {

    }
}
