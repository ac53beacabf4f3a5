/*
 * Options page listing the change log and the credits. Each build adds a padded row for each, with
 * new option objects every time. The tab is named by the localized About string and maps to
 * MODE_ABOUT_OPTIONS. isHidden is fixed at false.
 */
package com.brarorio.pixelsoldiers.state.game.menu.optiontables.tables;

import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOptionChangeLog;
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOptionCredits;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.GameOptionsTable;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class AboutTable extends A_OptionsMenuTable {
    public AboutTable(GameOptionsTable gameOptionsTable) {
        super(gameOptionsTable);
    }

    @Override
    protected String getTabName() {
        return Strings.AboutButton();
    }

    @Override
    protected void buildTable(TableOp table) {
        // Setting the row's padding before adding the option applies the shared spacing to that
        // row's cells.
        table.row().pad(GameOptionsTable.PAD_BETWEEN_OPTIONS);
        new GameMenuOptionChangeLog().addToTable(table);

        table.row().pad(GameOptionsTable.PAD_BETWEEN_OPTIONS);
        new GameMenuOptionCredits().addToTable(table);
    }

    @Override
    protected int getBetaOptions() {
        return GameOptionsTable.MODE_ABOUT_OPTIONS;
    }

    @Override
    public boolean isHidden() {
        return false;
    }
}
