/*
 * Builds the briefing screen: a scrolling, wrapped text label above a row of back and next
 * buttons, on a parchment panel centred in a full-screen table. Page text and page count come from
 * the owning briefing state, and the button listeners write that state's page index, so the state
 * alone holds the page position. buildTable must run before onPage1 or onPage2, because those
 * reuse the button fields it creates; the state calls one of them on every update to restyle the
 * buttons.
 */
package com.brarorio.pixelsoldiers.state.game.briefing;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.operational.ui.ScrollPaneJp;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class BriefingTable {

	private static final float LABEL_W = 600;
	private static final float LABEL_H = 500;
	private GameState_State_Briefing briefing;

	private TextButtonJP nextButton;
	private TextButtonJP backButton;

	BriefingTable(GameState_State_Briefing briefing) {
		this.briefing = briefing;
	}

	Table buildTable() {
		nextButton = new TextButtonJP(">", Styles.textButtonStyles.getTextButtonStyle());
		backButton = new TextButtonJP("<", Styles.textButtonStyles.getTextButtonStyle());

		// Both listeners capture this label and swap its text in place instead of rebuilding the
		// table; it takes no touch input itself.
		final Label label = new Label(briefing.getBriefingStringForCurrentPage(), Styles.labelStyles.getLabelStyle());
		label.setAlignment(Align.top, Align.left);
		label.setWrap(true);
		label.setTouchable(Touchable.disabled);

		TableOp labelTable = new TableOp();
		labelTable.add(label).fill().expand().pad(10);


		ScrollPaneJp scrollPane = new ScrollPaneJp(labelTable, Styles.scrollPaneStyleNoBackGround);

		nextButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!nextButton.isDisabled()) {
					Assets.playSound(Assets.clickSound);
					// Closes the briefing when page 1 is already shown or when there is only one
					// page; otherwise moves from page 0 to page 1. With two pages, the first click
					// shows page 1 and the second leaves the briefing.
					if (briefing.curBriefingPage == 1 || briefing.getNumBriefingPages() == 1) {
						briefing.closeBriefingAndGoToNextGameState();

					} else {
						briefing.curBriefingPage = 1;
						label.setText(briefing.getBriefingStringForCurrentPage());
					}
				}
			}
		});

		backButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!backButton.isDisabled()) {
					Assets.playSound(Assets.clickSound);
					// Back always returns to page 0, and the next update disables this button
					// again through onPage1.
					briefing.curBriefingPage = 0;
					label.setText(briefing.getBriefingStringForCurrentPage());
				}
			}
		});

		Table briefingTable = new Table();
		// The scroll pane spans both button columns, and the button row below it is 100 high.
		briefingTable.add(scrollPane).height(LABEL_H).prefWidth(LABEL_W).colspan(2);
		briefingTable.row().height(100);

		// With one page there is no back button, and next spans both columns.
		if (briefing.getNumBriefingPages() > 1) {
			briefingTable.add(backButton).fill();
			briefingTable.add(nextButton).fill();
		} else {
			briefingTable.add(nextButton).fill().colspan(2);
		}
		briefingTable.setBackground(Assets.parchmentPatch);

		Table mainTable = new Table(Assets.skin);
		mainTable.setFillParent(true);
		mainTable.add(briefingTable);
		return mainTable;
	}

	/**
	 * Used while page 0 of a two-page briefing is shown: back is disabled and next is the plain
	 * arrow.
	 */
	void onPage1() {
		backButton.setDisabled(true);
		nextButton.setStyle(Styles.textButtonStyles.getTextButtonStyle());
		nextButton.setText(">");
	}

	/**
	 * Used for page 1 or a single-page briefing: back is enabled and next becomes the red
	 * start-battle button.
	 */
	void onPage2() {
		backButton.setDisabled(false);
		nextButton.setStyle(Styles.textButtonStyles.getTextButtonStyleRed());
		nextButton.setText(Strings.startBattle());

	}
}
