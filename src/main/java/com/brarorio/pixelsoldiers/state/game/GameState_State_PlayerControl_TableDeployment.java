/*
 * Shows the deployment panel: a title, a wrapped tip and an end-deployment button on a parchment
 * background, pinned top-centre in a full-screen container. Tapping either label rebuilds the
 * panel without the labels, leaving only the button. Pressing the button, when it is enabled,
 * recentres the camera, stops any fling and opens a confirmation box. That box's OK handler clears
 * the unit and tile selections and posts PlayerDeploymentFinishConfirmed to the sorting office.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GameState_State_PlayerControl_TableDeployment {

    private Label labelUnder;
    Label label;
    TextButtonJP button;
    Table table;
    GameState gameState;

    private static final float DEPLOYMENT_TABLE_WIDTH = 310;

    public Table tableContainer;

    GameState_State_PlayerControl_TableDeployment(GameState gameState) {
        this.gameState = gameState;
        tableContainer = new Table(Assets.skin);
        tableContainer.setFillParent(true);
        buildTable();
    }

    public void buildTable() {
        buildLabels();
        buildButton();
        table = new Table(Assets.skin);
        addToTable(true);

        tableContainer.pad(10);
        tableContainer.add(table).expand().top().top();
    }

    private void addToTable(boolean showLabels) {
        table.clear();
        // Every cell defaults to 310 wide and 100 high; the labels override the height to 40 and
        // 50, and the button keeps 100.
        table.defaults().width(DEPLOYMENT_TABLE_WIDTH).height(100);
        if (showLabels) {
            table.add(label).height(40);
            table.row();
            table.add(labelUnder).height(50);
            table.row();
        }

        // Each rebuild makes a new button, so the field always refers to the button that is
        // currently in the table.
        buildButton();
        table.add(button);
        table.setBackground(Assets.parchmentPatch);
    }

    private void buildLabels() {
        label = new Label(Strings.DeployYourTroops(), Styles.labelStyles.getLabelStyle());
        label.setAlignment( Align.center, Align.center );

        labelUnder = new Label(Strings.DeploymentTip(), Styles.labelStyles.getLabelTinyStyle());
        labelUnder.setWrap(true);
        labelUnder.setAlignment(Align.center, Align.center);


        ClickListener clickListener = new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                // Tapping either label hides both labels for good, because nothing calls
                // addToTable(true) again.
                addToTable(false);
            }
        };
        label.addListener(clickListener);
        labelUnder.addListener(clickListener);
    }

    private void buildButton() {
        button = new TextButtonJP(Strings.EndDeploymentButton(), Styles.textButtonStyles.getTextButtonStyle());

        button.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // A disabled button ignores clicks entirely: no sound and no confirmation box.
                if(button.isDisabled()){ return; }

                Assets.playSound(Assets.clickSound);
                gameState.gameStateRender.centreCamHelper.centreCamOnReset();
                gameState.gameStateInput.flingReset();

                MsgBox msgBox = new MsgBox(Strings.finishDeploymentConfirmation());
                msgBox.setMsgBoxType(1);
                // The deployment is finalized only if the player confirms with OK; dismissing the
                // box changes nothing.
                msgBox.setOkButtonEvent(GameState_State_PlayerControl_TableDeployment.this::finalizeDeployment);
                MsgBox.addStaticMessageBox(msgBox);
            }
        });
    }

    private void finalizeDeployment() {
        // Both selections are cleared before the post is sent.
        gameState.gameWorld.unitSelectionLogic.unselectUnits();
        gameState.gameWorld.unitSelectionLogic.tileSelectionLogic.unselectTile();
        SortingOffice.getInstance().sendPost(new PostsBattle.PlayerDeploymentFinishConfirmed());
    }

    public Table getTable() {
        return tableContainer;
    }
}
