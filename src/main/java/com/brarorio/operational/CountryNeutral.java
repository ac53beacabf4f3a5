/*
 * A country fixed to the reserved neutral id, named Neutral.
 */
package com.brarorio.operational;

public class CountryNeutral extends Country {

    public CountryNeutral(){
        setupCountry(Country.NEUTRAL, "Neutral", "Neutral");
    }
}
