/*
 * Resolves display text for a country. The people name comes from the level first and falls back
 * to the country registry when the level gives an empty string. The name and info go through the
 * campaign currently marked active, which may override them.
 */
package com.brarorio.pixelsoldiers.xml.country;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml;

public class CountryString {

    public static String getCountryPeopleName(int countryID, LevelXml levelXml){
        String countryPeopleName = levelXml.getDisplayNameCountryPeople(countryID);
        if(countryPeopleName.isEmpty()){
            countryPeopleName = CountryXml.getCountryPeopleName(countryID);
        }
        return countryPeopleName;
    }

    public static String getCountryNameForActiveCampaign(int countryID){
        String countryName = CountryXml.getCountryName(countryID);

        // The registry name is passed to the active campaign's override, and whatever that returns
        // is used as is.
        countryName = GameJP.getPsGame().campaignManager.getCampaign(CampaignActive.getCampaign())
                .countryNameOverride(countryName);

        return countryName;
    }

    public static String getCountryInfoForActiveCampaign(int countryID){
        return GameJP.getPsGame().campaignManager.getCampaign(CampaignActive.getCampaign())
                .countryInfoOverride(countryID);
    }

}
