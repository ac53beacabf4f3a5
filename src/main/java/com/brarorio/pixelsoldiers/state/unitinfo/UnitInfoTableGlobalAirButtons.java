/*
 * Provides Select and ">" buttons that cycle through the level's air units belonging to the
 * country whose turn it is. currentlySelectedAirUnit indexes level.getAirUnits(), with -1 meaning
 * none, and the constructor advances straight to the first matching unit. Select passes the unit
 * at that index to unitSelectionLogic and switches the game to mode 1; ">" moves the index on. The
 * air unit list and current country are read from the GameState on every use.
 */
package com.brarorio.pixelsoldiers.state.unitinfo;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class UnitInfoTableGlobalAirButtons {

    TextButtonJP nextButton;
    /**
     * numEnemyPreceding counts units of other countries passed since the search last wrapped back
     * to the list's start.
     */
    int numEnemyPreceding = 0, airUnitsBelongingWithCountryNum = 0;
    GameState gameState;
    int currentlySelectedAirUnit;

    public UnitInfoTableGlobalAirButtons(GameState gameState) {
        this.gameState = gameState;
        currentlySelectedAirUnit = -1;
        setNextAirUnitAsSelected();
    }

    void addButtonsToTable(Table output) {
        TextButtonJP selectButton = new TextButtonJP("Select", Styles.textButtonStyles.getTextButtonStyle());
        nextButton = new TextButtonJP(">", Styles.textButtonStyles.getTextButtonStyle());

        selectButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!selectButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    setAirUnitAsSelected(gameState.gameWorld.level.getAirUnits().get(currentlySelectedAirUnit));
                    gameState.changeMode(1);
                }
            }
        });

        nextButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!UnitInfoTableGlobalAirButtons.this.nextButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    setNextAirUnitAsSelected();
                }
            }
        });

        // The buttons go on a new row 100 high, each filling its cell.
        output.row().height(100);
        output.add(selectButton).fill();
        output.add(nextButton).fill();
    }

    private void setAirUnitAsSelected(Unit unit) {
        gameState.gameWorld.unitSelectionLogic.setSelectedUnit(unit);
    }

    /**
     * Searches forward from the unit after the current one, wrapping to 0, for the first unit of
     * the current country, checking at most size positions and stopping before the current index
     * itself. With [enemy, own, own] and index 1 it picks 2, and from 2 it wraps and picks 1. With
     * no matching unit the index stays unchanged, so it stays -1 at start.
     */
    private void setNextAirUnitAsSelected() {
        int i = currentlySelectedAirUnit;
        int steps = 0;
        i++;
        if (i >= gameState.gameWorld.level.getAirUnits().size()) {
            i = 0;
            numEnemyPreceding = 0;
        }

        // search forward, wrapping around, for the next air unit of the current country
        while (i != currentlySelectedAirUnit && steps++ < gameState.gameWorld.level.getAirUnits().size()) {
            if (gameState.gameWorld.level.getAirUnits().get(i).getCountry()
                    == gameState.gameWorld.getTurnManager().getCurrCountry()) {
                currentlySelectedAirUnit = i;
                break;
            } else {
                numEnemyPreceding++;
            }
            i++;
            if (i >= gameState.gameWorld.level.getAirUnits().size()) {
                i = 0;
                numEnemyPreceding = 0; // the numEnemyPreceding when this list rolls back to start
            }
        }

        if (currentlySelectedAirUnit < 0) {
            return;
        }
        Unit currUnit = gameState.gameWorld.level.getAirUnits().get(currentlySelectedAirUnit);
    }
}
