/*
 * Draws a small text overlay, built from VersionString, on its own scene2d Stage. The stage exists
 * only between enter (or rebuild) and dispose, and render and resize do nothing while it is null.
 * Rebuild disposes the old stage before building a new one, so each rebuild leaves a single live
 * stage.
 */
package com.brarorio.pixelsoldiers.state.versionoverlay;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.state.StateInterface;
import com.brarorio.pixelsoldiers.state.StateManager;

public class VersionOverlayState implements StateInterface {

    private Stage stage;

    /**
     * The state manager is accepted but not kept.
     */
    public VersionOverlayState(StateManager stateManager) {
    }

    @Override
    public void enter(Object data) {
        buildStage();
    }

    private void buildStage() {
        stage = new Stage();

        Table table = new Table(Assets.skin);
        // The table fills the whole stage; expand lets its single cell take all the space, and
        // bottom() pins the label to the lower edge, centred horizontally by default.
        table.setFillParent(true);
        table.add(new Label(new VersionString().getText(), Styles.labelStyles.getLabelTinyStyle()))
                .bottom().expand();

        stage.addActor(table);
    }

    public void rebuild() {
        if (stage != null) {
            // The old stage is cleared and disposed to free its resources before buildStage
            // replaces the reference.
            stage.clear();
            stage.dispose();
        }

        buildStage();
    }

    @Override
    public void execute(double dt) {

    }

    @Override
    public void render(double alpha, double dt) {
        if (stage != null) {
            // act advances actor actions before draw, so each frame shows the updated state.
            stage.act();
            stage.draw();
        }
    }

    @Override
    public void resize(int width, int height) {
        if (stage != null) {
            // The viewport update with centring is followed by a full rebuild, so the label layout
            // is recreated for the new size.
            stage.getViewport().update(width, height, true);
            rebuild();
        }
    }

    @Override
    public void dispose() {
        if (stage != null) {
            stage.dispose();
            // Nulling the field makes render and resize no-ops until enter builds a new stage.
            stage = null;
        }
    }

    @Override
    public void exit() {

    }

    @Override
    public String getStateName() {
        return null;
    }

    @Override
    public void resumeFromFadeIn() {

    }

    @Override
    public void resumeFromMessageBox() {

    }
}
