/*
 * Sets the two country-people display names from items holding DisplayNameCountryPeople0= or
 * DisplayNameCountryPeople1=. Each value is the text after the last occurrence of its marker, up
 * to the end of the item, and the two checks are independent.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

class SpecialDisplayNameCountry implements Specials {
    private static final String identifier0 = "DisplayNameCountryPeople0=";
    private static final String identifier1 = "DisplayNameCountryPeople1=";

    @Override
    public void adaptLevelXml(LevelXml levelXml, String exception) {
        if (exception.contains(identifier0)) {
            String info = LevelXmlSpecialExceptions.getInfo(identifier0, exception);

            levelXml.setDisplayNameCountryPeople0(info);
        }
        if (exception.contains(identifier1)) {
            String info = LevelXmlSpecialExceptions.getInfo(identifier1, exception);

            levelXml.setDisplayNameCountryPeople1(info);
        }
    }
}
