/*
 * Supplies a do-nothing Drawable for when no skin is loaded. draw paints nothing, every size
 * getter returns zero, and every setter ignores its argument. A new instance is built on each
 * call, so a layout using it always measures zero.
 */
package com.brarorio.pixelsoldiers.assets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class MockDrawable {

	static Drawable getMockDrawable() {
		return new Drawable() {
			@Override
			public void draw(Batch batch, float x, float y, float width, float height) {

			}

			@Override
			public float getLeftWidth() {
				return 0;
			}

			@Override
			public void setLeftWidth(float leftWidth) {

			}

			@Override
			public float getRightWidth() {
				return 0;
			}

			@Override
			public void setRightWidth(float rightWidth) {

			}

			@Override
			public float getTopHeight() {
				return 0;
			}

			@Override
			public void setTopHeight(float topHeight) {

			}

			@Override
			public float getBottomHeight() {
				return 0;
			}

			@Override
			public void setBottomHeight(float bottomHeight) {

			}

			@Override
			public float getMinWidth() {
				return 0;
			}

			@Override
			public void setMinWidth(float minWidth) {

			}

			@Override
			public float getMinHeight() {
				return 0;
			}

			@Override
			public void setMinHeight(float minHeight) {

			}
		};
	}

}
