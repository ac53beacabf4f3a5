/*
 * Handles a country button press. In operational mode it starts a new operational game for that
 * country through the operational state loader; otherwise it stores the player's country, loads
 * that country's campaign save and switches the menu state machine to state 2.
 */
package com.brarorio.pixelsoldiers.state.menu.countryselect;

import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.gameloader.OpStateLoader;

class MenuCountrySelectButtonPress {

    private final MenuState menuState;

    MenuCountrySelectButtonPress(MenuState menuState) {
        this.menuState = menuState;
    }

    void doAction(int pressedCountry){
        if (GameMode.getInstance().isOperational()) {
            // goes to operational menu, which is stored in a different state:
            OpStateLoader opStateLoader = new OpStateLoader(this.menuState.stateManager);
            opStateLoader.loadNewOpGame(pressedCountry);
        } else {
            // goes to campaign menu, which is stored in the menu state:
            gotoCampaignMenu(pressedCountry);
        }
    }

    private void gotoCampaignMenu (int playerCurrentCountry) {
        Settings.playerCurrentCountry = playerCurrentCountry;
        // The menu changes state whether or not loadCampaign reports a loaded save.
        SettingsCampaignSave.loadCampaign(Settings.playerCurrentCountry);
        menuState.menu_state_machine.changeState(2);
    }
}
