/*
 * Builds a table of tab buttons from the sound, game, desktop, about and beta tables held by a
 * GameOptionsTable, adding only the tables that are not hidden, and can return the tabs of all
 * five tables to their default style.
 */
package com.brarorio.pixelsoldiers.state.game.menu.optiontables.tabs;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.GameOptionsTable;

public class TabsTable {
	private TableOp table;
	GameOptionsTable gameOptionsTable;

	private static final float TAB_BUTTONS_W = 150, TAB_BUTTONS_H = 50;

	public TabsTable(GameOptionsTable gameOptionsTable){
		this.gameOptionsTable = gameOptionsTable;
		// setupTable reads the five sub-tables, so they must already exist on gameOptionsTable
		// when this constructor runs.
		setupTable();
	}

	private void setupTable(){
		table = new TableOp(Assets.skin);

		// Buttons go in a fixed order, sound to beta, and hidden tables are skipped; the first two
		// grow only horizontally, the last three in both directions.
		if (!gameOptionsTable.soundTable.isHidden()){table.addShortHeight(gameOptionsTable.soundTable.getTabButton()).growX();}
		if (!gameOptionsTable.gameTable.isHidden()){table.addShortHeight(gameOptionsTable.gameTable.getTabButton()).growX();}
		if (!gameOptionsTable.desktopTable.isHidden()){table.addShortHeight(gameOptionsTable.desktopTable.getTabButton()).grow();}
		if (!gameOptionsTable.aboutTable.isHidden()){table.addShortHeight(gameOptionsTable.aboutTable.getTabButton()).grow();}
		if (!gameOptionsTable.betaTable.isHidden()){table.addShortHeight(gameOptionsTable.betaTable.getTabButton()).grow();}
	}

	public Table getTable() {
		return table;
	}

	public void resetButtonColours(){
		gameOptionsTable.soundTable.optionsTab.styleDefault();
		gameOptionsTable.gameTable.optionsTab.styleDefault();
		gameOptionsTable.desktopTable.optionsTab.styleDefault();
		gameOptionsTable.aboutTable.optionsTab.styleDefault();
		gameOptionsTable.betaTable.optionsTab.styleDefault();
	}

}
