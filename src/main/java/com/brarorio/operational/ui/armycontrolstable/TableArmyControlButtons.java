/*
 * Builds a two-by-two grid of army action buttons, each created from the same TableInfo's world
 * and army; the city view button also receives whether the info refers to a city. The buttons are
 * always constructed but are placed into the table only when isShouldShow allows it, which in this
 * class is unconditionally true.
 */
package com.brarorio.operational.ui.armycontrolstable;

import com.brarorio.operational.ui.TableInfo;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;

/**
 * Contains 4 buttons arranged in a 2x2 grid:
 * Edit Army, City View | Merge, Leader
 */
public class TableArmyControlButtons extends TableOp {

	private final TableInfo tableInfo;

	ButtonMerge buttonMerge;
	ButtonCityView buttonCityView;
	ButtonEditArmy buttonEditArmy;
	ButtonLeader buttonLeader;

	public TableArmyControlButtons(TableInfo tableInfo) {
		super(Assets.skin);
		this.tableInfo = tableInfo;
		buildButtons();
		if (isShouldShow(tableInfo)) {
			addButtonsToTable();
		}
	}

	private void buildButtons() {
		buttonEditArmy = new ButtonEditArmy(tableInfo.getWorld(), tableInfo.getArmy());
		buttonCityView = new ButtonCityView(tableInfo.getWorld(), tableInfo.getArmy(), tableInfo.isCity());
		buttonMerge = new ButtonMerge(tableInfo.getWorld(), tableInfo.getArmy());
		buttonLeader = new ButtonLeader(tableInfo.getWorld(), tableInfo.getArmy());
	}

	/**
	 * Each cell grows, so the two buttons in a row share its extra space. row() between the pairs
	 * starts the second row.
	 */
	private void addButtonsToTable() {
		// Row 1: Edit Army + City View
		addNormalSized(buttonEditArmy).grow();
		addNormalSized(buttonCityView).grow();

		// Row 2: Merge + Leader
		row();
		addNormalSized(buttonMerge).grow();
		addNormalSized(buttonLeader).grow();
	}

	@Override
	public boolean isShouldShow(TableInfo tableInfo) {
		return true;
	}
}
