/*
 * Sets the two team colours on a LevelXml from a special string. Each key present has its value
 * taken out by LevelXmlSpecialExceptions.getInfo and mapped to a colour for that team.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

import com.badlogic.gdx.graphics.Color;
import com.brarorio.pixelsoldiers.reference.colour.Colour;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

class SpecialTeamColour implements Specials{

    private static final String identifier0  = "TeamColour0=";
    private static final String identifier1  = "TeamColour1=";

    @Override
    public void adaptLevelXml(LevelXml levelXml, String string){
        // The two keys are checked independently, so one string may set either team colour, both
        // or neither.
        if (string.contains(identifier0)){
            String teamColour0String = LevelXmlSpecialExceptions.getInfo(identifier0, string);
            levelXml.setTeamColour0(getColor(teamColour0String, 0));
        }

        if (string.contains(identifier1)){
            String teamColour1String = LevelXmlSpecialExceptions.getInfo(identifier1, string);
            levelXml.setTeamColour1(getColor(teamColour1String, 1));
        }
    }

    /**
     * Starts from the country colour for the index and replaces it only on an exact,
     * case-sensitive match of RED, BLUE or GREY; "GREEN" or "red" keeps the country colour.
     */
    private Color getColor(String s, int countryIndex){
        Color colour = CountryXml.getCountryColour(countryIndex);
        if (s.contentEquals("RED")) colour = Colour.COLOR_RED_BRITISH;
        if (s.contentEquals("BLUE")) colour = Colour.COLOR_BLUE_UNION;

        if (s.contentEquals("GREY")) colour = Colour.COLOR_GREY_CONFED;
        return colour;
    }
}
