/*
 * Unlocks bought content: a verified SKU is passed to the game, while the debug method activates
 * every campaign index from 0 to the campaign count minus one.
 */
package com.brarorio.pixelsoldiers.dlc;

import com.brarorio.pixelsoldiers.GameJP;

public class UnlockPurchaseInGame {

	public void addVerifiedInAppPurchaseToGame(String sku) {
        GameJP.getPsGame().addVerifiedInAppPurchaseToGame(sku);
	}

	public void addAllInAppPurchasesToGameDEBUG() {
		for(int i = 0; i < GameJP.getPsGame().getNumCampaigns(); i++){
			CampaignsPurchased.setCampaignActivated(i);
		}
	}

}
