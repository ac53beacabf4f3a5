/*
 * End Turn button that, on click, plays the click sound and sends two posts through the
 * SortingOffice singleton.
 */
package com.brarorio.operational.ui.buttons;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;

public class ButtonEndTurn extends OpButton {

	public ButtonEndTurn() {
		super("End Turn");
		addListener(listener());
	}

	private ClickListener listener() {
		return new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				TextButtonJP.playClickedSound();
				// The order of the posts is fixed: the unselect-all post is sent before the
				// end-turn request.
				SortingOffice.getInstance().sendPost(new Posts.UnselectAll());
				SortingOffice.getInstance().sendPost(new Posts.PostEndTurnForCountryRequest());
			}
		};
	}
}
