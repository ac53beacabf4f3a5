/*
 * Base for one options page and its tab. The constructor creates the tab from getTabName and
 * passes it this page's mode constant and the owning dialog. getNewTable asks the subclass to fill
 * a fresh table on each call. The dialog calls setOptionsTabActive to mark the shown page.
 */
package com.brarorio.pixelsoldiers.state.game.menu.optiontables.tables;

import com.brarorio.operational.ui.TableOp;
import com.brarorio.operational.ui.buttons.OpButton;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.GameOptionsTable;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.tabs.OptionsTab;

public abstract class A_OptionsMenuTable {

    protected abstract String getTabName();
    protected abstract void buildTable(TableOp table);
    protected abstract int getBetaOptions();
    public abstract boolean isHidden();
    public final GameOptionsTable gameOptionsTable;
    public final OptionsTab optionsTab;

    /**
     * getTabName and getBetaOptions run here, before the subclass constructor body, so overrides
     * must not depend on subclass instance fields.
     */
    public A_OptionsMenuTable(GameOptionsTable gameOptionsTable){
        optionsTab = new OptionsTab(getTabName());
        this.gameOptionsTable = gameOptionsTable;
        optionsTab.modeWhenPressed(
                getBetaOptions(),
                gameOptionsTable
        );
    }

    /**
     * Returns a new table every time, so a page can be rebuilt without reusing old widgets.
     */
    public TableOp getNewTable(){
        TableOp table = new TableOp(Assets.skin);

        buildTable(table);

        return table;
    }

    public void setOptionsTabActive() {
        optionsTab.styleActive();
    }

    public OpButton getTabButton(){
        return optionsTab.getButton();
    }
}
