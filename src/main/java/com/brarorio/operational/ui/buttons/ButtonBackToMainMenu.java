/*
 * Main Menu button that plays the click sound and posts a GoBackToMainMenu message through the
 * SortingOffice singleton. The handler of that post carries out the actual screen change.
 */
package com.brarorio.operational.ui.buttons;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;

public class ButtonBackToMainMenu extends OpButton{

	public ButtonBackToMainMenu() {
		super("Main Menu");
		addListener(listener());
	}

	private ClickListener listener() {
		return new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				TextButtonJP.playClickedSound();
				SortingOffice.getInstance().sendPost(new Posts.GoBackToMainMenu());
			}
		};
	}
}
