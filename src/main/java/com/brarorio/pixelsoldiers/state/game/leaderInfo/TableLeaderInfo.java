/*
 * Shows a clickable parchment panel with a short summary of one leader, and opens a detailed
 * message box when the panel is tapped. The outer container is created once and kept. Each call to
 * buildTableAndAdd swaps its content for a freshly built inner table. The click listener reads the
 * leader and label fields at click time, so it follows whichever leader was built last.
 */
package com.brarorio.pixelsoldiers.state.game.leaderInfo;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class TableLeaderInfo {

    private static final float TABLE_PREF_WIDTH = 300f;
    GameState gameState;
    Table tableContainer;
    private TableLeaderInfoText leaderInfoText;
    private Leader leader;

    private Label labelLeaderInfo;

    public TableLeaderInfo(GameState gameState) {
        this.gameState = gameState;
        leaderInfoText = new TableLeaderInfoText();
        tableContainer = new Table(Assets.skin);
    }

    /**
     * Clearing first means repeated calls replace the previous summary instead of stacking tables.
     * A null leader still builds a panel, with empty text, that ignores clicks.
     */
    public void buildTableAndAdd(Leader leader) {
        this.leader = leader;
        tableContainer.clearChildren();
        tableContainer.add(buildTable());
    }

    private Table buildTable() {
        Table table = new Table(Assets.skin);
        labelLeaderInfo = new Label(leaderInfoText.getLeaderInfoTextSmall(leader), Styles.labelStyles.getLabelStyle());
        Label labelTapHereForMore = new Label(Strings.TapHereForMoreInfo(), Styles.labelStyles.getLabelTinyStyle());
        labelTapHereForMore.setAlignment(Align.bottom);

        // The label's preferred width is 300 - 20 = 280, which with 10 of left and right padding
        // adds up to 300 across.
        table.add(labelLeaderInfo).top().left().prefWidth(TABLE_PREF_WIDTH - 20).padTop(10).padLeft(10).padRight(10);
        table.row();
        table.add(labelTapHereForMore).bottom().center().padBottom(2);

        table.setBackground(Assets.parchmentPatch);

        table.addListener(getOpenLeaderMessageEvent());

        return table;
    }

    private EventListener getOpenLeaderMessageEvent() {
        ClickListener listener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (leader != null) {
                    Assets.playSound(Assets.paperSound);
                    LeaderInfoMsgBox leaderInfoMsgBox = new LeaderInfoMsgBox();
                    // The callback passed along rewrites the panel label from freshly computed
                    // short text for the same leader.
                    leaderInfoMsgBox.buildAndShow(leader, () -> labelLeaderInfo.setText(leaderInfoText.getLeaderInfoTextSmall(leader)));
                }
            }
        };
        return listener;
    }

    public Table getTable() {
        return this.tableContainer;
    }


    public void removeFromStack() {
        tableContainer.remove();
    }
}
