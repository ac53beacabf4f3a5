/*
 * Debug button that moves to the next campaign. On click it plays the click sound, sets
 * CampaignActive to the debug table's campaignNum and increases it, then makes the table rebuild
 * so the level buttons list the new campaign.
 */
package com.brarorio.pixelsoldiers.state.menu.tabledebug;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brarorio.operational.ui.buttons.OpButton;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.settings.CampaignActive;

class ButtonCampaignSwitch extends OpButton {
	private static final String text = "Campaign Switch";

	ButtonCampaignSwitch(final MenuState_State_Start_TableDebug tableDebug) {
		super(text);
		final MenuState_State_Start_TableDebug TD = tableDebug;
		addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				incrementCampaign(TD);
				TD.resetButtons();
			}
		});
	}

	private void incrementCampaign(MenuState_State_Start_TableDebug TD) {
		CampaignActive.setCampaign(TD.campaignNum);
		CampaignActive.increaseCampaign();
	}

}
