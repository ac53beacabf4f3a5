/*
 * Builds the multi-line victory-points summary text for a level. getString joins the header
 * strings, the points target, one line per country with its current points and one line per
 * victory location. Each per-item line starts with its own newline, so the extra newline between
 * sections leaves a blank line between them. The points label is read once per instance, when the
 * object is built.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition.helpers.victorypoints;

import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.xml.country.CountryString;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

import java.util.List;

public class VictoryConditionVpText {

    /**
     * Fetched at construction and reused for every line, so a label change after that is not
     * reflected by this instance.
     */
    String vp = Strings.VP();

    public VictoryConditionVpText() {
    }

    public String getString(Level level) {
        // The first two header strings are joined with no separator; the target line and each
        // section follow on new lines.
        return Strings.VictoryConditionVp0()
                + Strings.VictoryConditionVp1() + "\n"
                + Strings.VictoryConditionVpToWin(level.getLevelXml().getVpToWin()) + "\n"
                + getCountryPtsText(level) + "\n"
                + getVicLocListText(level);
    }

    /**
     * Secondary locations are listed before star locations, each in its collection's order.
     */
    private String getVicLocListText(Level level) {

        StringBuilder SB = new StringBuilder();

        List<VictoryLocation> secondaryVicLocs = level.getVictoryLocationCollection().getVictoryLocationsSecondary();

        for (int i = 0; i < secondaryVicLocs.size(); i++) {
            appendTextForThisVicLoc(SB, secondaryVicLocs.get(i), level);
        }

        List<VictoryLocation> primaryVicLocs = level.getVictoryLocationCollection().getVictoryLocationsStar();

        for (int i = 0; i < primaryVicLocs.size(); i++) {
            appendTextForThisVicLoc(SB, primaryVicLocs.get(i), level);
        }

        return SB.toString();

    }

    /**
     * Produces a line such as "name 3VP - owner people", with no space between the points and the
     * label, where the owner is the location's current owner country.
     */
    private void appendTextForThisVicLoc(StringBuilder SB, VictoryLocation victoryLocation, Level level) {
        String countryPeopleName = CountryString.getCountryPeopleName(victoryLocation.getOwner(), level.getLevelXml());
        SB.append("\n").append(victoryLocation.getName()).append(" ").append(victoryLocation.getPoints()).append(vp).append(" - ").append(countryPeopleName);
    }

    /**
     * One line per country in the level's country list, in list order, formatted as "people VP:
     * points"; it returns an empty string when the level has no countries.
     */
    public String getCountryPtsText(Level level) {
        StringBuilder SB = new StringBuilder();

        for (int i = 0; i < level.getListOfCountriesInLevel().size(); i++) {
            int country = level.getListOfCountriesInLevel().get(i);
            String countryName = CountryString.getCountryPeopleName(country, level.getLevelXml());
            int countryVp = getCountryVp(level, country);
            SB.append("\n").append(countryName).append(" ").append(vp).append(": ").append(countryVp);
        }

        return SB.toString();
    }

    /**
     * Totals come from the victory-location collection, so they reflect current ownership at call
     * time.
     */
    private int getCountryVp(Level level, int country) {
        return level.getVictoryLocationCollection().getVpsForCountry(country);
    }

}
