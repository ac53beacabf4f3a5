/*
 * Free campaign whose name and description both come from Strings; every other behaviour is the
 * Campaign default.
 */
package com.brarorio.game.campaigns;

import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GreatWarFree extends Campaign {

	@Override
	public String getCampaignName() {
		return Strings.TgwOriginalCampaignName();
	}

	@Override
	public String getCampaignDescription() {
		return Strings.TgwOriginalCampaignDescription();
	}

}
