/*
 * A DlcCampaign titled "Grand Campaign" with the sku "gettysburg_grand_campaign", its own info
 * message and a production status.
 */
package com.brarorio.game.campaigns;

import com.brarorio.game.campaigns.status.CampaignProductionStatus;
import com.brarorio.game.campaigns.status.CampaignProductionStatusProduction;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GettysburgGrand extends DlcCampaign {

	@Override
	public String getCampaignName() {
		return "Grand Campaign";
	}

	@Override
	public String getCampaignDescription() {
		// Shares the new-expansion text with GreatWarInvasion; this campaign's own text comes from
		// getInfoMessage.
		return Strings.NewExpansionCampaign();
	}

	public String getSku() {
		return "gettysburg_grand_campaign";
	}

	@Override
	public String getInfoMessage() {
		return Strings.campaignDescriptionGettysburgGrand();
	}

	@Override
	public CampaignProductionStatus getCampaignProductionStatus() {
		// A new status object is built on each call.
		return new CampaignProductionStatusProduction();
	}

}
