/*
 * Tracks one country's alliances as a list and answers relation checks. A country is friendly if
 * it is an ally or has the same id. It is an enemy only when it is not an ally and has a different
 * id. setAlly and setEnemy each update the other country's Diplomacy as well, so alliances stay
 * mutual.
 */
package com.brarorio.operational.countries;

import com.badlogic.gdx.utils.Array;
import com.brarorio.operational.Country;

public class Diplomacy{
    Country country;
    Array<Country> allies = new Array<>();
    public Diplomacy(Country country){
        this.country = country;
    }

    public boolean isFriendly(Country country){
        if(isAlly(country)) return true;
        // Countries are compared by id, so a separate Country object with the same id still counts
        // as friendly.
        if(country.getId() == this.country.getId()) return true;
        return false;
    }

    public boolean isEnemy(Country country){
        if(isAlly(country)) return false;
        if(country.getId() != this.country.getId()) return true;

        return false;
    }

    public boolean isAlly(Country country){
        for (int i = 0; i < allies.size; i++){
            if(allies.get(i).getId() == country.getId()){
                return true;
            }
        }
        return false;
    }

    public void setAlly(Country countryMakingAlly) {
        // The isAlly guard ends the mutual recursion: when the other side calls back, this country
        // is already listed, so nothing repeats.
        if(!isAlly(countryMakingAlly)){
            this.allies.add(countryMakingAlly);
            countryMakingAlly.getDiplomacy().setAlly(this.country);
        }
    }

    public void setEnemy(Country countryMakingEnemy) {
        if(isAlly(countryMakingEnemy)){
            for(int i = 0; i < allies.size; i ++){
                if(allies.get(i).getId() == countryMakingEnemy.getId()){
                    // The ally is removed before the call back, so when the other side calls
                    // setEnemy on this country, isAlly is already false and the recursion stops.
                    Country enemy = allies.removeIndex(i);
                    enemy.getDiplomacy().setEnemy(this.country);
                    // Only the first matching entry is removed; setAlly's guard keeps duplicates
                    // out of the list.
                    return;
                }
            }
        }
    }
}
