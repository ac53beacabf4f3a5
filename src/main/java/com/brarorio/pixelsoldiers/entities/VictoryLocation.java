package com.brarorio.pixelsoldiers.entities;

import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.List;

/**
 * A star or diamond on the map. It belongs to the country whose living unit last stood on it, and
 * keeps the points each country has built up by holding it.
 */
public class VictoryLocation {

    private final PointJP pos;
    private final int points;
    private final String name;
    /**
     * -1 means no owner.
     */
    private int owner = -1;
    /**
     * Indexed by country id, 0 through the highest id.
     */
    private final int[] ptsForCountry;

    public VictoryLocation(PointJP pos, int points, String name) {
        this.pos = pos;
        this.points = points;
        this.name = name;
        ptsForCountry = new int[CountryXml.getHighestCountryId() + 1];
    }

    /**
     * Every living ground unit standing on a location takes it for its country. Air units are kept
     * in another list and take nothing; reinforcements still to arrive count as dead.
     */
    public static void updateVictoryLocationOwners(Level level) {
        List<Unit> units = level.getUnits();
        updateOwners(level.getVictoryLocationCollection().getVictoryLocationsStar(), units);
        updateOwners(level.getVictoryLocationCollection().getVictoryLocationsSecondary(), units);
    }

    private static void updateOwners(List<VictoryLocation> victoryLocations, List<Unit> units) {
        for (int i = 0; i < victoryLocations.size(); i++) {
            VictoryLocation vl = victoryLocations.get(i);
            for (int j = 0; j < units.size(); j++) {
                Unit unit = units.get(j);
                if (!unit.isDead() && unit.getPosition().x == vl.pos.x && unit.getPosition().y == vl.pos.y
                        && vl.owner != unit.getCountry()) {
                    vl.setOwner(unit.getCountry());
                    // Reinforcements waiting for this location can now come in.
                    SortingOffice.getInstance().sendPost(new PostsBattle.VicLocOwnerChangedMidGame());
                }
            }
        }
    }

    public PointJP getPos() {
        return pos;
    }

    public int getPoints() {
        return points;
    }

    public String getName() {
        return name;
    }

    public int getOwner() {
        return owner;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    /**
     * Only a location with no owner yet takes the new one.
     */
    public void setOwnerIfNotSet(int owner) {
        if (this.owner == -1) {
            this.owner = owner;
        }
    }

    public int getPtsForCountry(int countryId) {
        return ptsForCountry[countryId];
    }

    /**
     * Called once for each turn the country ends holding this location.
     */
    public void increasePtsForCountry(int countryId) {
        ptsForCountry[countryId] += points;
    }

    public void setPtsForCountryFromSave(int countryId, int pts) {
        ptsForCountry[countryId] = pts;
    }
}
