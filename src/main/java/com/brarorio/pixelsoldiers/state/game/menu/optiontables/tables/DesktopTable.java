/*
 * Options page holding the full-screen option. It is hidden unless the app runs as a desktop
 * application, and its tab switches to MODE_DESKTOP_OPTIONS.
 */
package com.brarorio.pixelsoldiers.state.game.menu.optiontables.tables;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOptionFullScreen;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.GameOptionsTable;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class DesktopTable extends A_OptionsMenuTable {


    @Override
    protected String getTabName() {
        return Strings.Desktop();
    }

    public DesktopTable(GameOptionsTable gameOptionsTable) {
        super(gameOptionsTable);
    }

    @Override
    protected void buildTable(TableOp table) {
        table.row().pad(GameOptionsTable.PAD_BETWEEN_OPTIONS);
        // Unlike the other options shown here, this one receives the dialog itself, presumably so
        // it can act on the dialog after the screen mode changes.
        new GameMenuOptionFullScreen(gameOptionsTable).addToTable(table);
    }


    @Override
    public boolean isHidden() {
        // On Android, iOS, web or any other type the page is hidden.
        return Gdx.app.getType() != Application.ApplicationType.Desktop;
    }

    @Override
    protected int getBetaOptions() {
        return GameOptionsTable.MODE_DESKTOP_OPTIONS;
    }


}
