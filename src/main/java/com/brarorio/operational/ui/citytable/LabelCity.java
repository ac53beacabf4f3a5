/*
 * Shows a city as centred text on up to four lines: its name and country, an optional CAPITAL CITY
 * line, its cash per turn with a pound sign, and its garrison count. A null city gives empty text.
 */
package com.brarorio.operational.ui.citytable;

import com.brarorio.operational.cities.City;
import com.brarorio.operational.ui.OpLabel;

class LabelCity extends OpLabel {

    public LabelCity(City city) {
        setAlignment(1);

        setText(getLabelText(city));
    }

    private String getLabelText(City city){
        if (city == null){
            return "";
        }

        return getNameString(city) + "\n" +
                getEconomyString(city) + "\n" +
                getGarrisonString(city);
    }

    private String getGarrisonString(City city) {
        return "Garrison: " + city.getNumGarrison();
    }

    private String getEconomyString(City city){
        return "Economy: \u00a3" + city.getCashPerTurn();
    }

    private String getNameString(City city){
        // The capital marker carries its own leading newline, so a city that is not the capital
        // gets three lines instead of four.
        String capitalText = city.isCapital() ? "\nCAPITAL CITY" : "";
        return city.getName() + " (" + city.getCountry().getCountryName() + ")" + capitalText;
    }
}
