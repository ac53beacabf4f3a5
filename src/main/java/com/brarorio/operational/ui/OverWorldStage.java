/*
 * Owns the scene2d stage for the overworld UI and the TableInfo that PostBoxOpUi updates before
 * calling rebuild.
 */
package com.brarorio.operational.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.world.OpWorld;

public class OverWorldStage {
    private final Stage stage;

    TableInfo tableInfo;

    public OverWorldStage(OpWorld world) {
        tableInfo = new TableInfo(world);
        stage = new Stage(new ScreenViewport());
        // The post box reads and writes tableInfo, so tableInfo is created before the post box is
        // registered.
        SortingOffice.getInstance().addPostBox(new PostBoxOpUi(this));
    }

    void rebuild(){
        // Each rebuild discards every actor and recreates the layout. During an AI turn the stage
        // stays empty, which hides the controls.
        stage.clear();
        if (tableInfo.getTurn().isHumanTurn()) {
            Table overWorldTable = new OverWorldTable().getTable(tableInfo);

            Table table = new Table();
            table.setFillParent(true);
            table.add(overWorldTable).expand().fill();
            table.pack();

            stage.addActor(table);
        }
    }

    public void resize(int width, int height) {
        // The true argument centres the camera, keeping the screen's bottom-left corner as the
        // origin.
        stage.getViewport().update(width, height, true);
    }

    public Stage getStage() {
        return stage;
    }

    public void render() {
        stage.getViewport().apply();
        stage.act();
        stage.draw();
    }

    public void dispose() {
        if (stage != null) {
            stage.dispose();
        }
    }
}
