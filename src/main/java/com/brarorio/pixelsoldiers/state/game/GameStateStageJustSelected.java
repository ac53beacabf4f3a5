/*
 * Holds the action buttons for a unit that has just been selected. Defend uses up the unit's
 * remaining attacks and movement and deselects it. Deselect clears both unit and tile selection.
 * Both then call changeMode(1). Recover asks gameWorld.unitRecoverLogic whether the selected unit
 * can recover and, if so, opens a message box with that logic's text through the state manager.
 * Every handler reads the selected unit from unitSelectionLogic at click time, so Defend and
 * Recover need a unit still selected when clicked.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.brarorio.game.Assets;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.logic.RecoveryLogic;
import com.brarorio.pixelsoldiers.uihelpers.TextButtonJP;

public class GameStateStageJustSelected {

    GameState gameState;
    Stage stage;

    TextButtonJP defendButton;
    TextButtonJP deselectButton;

    TextButtonJP recoverButton;

    GameStateStageJustSelected(final GameState gameState) {
        this.gameState = gameState;
        stage = new Stage(new StretchViewport(1280, 720));

        defendButton = new TextButtonJP("Defend", Assets.textButtonStyle);
        defendButton.setSize(300, 100);
        defendButton.setPosition(970, 120);
        defendButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                // Attacks and movement points are zeroed first because unselectUnits clears the
                // selection that getSelectedUnit reads.
                gameState.gameWorld.unitSelectionLogic.getSelectedUnit().setAttacksPerTurnRemaining(0);
                gameState.gameWorld.unitSelectionLogic.getSelectedUnit().setMp(0);
                gameState.gameWorld.unitSelectionLogic.unselectUnits();
                gameState.changeMode(1);

            }
        });

        deselectButton = new TextButtonJP("Deselect", Assets.textButtonStyle);
        deselectButton.setSize(300, 100);
        deselectButton.setPosition(970, 10);
        deselectButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                gameState.gameWorld.unitSelectionLogic.unselectUnits();
                // Unlike Defend, Deselect also clears the selected tile.
                gameState.gameWorld.unitSelectionLogic.unselectTile();
                gameState.changeMode(1);
            }
        });


        recoverButton = new TextButtonJP("Recover", Assets.textButtonStyleGreen);
        recoverButton.setSize(300, 100);
        recoverButton.setPosition(970, 10);
        stage.addActor(recoverButton);
        recoverButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Listeners still run on a disabled button, so the handler checks it and does
                // nothing.
                if (!recoverButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);

                    RecoveryLogic unitRecoverLogic = gameState.gameWorld.unitRecoverLogic;
                    Unit unit = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();

                    // If the unit cannot recover, the click only plays the sound; the message box
                    // text comes from the recovery logic for this unit.
                    if (unitRecoverLogic.canRecoverUnit(unit)) {
                        gameState.getStateManager().startMessageBox(unitRecoverLogic.messageText(unit),
                                2, 4);
                    }
                }
            }
        });

        //all buttons are collision off by default, using mouse doesnt collide with hit box until menu actually added to stage
    }

    public Stage getStage() {
        return stage;
    }
}
