/*
 * Options dialog that shows one options category at a time under a row of tabs. The constructor
 * registers a post box for this table and creates one page object per category. It then creates
 * the parchment holder and the tabs, and builds the dialog. Each build clears everything and
 * rebuilds it in a fixed order: title, tabs, the page for the current mode inside a scroll pane,
 * then the Done row. setMode and refresh both trigger a full rebuild, so every page's widgets are
 * created afresh each time.
 */
package com.brarorio.pixelsoldiers.state.game.menu.optiontables;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.ui.ScrollPaneJp;
import com.brarorio.operational.ui.TableOp;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.resolution.ResKt;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.tables.AboutTable;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.tables.BetaTable;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.tables.DesktopTable;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.tables.GameTable;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.tables.SoundTable;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.tabs.TabsTable;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GameOptionsTable extends TableOp {
    /**
     * Row padding shared by every options page, derived from the screen size once, when the class
     * loads.
     */
    public static final float PAD_BETWEEN_OPTIONS =  TableOp.getScreenAdaptedBufferBetweenUiElements();
    public static final int MODE_GAME_OPTIONS = 0;
    public static final int MODE_SOUND_OPTIONS= 1;
    public static final int MODE_ABOUT_OPTIONS = 2;
    public static final int MODE_BETA_OPTIONS = 3;
    public static final int MODE_DESKTOP_OPTIONS = 4;
    /**
     * Chooses which page build shows. The dialog opens on the sound page until setMode picks
     * another.
     */
    private int mode = MODE_SOUND_OPTIONS;

    /**
     * Inner table with the parchment background that holds all content; it is rebuilt on each
     * build, while this outer table only sizes it.
     */
    private final TableOp tableOptionsHolder;

    /**
     * These page objects are created once and kept; their getNewTable output is rebuilt on each
     * build.
     */
    public GameTable gameTable;
    public SoundTable soundTable;
    public AboutTable aboutTable;
    public BetaTable betaTable;
    public DesktopTable desktopTable;

    private final TabsTable tabsTable;

    public GameOptionsTable() {
        super(Assets.skin);
        SortingOffice.getInstance().addPostBox(new GameOptionsTablePostBox(this));

        betaTable = new BetaTable(this);
        desktopTable = new DesktopTable(this);
        aboutTable = new AboutTable(this);
        gameTable = new GameTable(this);
        soundTable = new SoundTable(this);

        tableOptionsHolder = new TableOp(Assets.skin);
        tableOptionsHolder.background(Assets.parchmentPatch);

        // Created after the page objects and before build, because build places the tabs table.
        tabsTable = new TabsTable(this);

        build();
    }

    /**
     * Rebuilds with the current mode, for example after an option changes what a page should show.
     */
    public void refresh() {
        setMode(mode);
    }

    public void setMode(int mode) {
        this.mode = mode;
        build();
    }

    /**
     * Both tables are cleared first; otherwise each rebuild would append a second copy of the
     * title, tabs and page.
     */
    private void build(){
        clear();
        tableOptionsHolder.clear();

        Label label = new Label(Strings.Options(), Styles.labelStyles.getLabelStyleOp());
        tableOptionsHolder.add(label).pad(10);
        tableOptionsHolder.row();
        tableOptionsHolder.add(tabsTable.getTable()).growX();
        tableOptionsHolder.row();
        // The page goes in its own row between the tabs and the Done row, so the tabs stay fixed
        // while the page scrolls.
        placeSpecificOptionsOnTable();
        tableOptionsHolder.row();
        // A new DoneTable is made per build; it is pinned to the bottom and stretched across.
        tableOptionsHolder.addNormalHeight(new DoneTable().getNewTable()).expandX().bottom().fill();

        // The holder is sized to 85% of the virtual screen width and height.
        addOp(tableOptionsHolder)
                .width(ResKt.getVirtualPercentWidth(0.85f))
                .height(ResKt.getVirtualPercentHeight(0.85f))
                .grow();
    }

    private void placeSpecificOptionsOnTable(){
        // Every tab is reset first and then only the current page's tab is styled active, so
        // exactly one tab looks selected.
        tabsTable.resetButtonColours();
        // With no default branch, a mode outside the five constants adds no page, but the rest of
        // the dialog is still built.
        switch (mode) {
            case MODE_BETA_OPTIONS:
                addTableToPane(betaTable.getNewTable());
                betaTable.setOptionsTabActive();
                break;
            case MODE_DESKTOP_OPTIONS:
                addTableToPane(desktopTable.getNewTable());
                desktopTable.setOptionsTabActive();
                break;
            case MODE_ABOUT_OPTIONS:
                addTableToPane(aboutTable.getNewTable());
                aboutTable.setOptionsTabActive();
                break;
            case MODE_SOUND_OPTIONS:
                addTableToPane(soundTable.getNewTable());
                soundTable.setOptionsTabActive();
                break;
            case MODE_GAME_OPTIONS:
            addTableToPane(gameTable.getNewTable());
            gameTable.setOptionsTabActive();
        }
    }

    private void addTableToPane(Table tableToAdd) {
        tableOptionsHolder.add(getScrollPane(tableToAdd))
                .top()
                .expand()
                .fillX();
    }

    /**
     * Horizontal scrolling is disabled and vertical is kept, so long pages scroll down while
     * staying the holder's width; scrollbars are drawn over the content.
     */
    private ScrollPane getScrollPane(Table table){
        ScrollPane scrollPane = new ScrollPaneJp(table, Styles.scrollPaneStyleNoBackGround);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setScrollbarsOnTop(true);
        return scrollPane;
    }
}
