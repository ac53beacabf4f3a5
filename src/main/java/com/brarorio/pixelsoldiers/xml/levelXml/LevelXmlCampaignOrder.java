/*
 * Holds one cached campaign order: the level names for one campaign number and country.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

class LevelXmlCampaignOrder {
    int campaignNum;
    int country;
    public String[] order;

    LevelXmlCampaignOrder(String[] order, int campaignNum, int country) {
        this.order = order;
        this.campaignNum = campaignNum;
        this.country = country;
    }
}
