/*
 * Builds the button table for the pre-battle prompt. The fight and auto-fight buttons are always
 * added and both share the same BattleBuilder, so whichever is pressed acts on the battle already
 * assembled. A cancel button is added only when the attacker is the human player whose turn it is.
 */
package com.brarorio.operational.ui.attacktable;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.operational.battle.battlebuilder.BattleBuilder;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.operational.ui.attacktable.buttons.CancelBattleButton;
import com.brarorio.operational.ui.attacktable.buttons.FightAutoBattleButton;
import com.brarorio.operational.ui.attacktable.buttons.FightBattleButton;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.assets.Assets;

class AttackButtons {

	private final BattleBuilder battleBuilder;

	AttackButtons(BattleBuilder battleBuilder) {
		this.battleBuilder = battleBuilder;
	}

	Table addButtonsMsgBox(OpWorld world) {
		TableOp buttonsTable = new TableOp(Assets.skin);
		buttonsTable.setBackground(Assets.parchmentPatchMsgBox);
		buttonsTable.addNormalHeight(new FightBattleButton(battleBuilder)).grow();
		buttonsTable.addNormalHeight(new FightAutoBattleButton(battleBuilder)).grow();
		// The country whose turn it is comes from the world's turn state; when this check fails,
		// only the two fight buttons are offered.
		if (battleBuilder.isAttackerCurrentHumanPlayer(world.getOpTurn().getCountry())) {
			buttonsTable.addNormalHeight(new CancelBattleButton()).grow();
		}
		return buttonsTable;
	}
}
