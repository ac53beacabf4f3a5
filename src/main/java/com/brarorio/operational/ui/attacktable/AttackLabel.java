/*
 * Produces the scrollable text block of the pre-battle prompt, describing where the fight happens
 * and both forces. The attacker and defender forces are read from the BattleBuilder once, at
 * construction. The text is then built from them each time getLabelTable is called.
 */
package com.brarorio.operational.ui.attacktable;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.operational.battle.battlebuilder.BattleBuilder;
import com.brarorio.operational.battle.battlebuilder.BattleForceI;
import com.brarorio.operational.ui.ScrollPaneJp;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.style.Styles;

class AttackLabel {

	private final BattleForceI attacker;
	private final BattleForceI defender;

	AttackLabel(BattleBuilder battleBuilder) {
		this.attacker = battleBuilder.getAttackerForce();
		this.defender = battleBuilder.getDefenderForce();
	}

	Table getLabelTable() {
		TableOp tableOp = new TableOp();
		// The padding of 10 and expand/fill let the text area take up whatever space the prompt
		// leaves it.
		tableOp.addOpMinHeight(getScrollPane(), 640, 100).pad(10).expand().fill();
		return tableOp;
	}

	private ScrollPane getScrollPane() {
		ScrollPane scrollPane = new ScrollPaneJp(getLabel(), Styles.scrollPaneStyleNoBackGround);
		// Horizontal scrolling is off, so the wrapped text scrolls vertically only.
		scrollPane.setScrollingDisabled(true, false);
		return scrollPane;
	}

	private Label getLabel() {
		Label label = new Label(getLabelText(), Styles.labelStyles.getLabelStyleOp());
		label.setWrap(true);
		return label;
	}

	/**
	 * For a defender at tile 4,7 this gives four lines: "Fight Battle?", then "ATTACKING ENEMY AT
	 * 4,7", then the attacker's own text, then the defender's.
	 */
	private String getLabelText() {
		return "Fight Battle?" + "\n" +
			   "ATTACKING ENEMY AT " + defender.getTileObject().getX() + "," + defender.getTileObject().getY() + "\n" +
			   getBattleForceText(attacker) + "\n" +
			   getBattleForceText(defender);
	}

	/**
	 * Delegates to the force, so each force type supplies its own description.
	 */
	private String getBattleForceText(BattleForceI battleForceI) {
		return battleForceI.getText();
	}
}
