/*
 * An image actor built from a sprite, which passes it straight to ImageActorJp and adds nothing.
 */
package com.brarorio.operational.ui.buttons;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;

public class OpImageActor extends ImageActorJp {

	public OpImageActor(Sprite sprite) {
		super(sprite);
	}

}
