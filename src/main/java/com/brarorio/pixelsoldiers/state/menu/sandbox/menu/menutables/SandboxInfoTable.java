/*
 * Shows the sandbox scenario title, its description and a switch players button in one table with
 * three column spans. build creates the labels with placeholder text, and refresh then replaces
 * that text with the level name and description from the button events. Pressing switch swaps the
 * countries through SandboxMenuButtonEvents, whose refresh pass updates these same labels.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox;
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.SandboxMenuButtonEvents;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class SandboxInfoTable implements SandboxMenuTable{
    private Label labelTitle, labelScenarioText;
    @Override
    public void refresh(MenuState_State_Sandbox menuState_state_sandbox, SandboxMenuButtonEvents buttonEvents) {
        labelTitle.setText(menuState_state_sandbox.getLevelName());
        labelScenarioText.setText(buttonEvents.getLevelInfo());
    }
    @Override
    public Table build(SandboxMenuButtonEvents buttonEvents){
        Table tableContainer = new Table(Assets.skin);

        // "C" and "C2" stay on screen until the first refresh.
        labelTitle = new Label("C", Styles.labelStyles.getLabelStyle());
        labelTitle.setWrap(true);
        labelTitle.setAlignment(Align.center,Align.center);

        labelScenarioText = new Label("C2", Styles.labelStyles.getLabelStyle());
        labelScenarioText.setWrap(true);
        labelScenarioText.setAlignment(Align.center,Align.center);

        final TextButtonJP switchTeamsButton = new TextButtonJP(Strings.SwitchPlayers(),Styles.textButtonStyles.getTextButtonStyle());

        switchTeamsButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The ClickListener fires even when the button is disabled, so this check is what
                // ignores those clicks.
                if (!switchTeamsButton.isDisabled()) {
                    Assets.playSound(Assets.clickSound);
                    buttonEvents.switchTeamsButtonPressed();
                }
            }
        });

        // 3 * 150 - 20 gives a preferred width of 430 for the title and description rows.
        float prefWidth = 3 * 150.0F - 20;
        tableContainer.add(labelTitle).colspan(3).padTop(10).prefWidth(prefWidth);
        tableContainer.row();
        // A fixed height of 150 keeps the layout from changing between scenarios; the wrapped
        // description must fit within it.
        float descriptionHeight = 150;
        tableContainer.add(labelScenarioText).colspan(3).height(descriptionHeight).prefWidth(prefWidth).padLeft(10).padRight(10);
        tableContainer.row();
        // The button spans all three columns and expands into the space that remains under the
        // description.
        tableContainer.add(switchTeamsButton).colspan(3).height(MenuState_State_Sandbox_TableMenu.BUTTONS_H).fill().expand().padTop(10);

        tableContainer.setBackground(Assets.parchmentPatch);

        return tableContainer;
    }
}
