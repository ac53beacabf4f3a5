/*
 * Options page for audio, with rows for sound effects, music and ambient sound in that order. Each
 * build creates new option objects and pads each row by the shared spacing. The tab is named by
 * the localized sound-options string, switches to MODE_SOUND_OPTIONS, and is never hidden. Because
 * the dialog starts in sound mode, this is the page shown when the options first open.
 */
package com.brarorio.pixelsoldiers.state.game.menu.optiontables.tables;

import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOptionAmbient;
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOptionMusic;
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOptionSfx;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.GameOptionsTable;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class SoundTable extends A_OptionsMenuTable {

    public SoundTable(GameOptionsTable gameOptionsTable) {
        super(gameOptionsTable);
    }

    @Override
    protected String getTabName() {
        return Strings.SoundOptionsButton();
    }

    @Override
    protected void buildTable(TableOp table) {
        // Padding is set on the row before the option is added, so it applies to that option's
        // cells.
        table.row().pad(GameOptionsTable.PAD_BETWEEN_OPTIONS);
        new GameMenuOptionSfx().addToTable(table);

        table.row().pad(GameOptionsTable.PAD_BETWEEN_OPTIONS);
        new GameMenuOptionMusic().addToTable(table);

        table.row().pad(GameOptionsTable.PAD_BETWEEN_OPTIONS);
        new GameMenuOptionAmbient().addToTable(table);
    }

    @Override
    protected int getBetaOptions() {
        return GameOptionsTable.MODE_SOUND_OPTIONS;
    }


    @Override
    public boolean isHidden() {
        return false;
    }
}
