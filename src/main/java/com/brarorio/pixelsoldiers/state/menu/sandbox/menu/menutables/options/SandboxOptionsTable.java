/*
 * Assembles the sandbox options column: one TableSingleOption per setting, stacked vertically in a
 * fixed order, wrapped in a scroll pane and placed on a parchment background. Every option panel
 * is built around the same options object taken from the sandbox state, so arrow presses in any
 * panel change that shared object directly.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.options;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.operational.ui.ScrollPaneJp;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.reference.Era;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox;
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.MenuState_State_Sandbox_TableMenu;

public class SandboxOptionsTable {

    private MenuState_State_Sandbox_TableMenu tableMenu;
    private MenuState_State_Sandbox sandboxState;
    public static final float TABLE_W = 430f;
    public static final float BUTTONS_W = 300f;
    public static final float BUTTONS_H = 100f;

    public SandboxOptionsTable(MenuState_State_Sandbox_TableMenu tableMenu) {
        this.tableMenu = tableMenu;
        // The sandbox state is read once here, and every later build uses this reference.
        this.sandboxState = tableMenu.menuState_state_sandbox;
    }

    public Table buildOptionsTable() {
        final OptionsChosen_Sandbox_Op options = sandboxState.optionsChosenSandbox;

        Table optionsTable = new Table();
        final ScrollPane scroller_op;

        // Each option panel stretches to fill its cell in both directions.
        optionsTable.defaults().expand().fill();

        optionsTable.add(OptionTablePoints.getNewTable(options, 1));
        optionsTable.row();

        optionsTable.add(OptionTablePoints.getNewTable(options, 2));
        optionsTable.row();

        optionsTable.add(OptionTableTurns.getNewTable(options));
        optionsTable.row();

        optionsTable.add(OptionTablePlayer.getNewTable(options));
        optionsTable.row();

        optionsTable.add(OptionTableLevelScale.getNewTable(options));
        optionsTable.row();

        optionsTable.add(OptionTableDifficulty.getNewTable(options));

        // trenching option only for era 3
        if (Era.getEra() == 3) {
            // The row break sits inside the condition, so it is added only together with the
            // trench panel; otherwise the difficulty panel stays the last row.
            optionsTable.row();
            optionsTable.add(OptionTableTrench.getNewTable(options));
        }

        ScrollPaneJp scroller = new ScrollPaneJp(optionsTable, Styles.scrollPaneStyle);

        scroller_op = scroller;
        // Keeps the scroll bars visible at all times instead of fading them out when idle.
        scroller_op.setFadeScrollBars(false);

        Table scrollerTable = new Table(Assets.skin);

        // The scroll pane is held to TABLE_W, 430 wide, while still filling its cell's height.
        scrollerTable.add(scroller_op).colspan(1).width(TABLE_W).fill().expand();
        scrollerTable.setBackground(Assets.parchmentButtonPatch);

        return scrollerTable;
    }
}
