/*
 * Writes the victory locations into a Preferences store and restores them from it. The star is
 * saved as one owner value plus per-country held points under
 * "<country>.VICTORY_STAR_POINTS_HELD_BY_COUNTRY". Each secondary at list index i is saved under
 * keys prefixed "i.", with its held points under "i.<country>.". Loading sets the owner on the
 * star locations already present but rebuilds the secondary list from scratch, and both directions
 * expect at least one star location in the collection.
 */
package com.brarorio.pixelsoldiers.level.victorylocation;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.List;

public class SaveLoadVictoryLocations {

    private static final String VICTORY_STAR_POINTS_HELD_BY_COUNTRY_KEY = "VICTORY_STAR_POINTS_HELD_BY_COUNTRY";
    private final VictoryLocationCollection victoryLocationCollection;

    public SaveLoadVictoryLocations(VictoryLocationCollection victoryLocationCollection){
        this.victoryLocationCollection = victoryLocationCollection;
    }

    private static final String VICTORY_SECONDARY_OWNER_KEY = "VICTORY_SECONDARY_OWNER";
    private static final String VICTORY_SECONDARY_POSITION_X_KEY = "VICTORY_SECONDARY_POSITION_X";
    private static final String VICTORY_SECONDARY_POSITION_Y_KEY = "VICTORY_SECONDARY_POSITION_Y";
    private static final String VICTORY_SECONDARY_NAME_KEY = "VICTORY_SECONDARY_NAME";
    private static final String VICTORY_SECONDARY_POINTS_KEY = "VICTORY_SECONDARY_POINTS";
    private static final String VICTORY_SECONDARY_POINTS_HELD_BY_COUNTRY_KEY = "VICTORY_SECONDARY_POINTS_HELD_BY_COUNTRY";
    /**
     * Loading probes only indices 0 to 199, so this bounds how many secondaries come back from a
     * save.
     */
    private static final int MAX_SECONDARY_VICTORY_LOCATIONS = 200;

    void saveVicLocs(Preferences prefs) {
        saveStar(prefs);
        saveSecondaries(prefs);
    }

    void loadVicLocs(Preferences prefs) {
        loadStar(prefs);
        loadSecondaries(prefs);
    }

    private static final String VICTORY_OWNER_KEY = "VICTORY_OWNER";

    private void saveStar(Preferences prefs) {
        // Only the first star location is saved; its owner comes from getStarOwner, which also
        // reads index 0, and get(0) throws if the star list is empty.
        VictoryLocation vl = victoryLocationCollection.getVictoryLocationsStar().get(0); // accesses VL star
        prefs.putInteger(VICTORY_OWNER_KEY, victoryLocationCollection.getStarOwner());
        saveCountryHeldPointsForStar(prefs, vl);
    }

    private void saveSecondaries(Preferences prefs) {
        for (int i = 0; i < victoryLocationCollection.getVictoryLocationsSecondary().size(); i++) {
            VictoryLocation vl = victoryLocationCollection.getVictoryLocationsSecondary().get(i); // accesses VL secondary

            prefs.putInteger(i + "." + VICTORY_SECONDARY_OWNER_KEY, vl.getOwner());
            prefs.putInteger(i + "." + VICTORY_SECONDARY_POSITION_X_KEY, vl.getPos().x);
            prefs.putInteger(i + "." + VICTORY_SECONDARY_POSITION_Y_KEY, vl.getPos().y);
            prefs.putString(i + "." + VICTORY_SECONDARY_NAME_KEY, vl.getName());
            prefs.putInteger(i + "." + VICTORY_SECONDARY_POINTS_KEY, vl.getPoints());
            // Countries run from 0 to the highest country id inclusive, e.g. a highest id of 5
            // writes up to six point keys per location.
            for (int j = 0; j < CountryXml.getHighestCountryId() + 1; j++) {
                String keyName = i + "." + j + "." + VICTORY_SECONDARY_POINTS_HELD_BY_COUNTRY_KEY;
                saveCountryPointsInVl(prefs, vl, j, keyName);
            }
        }
    }

