/*
 * Collects the level order of every country for one campaign level into a list indexed by country
 * number, which CampaignOrder then indexes by country type.
 */
package com.brarorio.pixelsoldiers.level.order;

import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;

import java.util.ArrayList;
import java.util.List;

public class CampaignOrderBuilder {

    // one level order per country
    private List<String[]> CAMPAIGN_ORDER = new ArrayList<String[]>();


    public CampaignOrderBuilder() {
        super();
    }

    /**
     * Appends to the existing list, so a second call on the same builder adds another full set
     * after the first. CampaignOrder avoids this by using a fresh builder each time.
     */
    public void build(int campaignLevel) {
        int numCountries = CountryXml.getNumCountries();
        for (int i=0; i< numCountries; i++) {
            CAMPAIGN_ORDER.add(LevelXmlCollection.getCampaignOrder(campaignLevel, i));
        }
    }

    public List<String[]> getOrder() {
        return CAMPAIGN_ORDER;
    }

}
