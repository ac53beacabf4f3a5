/*
 * Owns a level's victory locations in two lists, star and secondary, and delegates map placement
 * and save/load to two helpers built with this collection; the save/load helper reads the
 * protected lists directly. Most star queries treat the first star entry as the one star.
 * Ownership can be set on all locations or only where unset. Each call to increaseVpsForCountry
 * banks points at every location the country owns, and getVpsForCountry sums those banked points
 * across all locations. Lookups by tile or by name search stars before secondaries.
 */
package com.brarorio.pixelsoldiers.level.victorylocation;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;

import java.util.ArrayList;
import java.util.List;

public class VictoryLocationCollection {

    private final SaveLoadVictoryLocations saveLoadVictoryLocations;
    private final PlaceVictoryLocationsFromTiled placeVictoryLocationsFromTiled;

    protected List<VictoryLocation> victoryLocationsStar;
    protected List<VictoryLocation> victoryLocationsSecondary;

    public void placeVictoryLocations(MapProcessor mp) {
        placeVictoryLocationsFromTiled.placeVictoryLocations(mp);
        // Runs after placement so that a map with no star location is reported; the message's OK
        // button sends the post that goes straight to the main menu.
        errorCheck();
    }

    private void errorCheck() {
        if (victoryLocationsStar.size() < 1){
            MsgBox m = new MsgBox("There are no victory locations with class: 'victory GOLD'");
            m.setOkButtonEvent(() ->  SortingOffice.getInstance().sendPost(new PostsBattle.GoStraightToMainMenu()));
            MsgBox.addStaticMessageBox(m);
        }

    }


    public VictoryLocationCollection(){
        // The helpers receive this before the lists exist, but they only store the reference and
        // touch the lists on later calls.
        this.saveLoadVictoryLocations = new SaveLoadVictoryLocations(this);
        this.placeVictoryLocationsFromTiled = new PlaceVictoryLocationsFromTiled(this);
        victoryLocationsStar = new ArrayList<>();
        victoryLocationsSecondary = new ArrayList<>();
    }

    public List<VictoryLocation> getVictoryLocationsStar() {
        return  (victoryLocationsStar);
    }
    public List<VictoryLocation> getVictoryLocationsSecondary() {
        return (victoryLocationsSecondary);
    }

    public void addStar(VictoryLocation victoryLocation){
        victoryLocationsStar.add(victoryLocation);
    }
    public void addSecondary(VictoryLocation victoryLocation){
        victoryLocationsSecondary.add(victoryLocation);
    }

    public int numSecondary(){
        return victoryLocationsSecondary.size();
    }



    /**
     * Overwrites the owner of every location, whereas the IfUnset variant defers to
     * setOwnerIfNotSet on each one.
     */
    public void setVictoryLocationsToOwner(int owner){
        setVictoryLocationsToOwner(victoryLocationsStar, owner);
        setVictoryLocationsToOwner(victoryLocationsSecondary, owner);
    }

    private void setVictoryLocationsToOwner(List<VictoryLocation> victoryLocations, int owner){
        for(int i = 0; i < victoryLocations.size(); i++){
            VictoryLocation vm = victoryLocations.get(i);
            vm.setOwner(owner);
        }
    }

    public void setVictoryLocationsToOwnerIfUnset(int owner){
        setVictoryLocationsToOwnerIfUnset(victoryLocationsStar, owner);
        setVictoryLocationsToOwnerIfUnset(victoryLocationsSecondary, owner);
    }

    private void setVictoryLocationsToOwnerIfUnset(List<VictoryLocation> victoryLocations, int owner){
        for(int i = 0; i < victoryLocations.size(); i++){
            VictoryLocation vm = victoryLocations.get(i);
            vm.setOwnerIfNotSet(owner);
        }
    }



    public VictoryLocation getVicLocAtPos(int x, int y){
        //Gets the victory location at the specified tilepos if there is one, else return null
        for (int i = 0; i < victoryLocationsStar.size(); i++) {
            VictoryLocation v = victoryLocationsStar.get(i);
            if (DistanceAndRelativePositions.isSamePosition(v.getPos().x, v.getPos().y, x, y)) return v;
        }

        // Stars are checked first, so if a star and a secondary share a tile, the star is
        // returned.
        for (int i = 0; i < victoryLocationsSecondary.size(); i++) {
            VictoryLocation v = victoryLocationsSecondary.get(i);
            if (DistanceAndRelativePositions.isSamePosition(v.getPos().x, v.getPos().y, x, y)) return v;
        }

        return null;
    }

    public VictoryLocation getVicLocAtPos(PointJP point){
        return getVicLocAtPos(point.x, point.y);
    }