    private void loadStar(Preferences prefs) {
        // Without a saved owner the star owners are left as they are; when the key is present, the
        // owner goes to every star location, while the held points below go only to the first.
        if (prefs.contains(VICTORY_OWNER_KEY)){
            setStarLocationsToOwner(prefs.getInteger(VICTORY_OWNER_KEY), victoryLocationCollection.victoryLocationsStar);
        }

        for (int countryId = 0; countryId < CountryXml.getHighestCountryId() + 1; countryId++) {
            String keyName = countryId + "." + VICTORY_STAR_POINTS_HELD_BY_COUNTRY_KEY;
            loadCountryPointsInVl(prefs, victoryLocationCollection.victoryLocationsStar.get(0),  keyName, countryId);
        }
    }

    private void loadSecondaries(Preferences prefs) {
        // Clearing first means only the saved secondaries remain, and the ones placed from the map
        // are discarded.
        victoryLocationCollection.removeSecondaryVicLocs();

        for(int i = 0; i < MAX_SECONDARY_VICTORY_LOCATIONS; i++){

            // The owner key marks an index as present; a missing index is skipped and the scan
            // continues to the end of the range.
            if (prefs.contains(i + "." + VICTORY_SECONDARY_OWNER_KEY)){
                float x = prefs.getInteger(i + "." + VICTORY_SECONDARY_POSITION_X_KEY);
                float y = prefs.getInteger(i + "." + VICTORY_SECONDARY_POSITION_Y_KEY);
                int points = prefs.getInteger(i + "." + VICTORY_SECONDARY_POINTS_KEY);
                String name =  prefs.getString(i + "." + VICTORY_SECONDARY_NAME_KEY);
                int owner = prefs.getInteger(i + "." + VICTORY_SECONDARY_OWNER_KEY);
                // Creation from a save sets the owner outright rather than only when unset.
                VictoryLocation vl = victoryLocationCollection.addNewSecondaryLocationFromSave((int)x, (int)y, points, name, owner);

                for (int countryId = 0; countryId < CountryXml.getHighestCountryId() + 1; countryId++) {
                    //parse keys
                    String keyName = i + "." + countryId + "." + VICTORY_SECONDARY_POINTS_HELD_BY_COUNTRY_KEY;
                    loadCountryPointsInVl(prefs, vl, keyName, countryId);
                }
            }
        }
    }

    private void saveCountryHeldPointsForStar(Preferences prefs, VictoryLocation vl){
        for (int j = 0; j < CountryXml.getHighestCountryId()+1; j++){
            String keyName = j + "." + VICTORY_STAR_POINTS_HELD_BY_COUNTRY_KEY;
            saveCountryPointsInVl(prefs, vl, j, keyName);
        }
    }

    private void saveCountryPointsInVl(Preferences prefs, VictoryLocation vl, int j, String keyName) {
        int pts = vl.getPtsForCountry(j);
        // Only positive point totals are written, so a country with 0 points leaves no key for
        // that location.
        if (pts > 0) {
            prefs.putInteger(keyName, pts);
        }
    }

    private void loadCountryPointsInVl(Preferences prefs, VictoryLocation vl, String keyName, int countryId) {
        // A missing key reads as 0 and is ignored, so the location keeps whatever points it
        // already had for that country.
        int pointsTemp = prefs.getInteger(keyName, 0);
        if (pointsTemp > 0){
            vl.setPtsForCountryFromSave(countryId, pointsTemp);
        }
    }

    private void setStarLocationsToOwner(int owner, List<VictoryLocation> victoryLocations){
        for(int i = 0; i < victoryLocations.size(); i++){
            VictoryLocation vm = victoryLocations.get(i);
            vm.setOwner(owner);
        }
    }
}
