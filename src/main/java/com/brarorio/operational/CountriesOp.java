/*
 * Looks up campaign countries by numeric id or by people name, reading the list from the running
 * game's operational campaign once and caching it in a shared static field; a lookup that finds no
 * match returns one shared neutral country rather than null.
 */
package com.brarorio.operational;

import com.badlogic.gdx.utils.Array;
import com.brarorio.pixelsoldiers.GameJP;

public class CountriesOp {

    public static Array<Country> countries;
    /**
     * Created when the class loads; its implicit Country constructor draws a value from the shared
     * id counter before the neutral id replaces it.
     */
    private static Country countryNeutral = new CountryNeutral();

    public static Array<Country> getAllCountries(){
        if(countries == null){
            countries = GameJP.getPsGame().getOpCampaign().getCountries();
        }

        return countries;
    }

    public static Country getCountry(int countryId){
        Array<Country> countries = getAllCountries();

        for(int i = 0; i < countries.size; i++){
            Country country = countries.get(i);
            if(country.getId() == countryId){
                return country;
            }
        }
        return countryNeutral;
    }

    public static Country getCountry(String peopleName){
        Array<Country> countries = getAllCountries();

        for(int i = 0; i < countries.size; i++){
            Country country = countries.get(i);
            if(country.getPeopleName().contentEquals(peopleName)){
                return country;
            }
        }
        //If it can't find a country default to neutral country.
        return countryNeutral;
    }

}