    public boolean isPositionOfAnyVicLoc(PointJP point){
        VictoryLocation vl = getVicLocAtPos(point);
        boolean isVictoryLocation;
        isVictoryLocation = vl != null;

        return isVictoryLocation;
    }

    public PointJP getStarPos() {
        // An empty star list yields (0,0) here, whereas isStarOwner and getStarOwner call get(0)
        // and throw on an empty list.
        if (victoryLocationsStar.size() < 1) return new PointJP(0,0);
        return victoryLocationsStar.get(0).getPos();
    }

    public boolean isStarOwner(int country){
        return country == victoryLocationsStar.get(0).getOwner();
    }


    public void removeSecondaryVicLocs() {
        victoryLocationsSecondary.clear();
    }

    /**
     * Unlike map placement, which goes through setOwnerIfNotSet, the saved owner is applied
     * outright.
     */
    public VictoryLocation addNewSecondaryLocationFromSave(int posX, int posY, int points, String name, int owner){
        VictoryLocation vl = new VictoryLocation(new PointJP(posX, posY), points, name);
        vl.setOwner(owner);
        getVictoryLocationsSecondary().add(vl);
        return vl;
    }

    public int getStarOwner() {
        return victoryLocationsStar.get(0).getOwner();
    }

    /**
     * Counts secondary locations only; a star owned by the country adds nothing.
     */
    public int getNumDiamondsOwnedByCountry(int country){
        int numDiamonds = 0;
        for (int i = 0; i < this.victoryLocationsSecondary.size(); i++) {
            VictoryLocation vl = this.victoryLocationsSecondary.get(i);
            if (vl.getOwner() == country){
                numDiamonds += 1;
            }
        }

        return numDiamonds;
    }

    public void loadVicLocs(Preferences prefs) {
        saveLoadVictoryLocations.loadVicLocs(prefs);
    }

    public void saveVicLocs(Preferences prefs){
        saveLoadVictoryLocations.saveVicLocs(prefs);
    }

    public void increaseVpsForCountry(int countryId){
        increasePtsHeldForCountryForEachVicLocInVicLocList(this.victoryLocationsSecondary, countryId);
        increasePtsHeldForCountryForEachVicLocInVicLocList(this.victoryLocationsStar, countryId);
    }

    /**
     * Only locations the country currently owns gain points, and the points are banked per
     * location per country.
     */
    private void increasePtsHeldForCountryForEachVicLocInVicLocList(List<VictoryLocation> victoryLocationList, int countryId){
        for (int i = 0; i < victoryLocationList.size(); i++) {
            VictoryLocation vl = victoryLocationList.get(i);
            if (vl.getOwner() == countryId){
                vl.increasePtsForCountry(countryId);
            }
        }
    }

    /**
     * Sums the country's banked points over every location, including ones it no longer owns, so
     * points earned at a lost location still count.
     */
    public int getVpsForCountry(int countryId){
        int vps = 0;
        vps += getPtsHeldForCountryForEachVicLocInVicLocList(this.victoryLocationsSecondary, countryId);
        vps += getPtsHeldForCountryForEachVicLocInVicLocList(this.victoryLocationsStar, countryId);
        return vps;
    }

    private int getPtsHeldForCountryForEachVicLocInVicLocList(List<VictoryLocation> victoryLocationList, int countryId){
        int vps = 0;
        for (int i = 0; i < victoryLocationList.size(); i++) {
            VictoryLocation vl = victoryLocationList.get(i);
            vps += vl.getPtsForCountry(countryId);
        }

        return vps;
    }

    /**
     * Delegates to the team found by id, which computes its total from this collection.
     */
    public int getVpsForTeamId(int teamId, Level level) {
        return level.getTeams().getTeamById(teamId).getNumVps(this);
    }

    /**
     * An unknown name gives false; otherwise the location's owner and the country are compared
     * with isOnSameTeam on the level's teams.
     */
    public boolean isVicLocHeldByCountryTeam(String vicLocName, int country, Level level) {
        VictoryLocation vicLoc = getVicLocFromName(vicLocName);

        if (vicLoc != null){
            return level.getTeams().isOnSameTeam(vicLoc.getOwner(), country);
        }

        return false;
    }

    /**
     * Exact name match via contentEquals, searching stars first; the first match wins, and null
     * means no match.
     */
    private VictoryLocation getVicLocFromName(String vicLocName) {
        for (int i = 0; i < victoryLocationsStar.size(); i++) {
            VictoryLocation v = victoryLocationsStar.get(i);
            if (v.getName().contentEquals(vicLocName)) return v;
        }

        for (int i = 0; i < victoryLocationsSecondary.size(); i++) {
            VictoryLocation v = victoryLocationsSecondary.get(i);
            if (v.getName().contentEquals(vicLocName)) return v;
        }

        return null;
    }
}
