/*
 * Base text button for this UI that always applies the operational button style from Styles.
 * Callers can supply click behaviour either as a raw ClickListener or as an EventJp. An EventJp is
 * wired through ButtonEvent together with the click sound.
 */
package com.brarorio.operational.ui.buttons;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.ButtonEvent;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.message.EventJp;

public class OpButton extends TextButtonJP{

	public OpButton(String text) {
		super(text, getDefaultStyle());
	}

	public OpButton(String text, ClickListener listener) {
		super(text, getDefaultStyle());
		addListener(listener);
	}

	public OpButton(String text, EventJp buttonEvent) {
		super(text, getDefaultStyle());
		setClickedEvent(buttonEvent);
	}

	public static TextButton.TextButtonStyle getDefaultStyle() {
		return Styles.textButtonStyles.getTextButtonStyleOp();
	}

	/**
	 * Unlike the ClickListener constructor, this path adds the click sound through ButtonEvent.
	 */
	public void setClickedEvent(EventJp buttonEvent) {
		ButtonEvent.setEventWithClickSound(this, buttonEvent);
	}
}
