/*
 * Builds the full-screen overworld layout from a TableInfo. The left column holds the army panel
 * above the terrain panel. The right column holds turn info above a lower-right panel, which shows
 * either city details or army controls depending on what is selected.
 */
package com.brarorio.operational.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.operational.ui.armycontrolstable.TableArmyControls;
import com.brarorio.operational.ui.armytable.TableArmy;
import com.brarorio.operational.ui.citytable.TableCity;
import com.brarorio.operational.ui.terrain.TableTerrain;
import com.brarorio.pixelsoldiers.assets.Assets;

public class OverWorldTable {
    private static final int PAD = 25;

    public Table getTable(TableInfo tableInfo) {
        final Table table = new Table(Assets.skin);
        table.defaults().pad(PAD);

        table.setFillParent(true);

        table.add(getTableLeft(tableInfo)).top().left().fill().expand();
        table.add(getTableRight(tableInfo)).top().right().fill().expand();

        return table;
    }

    private Table getTableRight(TableInfo tableInfo) {
        final Table table = new Table(Assets.skin);
        table.add(new TableTurnInfo(tableInfo)).top().right().expand().padBottom(PAD);
        table.row();
        // The width is the right column's preferred width measured after the turn-info row was
        // added, so the lower panel lines up with the turn info.
        table.add(getTableLowerRight(tableInfo)).bottom().right().expand().width(table.getPrefWidth());
        return table;
    }

    private TableOp getTableLowerRight(TableInfo tableInfo) {
        // The city panel wins when a city is selected and either the city view was requested or no
        // army is selected. For example, a selected city and army without that request show army
        // controls.
        if (tableInfo.isCity() && (tableInfo.getPrioritizeCitySelectOverUnitSelect() || !tableInfo.isArmy())) {
            return new TableCity(tableInfo);
        } else {
            return new TableArmyControls(tableInfo, this);
        }
    }

    private Table getTableLeft(TableInfo tableInfo) {
        final Table table = new Table(Assets.skin);
        table.add(new TableArmy(tableInfo)).top().left().expand().padBottom(PAD);
        table.row();
        table.add(new TableTerrain(tableInfo)).bottom().left().expand();
        return table;
    }
}
