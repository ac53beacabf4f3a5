/*
 * One country's position for a level in its campaign; -1 means unset.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

// used in LevelXml
public class OrderInCampaign {
    public int country, orderInCampaignForThisCountry;

    public OrderInCampaign(){
        country = -1;
        orderInCampaignForThisCountry = -1;
    }
}
