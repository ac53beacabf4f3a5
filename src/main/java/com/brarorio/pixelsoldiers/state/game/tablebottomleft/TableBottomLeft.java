/*
 * Builds the bottom-left info overlay: a fill-parent container table placed in a shared scene2d
 * Stack, holding a leader panel, a small unit panel, or both. Each call to addLowerLeftInfoToStack
 * clears the container, builds a new inner table and adds the container to the stack again. The
 * leader shown is the unit's attached leader or, failing that, the level's selected leader.
 * Because of that, hide, which passes null, can still show the leader panel.
 */
package com.brarorio.pixelsoldiers.state.game.tablebottomleft;

import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameState_State_PlayerControl_TableUnitInfoSmall;
import com.brarorio.pixelsoldiers.state.game.leaderInfo.TableLeaderInfo;
import com.brarorio.pixelsoldiers.unit.Unit;

public class TableBottomLeft {
    private final GameState gameState;
    private final TableLeaderInfo leaderInfo;
    private final GameState_State_PlayerControl_TableUnitInfoSmall unitInfoSmall;
    private final Table tableBottomLeftContainer;
    private final Stack stack;

    public TableBottomLeft(final GameState gameState, Stack stack) {
        this.gameState = gameState;
        this.stack = stack;
        tableBottomLeftContainer = new Table(Assets.skin);
        tableBottomLeftContainer.setFillParent(true);
        leaderInfo = new TableLeaderInfo(gameState);
        unitInfoSmall = new GameState_State_PlayerControl_TableUnitInfoSmall(gameState);
    }

    public void addLowerLeftInfoToStack(Unit unit) {
        clear();
        final Table table = new Table(Assets.skin);
        // Each cell expands and is pinned left, with 10 pixels of bottom and left padding.
        table.defaults().expand().padBottom(10).left().padLeft(10);
        if (isLeader(unit)) {
            Leader usedLeader = getLeader(unit);
            leaderInfo.buildTableAndAdd(usedLeader);
            table.add(leaderInfo.getTable());
            // The new row places the unit panel below the leader panel.
            table.row();
        }
        // With a null unit only the leader panel, if any, is added.
        if (unit != null) {
            unitInfoSmall.setLabelText(unit);
            table.add(unitInfoSmall.getTable());
        }
        tableBottomLeftContainer.add(table).expand().bottom().left();
        // Stack.add goes through Group.addActor, which first removes the container from any
        // current parent, so repeated calls leave one copy, now the last child.
        stack.add(tableBottomLeftContainer);
    }

    /**
     * With a null unit, this is true whenever the level has a selected leader.
     */
    private boolean isLeader(Unit unit) {
        return getLeader(unit) != null;
    }

    // Falls back to the currently selected leader when the unit has none attached
    private Leader getLeader(Unit unit) {
        if (unit != null && unit.isLeaderAttached()) {
            return unit.getLeaderAttached();
        } else {
            return gameState.gameWorld.level.getLeaderCollection().selected.getSelectedLeader();
        }
    }

    /**
     * Only the container's contents are removed; the container stays in the stack until the next
     * add moves it.
     */
    public void clear() {
        tableBottomLeftContainer.clear();
    }

    public void hide() {
        addLowerLeftInfoToStack(null);
    }
}
