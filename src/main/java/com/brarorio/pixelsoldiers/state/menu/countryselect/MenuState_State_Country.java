/*
 * Menu state for the nation selection screen. On init it builds the country button table from the
 * list of countries to offer and greets the player. In operational mode only the playable
 * countries of the operational campaign are offered, by their ids; otherwise every country index
 * from the country XML is offered. The back button goes to menu state 0, after resetting to the
 * first campaign, when there are fewer than two campaigns, and to state 10 otherwise.
 */
package com.brarorio.pixelsoldiers.state.menu.countryselect;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.brarorio.operational.Country;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.MenuState_State;
import com.brarorio.pixelsoldiers.uihelpers.PlayerGreeter;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.ArrayList;

public class MenuState_State_Country extends MenuState_State {

    Table tableContainer;
    MenuState_State_Country_Table table;

    public MenuState_State_Country(MenuState menuState) {
        super(menuState);
    }

    @Override
    public void init() {
        this.tableContainer = new Table(Assets.skin);
        // The country list is chosen here, before the table exists, because the table creates its
        // buttons in its constructor.
        table = new MenuState_State_Country_Table(this.menuState, getCountriesToPlaceOnButtons());
        this.getStack().add(table.tableStack);

        greetPlayer();
    }

    private ArrayList<Integer> getCountriesToPlaceOnButtons(){
        // used if this is an operational campaign or normal campaign
        ArrayList<Integer> countriesToPlaceOnButtons = new ArrayList<Integer>();
        if (GameMode.getInstance().isOperational()) {
            Array<Country> countries = GameJP.getPsGame().getOpCampaign().getCountries();
            for (int i = 0; i < countries.size; i++){
                // Operational countries are offered by id, not by their position in the array, and
                // only when playable.
                Country currentCountry = (Country)countries.get(i);
                if (currentCountry.isPlayable()) {
                    countriesToPlaceOnButtons.add(currentCountry.getId());
                }
            }
        } else {
            // Outside operational mode the button ids are simply 0 up to the country count minus
            // one.
            for (int i = 0; i < CountryXml.getNumCountries(); i++) {
                int currentCountry = i;
                countriesToPlaceOnButtons.add(currentCountry);
            }
        }
        return countriesToPlaceOnButtons;
    }

    private void greetPlayer() {
        PlayerGreeter greeter = new PlayerGreeter();
        greeter.greetPlayer();
    }

    @Override
    public void backButtonPressed() {
        // Example: with 1 campaign the active campaign is reset and state 0 follows; with 3
        // campaigns, state 10 is shown and the active campaign is kept.
        if (GameJP.getPsGame().getNumCampaigns() < 2) {
            CampaignActive.resetToFirstCampaign();
            this.menuState.menu_state_machine.changeState(0);
        } else {
            this.menuState.menu_state_machine.changeState(10);
        }
    }

    /**
     * Nothing to do each frame; the table was added to the state's stack in init.
     */
    @Override
    public void update(double delta) {

    }

    @Override
    public void render() {

    }
}
