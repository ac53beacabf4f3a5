/*
 * Builds the body of a message box as a table: build copies the text and type from the given
 * MsgBox, then adds an optional image, a wrapped label (placed in a vertical-only ScrollPane when
 * the box scrolls) and, for type 3, a text field on its own row. build must run before the other
 * methods, since it creates the label and scroll pane and stores the type they check. Text-field
 * reads and writes go through the TextFieldComponent.
 */
package com.brarorio.pixelsoldiers.state.message.labeltable;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.operational.ui.OpLabel;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.state.message.labeltable.component.TextFieldComponent;

public class MsgBoxTableLabel extends TableOp {

	private String message;
	private final MsgBox msgBox;
	private OpLabel label;
	private int msgBoxType;
	/**
	 * Stays null unless build takes the scroll branch, so setScrollFocus then does nothing.
	 */
	private ScrollPane scrollPane;
	private final TextFieldComponent textFieldComponent = new TextFieldComponent();


	public MsgBoxTableLabel(final MsgBox msgBox) {
		this.msgBox = msgBox;
	}

	public Table build(final float TABLE_WIDTH, final int align, final int valign) {

		message = msgBox.message;
		msgBoxType = msgBox.msgBoxType;
		setBackground(Assets.parchmentPatchBorderless);

		//add image if we have one
		if(msgBoxType == 4) {
			addImageAtImageSize(msgBox.dlcImage);
		}

		//if message requires scroll, then add this table to a new table within a ScrollPane object
		if(msgBox.isScroll()) {
			final TableOp TABLE = new TableOp(Assets.skin);
			// The label sits in an inner table so the ScrollPane scrolls all of it, with the
			// padding inside the scrolled area.
			TABLE.addOpMinHeight(getLabel(align, valign), TABLE_WIDTH, getMinLabelHeight()).fill().expand().pad(10.0F);
			add(scrollPane = getScrollPane(TABLE));
		} else {
			addOpMinHeight(getLabel(align, valign), TABLE_WIDTH, getMinLabelHeight()).fill().expand().pad(10.0F);
		}



		//type 3 shows a text field below the message
		if(msgBoxType == 3) {
			row();
			addTextFieldToMsgBox(this);
		}
		return this;
	}

	private ScrollPane getScrollPane(final Table TABLE) {
		ScrollPane scrollPane = new ScrollPane(TABLE, Styles.scrollPaneStyleNoBackGround);
		scrollPane.setScrollingDisabled(true, false); //only scroll vertical
		return scrollPane;
	}

	private OpLabel getLabel(final int align, final int valign) {

		label = new OpLabel();
		label.setText(message);
		label.setAlignment(align, valign);
		label.setWrap(true);
		return label;
	}

	/**
	 * Builds from the stored original message, not the label's current text, so calls replace each
	 * other: message "A" then addExtraText("B") and addExtraText("C") shows "A", a blank line,
	 * then "C".
	 */
	public void addExtraText(final String TEXT) {
		final String MESSAGE_WITH_EXTRA_TEXT = message + "\n\n" + TEXT;
		label.setText(MESSAGE_WITH_EXTRA_TEXT);
	}

	private float getMinLabelHeight() {
		if(msgBoxType == 3) {
			return 2; //to stop scroll box getting very big if there's a text field on show
		}
		// Every type other than 3 gets a 200 minimum label height.
		return 200;
	}
	
	private void addTextFieldToMsgBox(final TableOp TABLE) {
		textFieldComponent.addTextFieldToMsgBox(TABLE, msgBox);
	}

	public String getTextFieldText() {
		return textFieldComponent.getTextFieldText();
	}

	public void setInputBoxTextFieldText(final String TEXT) {
		textFieldComponent.setInputBoxTextFieldText(TEXT);
	}

	public void setScrollFocus(final Stage STAGE) {
		if(scrollPane != null) {
			STAGE.setScrollFocus(scrollPane);
		}
	}

	public void setKeyboardFocusIfContainsTextField(final Stage STAGE) {
		if(textFieldComponent != null && msgBoxType == 3) {
			textFieldComponent.setKeyboardFocus(STAGE);
		}
	}
}
