/*
 * Menu state for choosing a campaign. init refreshes purchases, builds the campaign table, adds
 * its stack to this state's stack and may show the beta-campaign notice. update hands the table to
 * the DLC updater each tick. The back button switches to state 0 and resets the active campaign.
 */
package com.brarorio.pixelsoldiers.state.menu.campaign;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.reference.BetaCampaignMsgBox;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.MenuState_State;

public class MenuState_State_CampaignSelect extends MenuState_State {
    Table tableContainer;
    CampaignSelectDlcUpdater dlcUpdater;
    MenuState_State_CampaignSelect_Table table;

    public MenuState_State_CampaignSelect(MenuState menuState) {
        super(menuState);
    }

    @Override
    public void init() {
        tableContainer = new Table(Assets.skin);
        dlcUpdater = new CampaignSelectDlcUpdater();
        // The refresh is requested before the table is built, because the table's constructor
        // reads activation state for its initial button text.
        dlcUpdater.checkForOwnedCampaigns();
        table = new MenuState_State_CampaignSelect_Table(menuState);
        getStack().add(table.tableStack);
        BetaCampaignMsgBox.showIfAnyBetaCampaignsAndNotYetSeen();
    }

    @Override
    public void update(double delta) {
        dlcUpdater.update(table);
    }

    @Override
    public void render() {

    }


    @Override
    public void backButtonPressed() {
        // The active campaign is reset on leaving, so a choice made here does not carry over.
        menuState.menu_state_machine.changeState(0);
        CampaignActive.resetToFirstCampaign();
    }
}
