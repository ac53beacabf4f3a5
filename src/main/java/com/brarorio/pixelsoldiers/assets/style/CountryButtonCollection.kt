/*
 * Holds country button styles and finds them by name.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.brarorio.pixelsoldiers.assets.AssetGetter

class CountryButtonCollection : ArrayList<CountryButton>() {

    /**
     * A linear scan returns the first exact name match, so among duplicates the earliest wins. An
     * unknown name gets element 0, and an empty collection throws IndexOutOfBoundsException.
     */
    fun getCountryButton(name: String): CountryButton{
        for(i in this){
            if (i.name.contentEquals(name)){
                return i
            }
        }

        //unknown country name, return first entry (whatever that is)
        return this[0]
    }

    private fun setupImageButtonStyle(name: String): CountryButton{
        val result = CountryButton(name)

        // For example, France reads countryButtons/France/button.up, .down and .disabled, with no
        // fallbacks.
        val s = "countryButtons/$name/button"
        result.up = AssetGetter.getDrawable("$s.up")
        result.down = AssetGetter.getDrawable("$s.down")
        result.disabled = AssetGetter.getDrawable("$s.disabled")

        return result

    }

    fun add(countryName: String){
        add(setupImageButtonStyle(countryName))
    }
}
