/*
 * Options page with the debug statistics option, under a tab labelled with the literal Beta. It
 * maps to MODE_BETA_OPTIONS. isHidden depends on the saved player name.
 */
package com.brarorio.pixelsoldiers.state.game.menu.optiontables.tables;

import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOptionDebugStats;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.GameOptionsTable;

public class BetaTable extends A_OptionsMenuTable {

    @Override
    protected String getTabName() {
        return "Beta";
    }

    public BetaTable(GameOptionsTable gameOptionsTable) {
        super(gameOptionsTable);
    }

    @Override
    protected void buildTable(TableOp table) {
        table.row().pad(GameOptionsTable.PAD_BETWEEN_OPTIONS);
        // A new option object is made on each build, so its caption reflects the current setting.
        new GameMenuOptionDebugStats().addToTable(table);
    }


    /**
     * contentEquals is case-sensitive and exact, so any other spelling or surrounding whitespace
     * leaves the page hidden.
     */
    @Override
    public boolean isHidden() {
        // only shown for one specific player name
        return !Settings.getPlayerName().contentEquals("DevTester");
    }

    @Override
    protected int getBetaOptions() {
        return GameOptionsTable.MODE_BETA_OPTIONS;
    }


}
