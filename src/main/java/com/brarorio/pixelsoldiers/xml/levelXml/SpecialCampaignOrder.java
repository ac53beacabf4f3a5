/*
 * Updates the per-country OrderInCampaign entries that
 * LevelXmlCollection.isAtOrderInCountrysCampaign reads when campaign orders are built. Any item
 * containing campaignOrder triggers a pass over all countries known to CountryXml, so one item can
 * set several countries.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

class SpecialCampaignOrder implements Specials {
    // sets each country's order from "campaignOrder<country>=<order>", keeping the existing order when none is given
    @Override
    public void adaptLevelXml(LevelXml levelXml, String exception) {
        if (exception.contains("campaignOrder")) {
            int totalCountries = CountryXml.getNumCountries();

            for (int countryCount = 0; countryCount < totalCountries; countryCount++) {
                // Entries are changed in place. A level with no entry for a country is reported
                // through GameJP.EXIT.
                OrderInCampaign orderForThisLevel = getOrderForCountryForThisLevel(levelXml, countryCount);
                orderForThisLevel.country = countryCount;
                orderForThisLevel.orderInCampaignForThisCountry = getOrderForCountry(exception, countryCount, levelXml);
            }
        }
    }

    /**
     * Tries orders from 49 down to -1 and returns the first whose "campaignOrder<country>=<order>"
     * text appears in the item.
     */
    private int getOrderForCountry(String exception, int countryCount, LevelXml levelXml) {
        int order = -1;

        int countsToCheck = 50;
        // Counting down matters: item campaignOrder1=12 also contains campaignOrder1=1, and
        // checking 12 first returns 12. Orders above 49 are never found and fall back to the
        // current value.
        for (int orderCount = countsToCheck - 1; orderCount >= order; orderCount--) {
            if (exception.contains("campaignOrder" + countryCount + "=" + orderCount)) {
                return orderCount;
            }
        }

        return getDefaultOrderForCountry(levelXml, countryCount);
    }

    /**
     * Returns the entry's current order, so an item that gives no order for this country leaves it
     * unchanged.
     */
    private int getDefaultOrderForCountry(LevelXml levelXml, int country) {
        for (int i = 0; i < levelXml.getOrder().size(); i++) {
            if (levelXml.getOrder().get(i).country == country) {
                return levelXml.getOrder().get(i).orderInCampaignForThisCountry;
            }
        }

        return -1;
    }

    private OrderInCampaign getOrderForCountryForThisLevel(LevelXml levelXml, int countryId) {
        for (int index = 0; index < levelXml.getOrderSize(); index++) {
            if (levelXml.getOrder().get(index).country == countryId) {
                return levelXml.getOrder().get(index);
            }
        }

        GameJP.EXIT("Order not found in LevelXml");
        return null;
    }
}
