/*
 * Base for the sandbox country buttons. Subclasses build the button, handle presses and decide
 * when it is disabled, using the shared style lookup and the two-country check here.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.unitscreen;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

public abstract class CountryButtonForSandbox {

    /**
     * The filter check does not change the result, because both paths return the style for this
     * country.
     */
    protected ImageButton.ImageButtonStyle getCountryImageButtonStyle(int country) {
        if (Filter.isShouldShowNewFactionSelectionScreen()){
            return Styles.getCountryButton(country);
        }

        return Styles.getCountryButton(country);
    }

    /**
     * True only for player 2 when fewer than 3 countries are loaded. For example, 2 countries and
     * player 2 gives true, while 3 countries and player 2 gives false.
     */
    public static boolean is2CountiesAndItsPlayer2(int player){
        return CountryXml.getNumCountries() < 3 && player == 2;
    }

    protected abstract Button getButton();
    protected abstract void buttonPressEvent();
    protected abstract boolean isShouldDisable(int player);
    protected abstract int getCountry();
    protected abstract int getPlayer();
}
