/*
 * Builds the sandbox country chooser screen as three columns: a back button, a centre table
 * holding one country button, and a forward button. The back button sends the sandbox state to 0.
 * The forward button and the country button pass control to MenuState_State_Sandbox. The country
 * button's style comes from Settings.playerCurrentCountry, read when build runs. tableContainer is
 * kept so removeSelfFromStage can take the screen off the stage.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.MenuState_GenericTables;
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class MenuState_State_Sandbox_CountryChooserTableMenu {
    public static final float BUTTONS_W = 300, BUTTONS_H = 100;
    public MenuState_State_Sandbox menuState_state_sandbox;
    private ImageButton countryButton;
    private Table tableContainer;
    private MenuState menuState;
    public MenuState_State_Sandbox_CountryChooserTableMenu(MenuState menuState, MenuState_State_Sandbox newMenuState_state_sandbox){
        this.menuState = menuState;
        this.menuState_state_sandbox = newMenuState_state_sandbox;
    }
    /**
     * Calling this again replaces tableContainer, so removeSelfFromStage then removes only the
     * newest table.
     */
    public Table build(){
        tableContainer = new Table(Assets.skin);
        tableContainer.setFillParent(true);

        // The side columns only grow in height and sit at the bottom corners, while the centre
        // column takes the remaining space.
        tableContainer.add(getNewBackButtonTable()).bottom().left().expandY().fill();
        tableContainer.add(getNewMainTable()).expand().fill();
        tableContainer.add(getNewForwardButtonTable()).bottom().right().expandY().fill();

        return tableContainer;
    }

    private Table getNewForwardButtonTable(){
        return MenuState_GenericTables.getNewForwardButtonTable(() -> menuState_state_sandbox.forwardButtonPressed());
    }

    private Table getNewBackButtonTable(){
        return MenuState_GenericTables.getNewBackButtonTable(() -> menuState_state_sandbox.changeSandboxState(0));

    }

    private Table getNewMainTable(){
        Table mainTable = new Table(Assets.skin);

        // Built before it is added, because it also assigns countryButton, which the click
        // listener reads.
        Table buttonTableContainer = buildCountryButtonContainer();

        mainTable.add(buttonTableContainer);

        buttonTableContainer.layout();

        return mainTable;
    }
    private Table buildCountryButtonContainer(){
        Table containerTable = new Table(Assets.skin);

        countryButton = new ImageButton(Styles.getCountryButton(Settings.playerCurrentCountry));
        // A ClickListener gets clicks whether or not the button is disabled. The isDisabled check
        // is what keeps a disabled button from playing the sound or changing the country.
        countryButton.addListener(new ClickListener() {
                                       @Override
                                       public void clicked (InputEvent event, float x, float y) {
                                           if (!countryButton.isDisabled()) {
                                               Assets.playSound(Assets.clickSound);
                                               menuState_state_sandbox.changeSandboxCountry();
                                           }
                                       }
                                   }
        );

        containerTable.add(countryButton);

        return containerTable;
    }
    private Table buildOptionsTitleTable(){
        Table returnTable = new Table(Assets.skin);
        Label optionsTextLabel = new Label(Strings.Options(), Styles.labelStyles.getLabelStyle());
        returnTable.add(optionsTextLabel);
        returnTable.setBackground(Assets.parchmentPatch);
        return returnTable;
    }

    public void refresh(){
    }
    /**
     * Null until build has run, so calling this earlier does nothing.
     */
    public void removeSelfFromStage(){
        if (tableContainer != null) tableContainer.remove();
    }
}
