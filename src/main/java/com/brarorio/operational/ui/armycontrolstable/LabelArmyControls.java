/*
 * Shows an army's name followed by its country's name in parentheses as a wrapped, centred label,
 * and lets the player rename the army by clicking it. The click listener opens a message box
 * pre-filled with the current name. The OK handler writes a non-empty result back into the army
 * and rebuilds the label text, so the label follows a rename only through that handler.
 */
package com.brarorio.operational.ui.armycontrolstable;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.ui.OpLabel;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.message.EventJp;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

/**
 * Displays army info: Name (Country Name).
 * Clicking opens an input box to rename the army.
 */
public class LabelArmyControls extends OpLabel {

	/**
	 * Army shown and renamed by this label, kept so the OK handler can update it after
	 * construction.
	 */
	private OpArmy army;

	public LabelArmyControls(OpArmy army) {
		this.army = army;

		setWrap(true);
		setAlignment(Align.center);
		setText(getLabelText(army));
		setClickEvent();
	}

	private void setClickEvent() {
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				openInputBox();
			}
		});
	}

	/**
	 * Builds "Name (Country)": an army named Guards of a country named Northland gives "Guards
	 * (Northland)". A null army yields an empty string.
	 */
	private String getLabelText(OpArmy army) {
		if (army == null) {
			return "";
		}
		return army.getName() + " (" + army.getCountry().getCountryName() + ")";
	}

	private void openInputBox() {
		Assets.playSound(Assets.clickSound);

		MsgBox msgBox = new MsgBox();

		// input box message type
		msgBox.setMsgBoxType(3);
		msgBox.setMessage(Strings.EditName());
		msgBox.setInputBoxTextFieldText(army.getName());
		// Typed input is capped at 30 characters. The field starts with the current name, so
		// pressing OK without edits re-applies the same name.
		msgBox.setMaxInputBoxStringLength(30);

		msgBox.setOkButtonEvent(new EventJp() {
			@Override
			public void triggered() {

				String newName = msgBox.getInputBoxText();

				// An empty entry is ignored, leaving both the army name and the label unchanged.
				if (!newName.contentEquals("")) {
					army.setName(newName);
					setText(getLabelText(army));
				}
			}
		});

		// Hands the box to MsgBox's static method; the army changes only when the OK event above
		// fires.
		MsgBox.addStaticMessageBox(msgBox);
	}

}
