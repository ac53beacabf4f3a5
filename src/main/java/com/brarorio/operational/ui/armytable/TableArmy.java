/*
 * Shows army details on a parchment background inside a scroll pane that scrolls only vertically,
 * for a selected army, a city, or both. The label receives the selected army when the info refers
 * to an army, and the city's garrison when it refers to a city. Null is passed for whichever does
 * not apply.
 */
package com.brarorio.operational.ui.armytable;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.ui.ScrollPaneJp;
import com.brarorio.operational.ui.TableInfo;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;

public class TableArmy extends TableOp {

	public TableArmy(final TableInfo tableInfo) {
		super(Assets.skin);

		if (isShouldShow(tableInfo)) {
			setBackground(Assets.parchmentPatch);

			Table scrollTableLeft = new Table(Assets.skin);
			LabelArmy labelDisplay = new LabelArmy(getArmy(tableInfo), getGarrisonArmy(tableInfo));
			// The label sits in an inner table with 10 padding, so the scroll pane scrolls the
			// padded content as one block.
			scrollTableLeft.add(labelDisplay).pad(10);
			add(getScrollPane(scrollTableLeft));

			setBackground(Assets.parchmentPatch);
		}
	}

	/**
	 * Returns the city's garrison only when the info refers to a city, otherwise null.
	 */
	private OpArmy getGarrisonArmy(TableInfo tableInfo) {
		if (tableInfo.isCity()) {
			return tableInfo.getCity().getGarrisonArmy();
		}
		return null;
	}

	private OpArmy getArmy(TableInfo tableInfo) {
		if (tableInfo.isArmy()) {
			return tableInfo.getArmy();
		}
		return null;
	}

	private ScrollPane getScrollPane(Table scrollTheTable) {
		ScrollPane scrollPane = new ScrollPaneJp(scrollTheTable, Styles.scrollPaneStyleNoBackGround);
		// Horizontal scrolling is disabled, so the content scrolls vertically only.
		scrollPane.setScrollingDisabled(true, false);
		return scrollPane;
	}

	@Override
	public boolean isShouldShow(TableInfo tableInfo) {
		return tableInfo.isArmy() || tableInfo.isCity();
	}
}
