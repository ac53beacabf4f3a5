/*
 * Sets the display name to the text after the last DisplayName= in the item.
 * DisplayNameCountryPeople items don't contain that marker, so they are not matched.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

class SpecialDisplayName implements Specials {
    private static final String identifier = "DisplayName=";

    @Override
    public void adaptLevelXml(LevelXml levelXml, String exception) {
        if (exception.contains(identifier)) {
            String info = (String) exception.subSequence(exception.lastIndexOf(identifier) + identifier.length(), exception.length());

            levelXml.setDisplayName(info);
        }
    }
}
