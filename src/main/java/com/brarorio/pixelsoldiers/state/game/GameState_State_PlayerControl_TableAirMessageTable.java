/*
 * Builds, once in the constructor, a full-screen container holding a parchment-backed "Select
 * Target" label pinned to the top centre with 10 units of top padding; getTable returns that same
 * container each time.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;

public class GameState_State_PlayerControl_TableAirMessageTable {

    GameState gameState;
    Table tableContainer;

    GameState_State_PlayerControl_TableAirMessageTable(GameState gameState) {
        this.gameState = gameState;
        tableContainer = new Table(Assets.skin);
        // Filling the parent lets expand().top() place the inner table at the top of the whole
        // screen.
        tableContainer.setFillParent(true);
        tableContainer.add(buildTable()).expand().top().padTop(10);
    }

    public Table buildTable() {
        Label label = new Label("Select Target", Styles.labelStyles.getLabelStyle());
        Table table = new Table(Assets.skin);
        table.add(label).pad(10);
        table.setBackground(Assets.parchmentPatch);
        return table;
    }

    public Table getTable() {
        return tableContainer;
    }
}
