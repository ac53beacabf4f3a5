/*
 * Options page for general game settings. Each build starts with the rows that only some games
 * offer: name change, if PlayerNameGrabber allows it, then simple flags, if GameXml allows it.
 * Fast forward and camera rows follow on every build. Each row is padded by the shared spacing
 * before its option is added. The tab maps to MODE_GAME_OPTIONS and is never hidden.
 */
package com.brarorio.pixelsoldiers.state.game.menu.optiontables.tables;

import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOptionCam;
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOptionFastForward;
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOptionNameChange;
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOptionSimpleFlags;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.GameOptionsTable;
import com.brarorio.pixelsoldiers.uihelpers.PlayerNameGrabber;
import com.brarorio.pixelsoldiers.xml.game.GameXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GameTable extends A_OptionsMenuTable {


    public GameTable(GameOptionsTable gameOptionsTable) {
        super(gameOptionsTable);
    }

    /**
     * Delegates to PlayerNameGrabber and is checked anew on each build, so a rebuild picks up any
     * change in availability.
     */
    private boolean isNameChangeOptionAvailableForGame() {
        return PlayerNameGrabber.isNameChangeOptionAvailableForGame();
    }

    @Override
    protected String getTabName() {
        return Strings.GameOptionsButton();
    }

    @Override
    protected void buildTable(TableOp table) {
        // When both optional checks fail, the page shows only fast forward and camera, with no
        // blank rows left behind.
        if (isNameChangeOptionAvailableForGame()) {
            table.row().pad(GameOptionsTable.PAD_BETWEEN_OPTIONS);
            new GameMenuOptionNameChange().addToTable(table);
        }

        if (GameXml.isSimpleFlagsOptionAvailableForGame()) {
            table.row().pad(GameOptionsTable.PAD_BETWEEN_OPTIONS);
            new GameMenuOptionSimpleFlags().addToTable(table);
        }

        // These two rows are added on every build, after any optional rows, so they always close
        // the page in this order.
        table.row().pad(GameOptionsTable.PAD_BETWEEN_OPTIONS);
        new GameMenuOptionFastForward().addToTable(table);

        table.row().pad(GameOptionsTable.PAD_BETWEEN_OPTIONS);
        new GameMenuOptionCam().addToTable(table);
    }

    @Override
    protected int getBetaOptions() {
        return GameOptionsTable.MODE_GAME_OPTIONS;
    }

    @Override
    public boolean isHidden() {
        return false;
    }
}
