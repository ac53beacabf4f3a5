/*
 * Fills a table with one row for each unit the city can build, with a small add-to-army button on
 * the left and a centred unit label beside it. Each button is given the tile, the city's country,
 * the army, the economy and the world from TableInfo. A button is disabled when the unit costs
 * more than the economy's points or when the unit belongs to a country other than the one whose
 * turn it is.
 */
package com.brarorio.operational.ui.citytable;

import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.operational.ui.TableInfo;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.operational.ui.buttons.ButtonAddUnitToArmy;
import com.brarorio.operational.ui.buttons.LabelAddUnitToArmy;
import com.brarorio.pixelsoldiers.assets.Assets;

import java.util.ArrayList;

public class TableCityButtons extends TableOp {

    private final TableInfo tableInfo;

    public TableCityButtons(TableInfo tableInfo) {
        super(Assets.skin);
        this.tableInfo = tableInfo;

        if (isShouldShow(tableInfo)) {
            addBuildableUnitsToTable();
        }
    }

    private void addBuildableUnitsToTable() {
        //set up the buttons for each unit that can be bought at this city
        for (int i = 0; i < tableInfo.getCityBuildableUnits().size(); i++) {
            addBuildableUnitLabelAndButtonToTable(i, tableInfo.getCityBuildableUnits());
        }
    }

    private void addBuildableUnitLabelAndButtonToTable(int i, ArrayList<OpUnit> cityBuildableUnits) {
        //label showing the unit next to its button
        LabelAddUnitToArmy labelAddUnitToArmy = new LabelAddUnitToArmy();

        ButtonAddUnitToArmy addUnitToArmyButton = new ButtonAddUnitToArmy(
                tableInfo.getTile(),
                tableInfo.getCity().getCountry(),
                tableInfo.getArmy(),
                tableInfo.getEconomy(),
                tableInfo.getWorld()
        );

        if (i < cityBuildableUnits.size()) {
            addUnitToUi(i, cityBuildableUnits, labelAddUnitToArmy, addUnitToArmyButton);
        }

        addSmallSized(addUnitToArmyButton).space(10).padLeft(5);
        add(labelAddUnitToArmy).center().space(10).grow();

        addRow(i, cityBuildableUnits.size());
    }

    private void addUnitToUi(int i, ArrayList<OpUnit> cityBuildableUnits, LabelAddUnitToArmy labelAddUnitToArmy, ButtonAddUnitToArmy addUnitToArmyButton) {
        OpUnit unit = cityBuildableUnits.get(i);
        addUnitToArmyButton.setUnit(unit);
        labelAddUnitToArmy.setUnit(unit);
        labelAddUnitToArmy.setAlignment(1);

        //if we cannot afford the unit or it isn't the current player's, disable the button
        if (!this.isCanAffordUnit(unit) || !unitBelongToCurrentPlayer(unit)) {
            addUnitToArmyButton.setDisabled(true);
        }
    }

    private boolean unitBelongToCurrentPlayer(OpUnit unit) {
        return tableInfo.getWorld().getOpTurn().getCountry().getId() == unit.getCountryId();
    }

    private void addRow(int i, int cityBuildableUnits) {
        // A row break follows every entry except the last: with three units, row() runs after
        // indices 0 and 1 only, so no empty row is left at the bottom.
        if (i != cityBuildableUnits - 1) {
            row();
        }
    }

    private boolean isCanAffordUnit(OpUnit unit) {
        return tableInfo.getEconomy().getPoints() >= unit.getPriceForUnit();
    }

    private boolean isArmyAtCity() {
        return tableInfo.getArmy().getPosition().isPosition(tableInfo.getCity().getPosition());
    }

    @Override
    public boolean isShouldShow(TableInfo tableInfo) {
        // This table shows whenever it is built, because TableCity already decides whether the
        // city panel appears at all.
        return true;
    }
}
