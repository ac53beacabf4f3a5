/*
 * A rush-icon button for the abilities table that tries to quick-march the single selected unit
 * when clicked. Clicks while disabled are ignored. Otherwise the click clears any multi-unit
 * selection, plays a click sound and reads the selected unit. That unit's moves are rebuilt and
 * the game world's leadership rush action is asked whether it can march. The abilities table
 * changes to state 6 only when the march goes ahead.
 */
package com.brarorio.pixelsoldiers.state.game.tableabilities.buttons;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.leadership.Rush;
import com.brarorio.pixelsoldiers.reference.tutorials.TutorialTriggers;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.tableabilities.GameState_State_PlayerControl_TableAbilities;
import com.brarorio.pixelsoldiers.unit.Unit;

public class RushButton extends TextButtonJP {

    public RushButton(String text, TextButton.TextButtonStyle style,
                      final GameState gameState,
                      final GameState_State_PlayerControl_TableAbilities gameStateStatePlayerControlTableAbilities) {
        super(text, style);
        this.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The added listener does not check the disabled flag by itself, so the check is
                // repeated here.
                if (!isDisabled()) {
                    // Multi-unit selection is cleared before the selected unit is read below.
                    gameState.gameWorld.unitSelectionLogic.unselectMultiUnits();
                    Assets.playSound(Assets.clickSound);
                    Unit usedUnit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
                    if (usedUnit != null) {
                        // Moves are rebuilt from the movement logic before the rush check, whether
                        // or not the rush then succeeds.
                        usedUnit.setupMoves(gameState.gameWorld.movementLogic);
                        Rush rush = gameState.gameWorld.leaderShipActions.rush;
                        if (rush.canUnitQuickMarch(usedUnit)) {
                            rush.quickMarchUnit(usedUnit);
                            gameStateStatePlayerControlTableAbilities.changeState(6);
                        }
                        // The leadership-point label and tutorial trigger 26 run for any selected
                        // unit, even when the quick march was refused.
                        gameStateStatePlayerControlTableAbilities.updateLpLabel();
                        TutorialTriggers.triggerAndMarkAsRead(gameState, 26);
                    }
                }
            }
        });
        this.setImage(new ImageActorJp(Assets.rushIcon));
    }
}
