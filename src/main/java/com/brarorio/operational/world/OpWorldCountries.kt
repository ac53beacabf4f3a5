package com.brarorio.operational.world

import com.brarorio.operational.Country

class OpWorldCountries() {
    var playerCountryId: Int = 0
    var countriesList: ArrayList<Country> = ArrayList()

    /**
     * If the country isn't already in the list and isn't neutral, it sets it's 'is human' based on
     * the current player country, then adds it to the countries list
     */
    fun addCountryToWorld(country: Country) {
        // Duplicates are matched by id, so a second country with an existing id is ignored.
        if(isCountryInList(country)) return
        // Neutral countries never enter the turn order.
        if(country.isNeutral()) return
        country.setHumanCountry(country.id == playerCountryId)
        countriesList.add(country)
    }

    /**
     * Re-flags every listed country so only the one matching the id is human.
     */
    fun setCurrentPlayerCountry(playerCountry: Int) {
        playerCountryId = playerCountry
        for (country in countriesList) {
            if(country.id == playerCountryId)
                country.setHumanCountry(true)
            else
                country.setHumanCountry(false)
        }
    }

    /**
     * Pass in the countries in order of how they will take their turns
     */
    fun setCountriesInOrder(vararg countriesInOrder: Country) {
        removeCountries()
        for (country in countriesInOrder) {
            addCountryToWorld(country)
        }
    }

    fun removeCountries(){
        countriesList.clear()
    }

    private fun isCountryInList(country: Country): Boolean {
        val length = countriesList.size
        for (i in 0 until length) {
            if(countriesList[i].id == country.id) return true
        }
        return false
    }

    fun getTurnOrderForThisCountry(countryId: Int): Int {
        val length = countriesList.size
        for(i in 0 until length) {
            if(countryId == countriesList[i].id) return i
        }
        // An unknown id returns 0, the same as the first country in turn order.
        return 0
    }

    fun getCountryIdThatIsNotPlayer(): Int {
        for(i in countriesList) {
            if(playerCountryId != i.id) return i.id
        }
        // With no other country listed, falls back to 1 if the player is 0, else 0.
        if(playerCountryId == 0) return 1
        return 0
    }


}
