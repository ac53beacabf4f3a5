/*
 * Puts the army name label above the button grid on a parchment background, but only when the
 * TableInfo refers to an army. Otherwise the table stays empty.
 */
package com.brarorio.operational.ui.armycontrolstable;

import com.brarorio.operational.ui.OverWorldTable;
import com.brarorio.operational.ui.TableInfo;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;

/**
 * Main table for army controls - background table containing label and buttons.
 */
public class TableArmyControls extends TableOp {

	private static final float LABEL_PAD = 10;

	public TableArmyControls(TableInfo tableInfo, OverWorldTable parentTable) {
		super(Assets.skin);

		if (isShouldShow(tableInfo)) {
			buildTable(tableInfo);
		}
	}

	private void buildTable(TableInfo tableInfo) {
		setBackground(Assets.parchmentPatch);

		TableArmyControlButtons buttons = new TableArmyControlButtons(tableInfo);
		LabelArmyControls label = new LabelArmyControls(tableInfo.getArmy());

		// The grid is built first so its preferred width can size the label. The label's width is
		// that width minus the padding on both sides: a 300-wide grid gives a 280-wide label, so
		// the wrapped text lines up with the buttons.
		add(label).pad(LABEL_PAD).width(buttons.getPrefWidth()-(LABEL_PAD*2));
		row();
		add(buttons);
	}

	@Override
	public boolean isShouldShow(TableInfo tableInfo) {
		return tableInfo.isArmy();
	}
}
