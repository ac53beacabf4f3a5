/*
 * Builds the nation selection widgets: a title on a parchment background above one row with an
 * image button for each country, stacked together with a generic back-button table. Each button's
 * style comes from its country id and the active campaign. A click plays a sound and passes the
 * country id to MenuCountrySelectButtonPress unless the button is disabled.
 * buildCountryButtonTable fills countryButtons, and the click listeners read it.
 */
package com.brarorio.pixelsoldiers.state.menu.countryselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.MenuState_GenericTables;
import com.brarorio.pixelsoldiers.state.menu.StackJp;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

import java.util.ArrayList;

public class MenuState_State_Country_Table {

    public Stack tableStack;

    Table tableChooseCountry;

    /**
     * Read once when the class is initialized, so the title text stays fixed after that.
     */
    public static final String COUNTRY_TITLE_STRING = Strings.SelectYourNation();

    ImageButton [] countryButtons;

    MenuState menuState;

    public static final float BUTTONS_W = 300;
    public static final float BUTTONS_H = 100;

    public MenuState_State_Country_Table(MenuState menuState, ArrayList<Integer> countriesToPlaceOnButtons){
        this.menuState = menuState;

        //needs to be part of a stack, and 'stack below buttons'
        Table tableGeneric = new Table (Assets.skin);
        tableGeneric.setFillParent(true);
        Table tempTable = buildCountryButtonTable(countriesToPlaceOnButtons);
        tableGeneric.add(tempTable);
        // The back-button table is added after the country table, so it is drawn on top of it in
        // the stack.
        tableStack = new StackJp();
        tableStack.add(tableGeneric);
        Table mainTable = MenuState_GenericTables.getNewBackButtonTable();
        tableStack.add(mainTable);
    }

    public Table buildCountryButtonTable(ArrayList<Integer> countriesToPlaceOnButtons) {

        Label countryTitleLabel = new Label(COUNTRY_TITLE_STRING, Styles.labelStyles.getLabelStyle());
        countryTitleLabel.setAlignment(Align.center);
        Table countryTitleTable = new Table (Assets.skin);
        countryTitleTable.add(countryTitleLabel).pad(10);
        countryTitleTable.setBackground(Assets.parchmentPatch);

        int numButtonsToPlace = countriesToPlaceOnButtons.size();
        countryButtons = new ImageButton[numButtonsToPlace];
        for (int i = 0; i < numButtonsToPlace; i++) {
            // Final copies of the id and index are captured, so each listener keeps the values of
            // its own button.
            final int countryId = countriesToPlaceOnButtons.get(i);
            countryButtons[i] = new ImageButton(Styles.getCountryButton(countryId, CampaignActive.getCampaign()));
            final int buttonCount = i;
            countryButtons[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent e, float x, float y) {
                    // The button is looked up by its index when the click happens.
                    Button button =
                            countryButtons[buttonCount];
                    countryButtonClicked(button, countryId);
                }
            });
        }

        tableChooseCountry = new Table(Assets.skin);
        // The title spans one column per button, so it sits over the whole row.
        tableChooseCountry.add(countryTitleTable).colspan(countryButtons.length);
        tableChooseCountry.row();
        for (int i = 0; i < countryButtons.length; i++) {
            Table tempCountryButtonTable = new Table(Assets.skin);
            // Each button cell is fixed at 220 by 220 with no padding.
            tempCountryButtonTable.add(countryButtons[i]).width(220).height(220).pad(0).padTop(0);
            tempCountryButtonTable.setBackground(Assets.parchmentPatch);
            tableChooseCountry.add(tempCountryButtonTable);
        }
        return tableChooseCountry;
    }

    private void countryButtonClicked(Button button, int pressedCountry){
        MenuCountrySelectButtonPress buttonPress = new MenuCountrySelectButtonPress(this.menuState);
        // A click on a disabled button is ignored, with no sound and no action.
        if (!button.isDisabled()){
            Assets.playSound(Assets.clickSound);
            buttonPress.doAction(pressedCountry);
        }
    }
}
