/*
 * A campaign with the fixed literal title "Gettysburg"; only its description goes through Strings.
 */
package com.brarorio.game.campaigns;

import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GettysburgFree extends Campaign {

	@Override
	public String getCampaignName() {
		return "Gettysburg";
	}

	@Override
	public String getCampaignDescription() {
		return Strings.GettysburgOriginalCampaignDescription();
	}

}
