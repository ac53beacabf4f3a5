/*
 * Default campaign behaviour: an empty name and description, a new production-level status on each
 * call, country info looked up by the unchanged index, names passed through unchanged, and no
 * extra button styles. Subclasses override these hooks to rename countries or remap info.
 */
package com.brarorio.game.campaigns;

import com.brarorio.game.campaigns.status.CampaignProductionStatus;
import com.brarorio.game.campaigns.status.CampaignProductionStatusProduction;
import com.brarorio.pixelsoldiers.assets.style.CountryButtonCollection;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class Campaign {
	
	public String getCampaignName() {
		return "";
	}

	public String getCampaignDescription() {
		return "";
	}

	public CampaignProductionStatus getCampaignProductionStatus() {
		return new CampaignProductionStatusProduction();
	}

	/**
	 * The index goes straight to the Strings lookup; subclasses can remap it first.
	 */
	public String countryInfoOverride(int i) {
		return Strings.CountryInfo(i);
	}

	public String countryNameOverride(String countryName) {
		return countryName;
	}

	public void loadCampaignStyles(CountryButtonCollection countryButtonCollection) {

	}
}
