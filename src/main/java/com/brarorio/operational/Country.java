/*
 * Holds a campaign country's identity, whether a human controls it and whether it can be picked,
 * and passes enemy, friend and ally questions to its own Diplomacy object. Ids come either from
 * the caller or from a static counter starting at 1001, just above the reserved neutral id 1000.
 * Two countries count as the same when their ids match.
 */
package com.brarorio.operational;

import com.brarorio.operational.countries.Diplomacy;
import com.brarorio.operational.world.OpWorld;

public class Country {

    private String countryName;
    private int id;
    private String peopleName; //English, French, Spanish
    static int NEUTRAL = 1000;
    private boolean humanCountry = true;
    /**
     * Shared by all instances; the no-argument and name-only constructors take their id from it,
     * and every constructor except the one given an id and both names advances it.
     */
    private static int uniqueId = 1001;
    /**
     * Built with a reference back to this country before any constructor body runs, so it exists
     * even though the id is only set later by setupCountry.
     */
    private Diplomacy diplomacy = new Diplomacy(this);
    private boolean isPlayable = true;

    public Country(String countryName, String peopleName) {
        setupCountry(uniqueId, countryName, peopleName);
        uniqueId++;
    }

    public Country(){
        setupCountry(uniqueId, "", "");
        uniqueId++;
    }

    /**
     * Uses the given id but still advances the counter, so the next counter-assigned id skips a
     * value.
     */
    public Country(int countryId) {
        setupCountry(countryId, "", "");
        uniqueId++;
    }

    public Country(int countryId, String countryName, String peopleName) {
        setupCountry(countryId, countryName, peopleName);
    }

    protected void setupCountry(int id, String countryName, String peopleName){
        this.id = id;
        this.countryName = countryName;
        this.peopleName = peopleName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPeopleName(){
        return peopleName;
    }

    public int getId() {
        return id;
    }

    public void setHumanCountry(boolean humanCountry) {
        this.humanCountry = humanCountry;
    }

    public boolean isHumanCountry() {
        return humanCountry;
    }

    public boolean isNeutral() {
        if (id == NEUTRAL) {
            return true;
        }
        return false;
    }

    public boolean isCountry(Country country) {
        if (country.getId() == getId()) {
            return true;
        }
        return false;
    }

    public void setDiplomacy(Diplomacy diplomacy) {
        this.diplomacy = diplomacy;
    }

    public Diplomacy getDiplomacy() {
        return diplomacy;
    }

    public boolean isEnemy(Country country) {
        return diplomacy.isEnemy(country);
    }

    public boolean isFriendly(Country country) {
        return diplomacy.isFriendly(country);
    }

    public boolean isPlayable() {
        return isPlayable;
    }

    public void setPlayable(boolean playable) {
        isPlayable = playable;
    }

    /*
    If this is a human Country this method simply returns this.
    Otherwise it returns the first human controlled ally, or this if there is none.
    */
    public Country attemptGetHumanCountryInCountryAlliance(OpWorld world){
        // Walks the world's countries in list order, so with two human allies the one earlier in
        // that list is returned.
        if(isHumanCountry()){
            return this;
        }

        for(int i = 0; i < world.getCountries().size(); i++){
            Country otherCountry = world.getCountries().get(i);
            if(getDiplomacy().isAlly(otherCountry)){
                if(otherCountry.isHumanCountry()){
                    return otherCountry; // Return the first human country we find.
                }
            }
        }

        return this;
    }
}
