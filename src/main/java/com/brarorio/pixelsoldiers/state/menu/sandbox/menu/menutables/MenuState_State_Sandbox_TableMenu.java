/*
 * Builds the main sandbox scenario screen: back and forward columns around a centre made of an
 * info table stacked above a map table, with an options column beside them. build creates the map
 * and info tables and registers them for refreshing. It then creates the SandboxMenuButtonEvents,
 * which holds this menu so that its button handlers can call refreshDisplayedScenarioMapAndInfo.
 * The options column is sized to match the height of the info and map stack.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.MenuState_GenericTables;
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox;
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.SandboxMenuButtonEvents;
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.options.SandboxOptionsTable;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

import java.util.ArrayList;

public class MenuState_State_Sandbox_TableMenu {
    public static final float BUTTONS_W = 300, BUTTONS_H = 100;
    public MenuState_State_Sandbox menuState_state_sandbox;
    private SandboxMenuTable mapTableContainer, infoTableContainer;// info table has description and switch teams button
    /**
     * Filled by build in map then info order; refreshDisplayedScenarioMapAndInfo walks it.
     */
    private final ArrayList<SandboxMenuTable> tables = new ArrayList<SandboxMenuTable>();
    private Table tableContainerBig;
    private MenuState menuState;
    private SandboxMenuButtonEvents buttonEvents;
    public MenuState_State_Sandbox_TableMenu(MenuState menuState, MenuState_State_Sandbox newMenuState_state_sandbox){
        this.menuState = menuState;
        this.menuState_state_sandbox = newMenuState_state_sandbox;
    }
    public Table build(){
        mapTableContainer = new SandboxMapTable();
        infoTableContainer = new SandboxInfoTable();
        tables.add(mapTableContainer);
        tables.add(infoTableContainer);
        // Must exist before buildTableContainer, because both sub-tables receive it when they are
        // built.
        buttonEvents = new SandboxMenuButtonEvents(menuState_state_sandbox, this);

        tableContainerBig = new Table(Assets.skin);
        tableContainerBig.setFillParent(true);

        // This back button gets no callback, unlike the forward button beside it.
        tableContainerBig.add(MenuState_GenericTables.getNewBackButtonTable()).bottom().left().expandY().fill();
        tableContainerBig.add(buildTableContainer()).expand().fill();
        tableContainerBig.add(MenuState_GenericTables.getNewForwardButtonTable(() -> menuState_state_sandbox.forwardButtonPressed())).bottom().right().expandY().fill();

        return tableContainerBig;
    }
    private Table buildTableContainer(){
        Table optionsTable = buildOptionsContainer();

        Table infoAndMapTable = buildInfoAndMapContainer();

        Table containerTable = new Table(Assets.skin);
        containerTable.add(infoAndMapTable);

        // The info and map stack is laid out first so that getMinHeight reflects its content. The
        // options column is then given that height.
        infoAndMapTable.layout();
        containerTable.add(optionsTable).height(infoAndMapTable.getMinHeight());

        return containerTable;
    }
    private Table buildInfoAndMapContainer(){
        // Both tables are built before the description width is set, because that width is copied
        // from the map table's preferred width.
        Table descriptionTable = infoTableContainer.build(buttonEvents);
        Table mapTable = mapTableContainer.build(buttonEvents);

        Table containerTable = new Table(Assets.skin);
        containerTable.add(descriptionTable).width(mapTable.getPrefWidth());
        containerTable.row();
        containerTable.add(mapTable);

        return containerTable;
    }
    private Table buildOptionsContainer(){
        Table optionsTable = new SandboxOptionsTable(this).buildOptionsTable();
        Table optionsTitle = buildOptionsTitleTable();

        Table optionsContainerTable = new Table(Assets.skin);
        // The title row is fixed at 80 and the options table fills the rest of the column's
        // height.
        optionsContainerTable.add(optionsTitle).fill().height(80);
        optionsContainerTable.row();
        optionsContainerTable.add(optionsTable).fill().expand();
        return optionsContainerTable;
    }
    private Table buildOptionsTitleTable(){
        Table returnTable = new Table(Assets.skin);
        Label optionsTextLabel = new Label(Strings.Options(), Styles.labelStyles.getLabelStyle());
        returnTable.add(optionsTextLabel);
        returnTable.setBackground(Assets.parchmentPatch);
        return returnTable;
    }
    /**
     * Before build the list is empty and nothing happens. After it, each table rereads level name,
     * text or map from the menu state and button events.
     */
    public void refreshDisplayedScenarioMapAndInfo(){
        for (int i=0; i<tables.size(); i++){
            SandboxMenuTable table = tables.get(i);
            if (table != null){
                table.refresh(menuState_state_sandbox, buttonEvents);
            }
        }
    }
    /**
     * Does nothing if build has not run.
     */
    public void removeSelfFromStage(){
        if (tableContainerBig != null) tableContainerBig.remove();
    }
}
