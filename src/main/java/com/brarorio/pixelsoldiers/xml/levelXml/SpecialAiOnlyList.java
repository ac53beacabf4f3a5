/*
 * For items containing aiOnly=, parses the text after its last occurrence as a country number and
 * appends it to the list. Non-numeric text makes Integer.parseInt throw.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

class SpecialAiOnlyList implements Specials {
    private static final String identifier = "aiOnly=";

    @Override
    public void adaptLevelXml(LevelXml levelXml, String exception) {
        if (exception.contains(identifier)) {
            int aiOnlyCountry = Integer.parseInt((String) exception.subSequence(exception.lastIndexOf(identifier)
                + identifier.length(), exception.length()));

            levelXml.getCountriesAiOnlyList().add(aiOnlyCountry);
        }
    }
}
