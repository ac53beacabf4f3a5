/*
 * Purchasable campaign that renames the two countries at indices 0 and 1 to "Whites" and "Reds",
 * registers button styles under those names, and remaps country info to Strings entries 2 and 3.
 * The renaming, style loading and info lookup all rely on these two indices.
 */
package com.brarorio.game.campaigns;

import com.brarorio.game.campaigns.status.CampaignProductionStatus;
import com.brarorio.game.campaigns.status.CampaignProductionStatusProduction;
import com.brarorio.pixelsoldiers.assets.style.CountryButtonCollection;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GreatWarRcw extends DlcCampaign {

	@Override
	public String getCampaignName() {
		return "Russian Civil War";
	}

	@Override
	public String getCampaignDescription() {
		return Strings.NewExpansionCampaign();
	}

	public String getSku() {
		return "russian_civil_war";
	}

	@Override
	public String getInfoMessage() {
		return Strings.campaignDescriptionGreatWarRcw();
	}

	@Override
	public CampaignProductionStatus getCampaignProductionStatus() {
		return new CampaignProductionStatusProduction();
	}

	@Override
	public void loadCampaignStyles(CountryButtonCollection countryButtonCollection) {
		//put the renamed countries' style groups in there
		countryButtonCollection.add(countryNameOverride(CountryXml.getCountryName(0)));
		countryButtonCollection.add(countryNameOverride(CountryXml.getCountryName(1)));
	}

	@Override
	public String countryNameOverride(String countryName) {
		// Any name other than country 0's becomes "Reds", including names not from country 1.
		if (countryName.contentEquals(CountryXml.getCountryName(0))) {
			return "Whites";
		} else {
			return "Reds";
		}
	}


	@Override
	public String countryInfoOverride(int i) {
		return Strings.CountryInfo(countryIntOverride(i));
	}

	/**
	 * Example: index 0 maps to 2, while 1 or any other value maps to 3.
	 */
	private int countryIntOverride(int i) {
		if (i == 0) {
			return 2;
		} else {
			return 3;
		}
	}
}
