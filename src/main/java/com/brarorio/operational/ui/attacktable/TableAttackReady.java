/*
 * Assembles the pre-battle prompt as one parchment-backed table, with the descriptive text on top
 * and the action buttons below, both built from the same BattleBuilder. The table is built in the
 * constructor and exposed through getTable for the caller to place.
 */
package com.brarorio.operational.ui.attacktable;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.operational.battle.battlebuilder.BattleBuilder;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;

public class TableAttackReady {

	public static int id = 456322;

	private final TableOp tableContainer;

	public TableAttackReady(BattleBuilder battleBuilder) {
		this.tableContainer = new TableOp(Assets.skin);
		buildTable(battleBuilder);
	}

	private void buildTable(BattleBuilder battleBuilder) {
		Table labelTable = new AttackLabel(battleBuilder).getLabelTable();
		tableContainer.add(labelTable).expand().fill();

		tableContainer.row();

		// The buttons get the builder's world so they can check whose turn it is.
		Table buttonsTable = new AttackButtons(battleBuilder).addButtonsMsgBox(battleBuilder.getWorld());
		tableContainer.add(buttonsTable).expand().fill();

		tableContainer.setBackground(Assets.parchmentPatch);
	}

	public TableOp getTable() {
		return tableContainer;
	}
}
