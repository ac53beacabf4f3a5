/*
 * Sandbox unit-screen country button that holds a country and a player. getButton builds an
 * ImageButton styled for the country. Each change event on it plays the click sound and posts a
 * SandboxCountryButtonTopRightSandboxUnitsPressed message through the SortingOffice singleton.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.unitscreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.brarorio.operational.post.PostsMenu;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter;

public class CountryButtonForSandboxTopRight extends CountryButtonForSandbox{
    int country;
    int player;

    public CountryButtonForSandboxTopRight(int country, int player){
        this.country = country;
        this.player = player;
    }

    @Override
    protected void buttonPressEvent() {
        SortingOffice.getInstance().sendPost(new PostsMenu.SandboxCountryButtonTopRightSandboxUnitsPressed());
    }

    @Override
    protected Button getButton() {
        // Each call makes a new button with its own listener.
        ImageButton button = new ImageButton(getCountryImageButtonStyle(country));

        button.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Assets.playSound(Assets.clickSound);
                buttonPressEvent();
            }
        });

        // The disabled state is set once, when the button is built, so later changes to the filter
        // or the country count reach only buttons built afterwards.
        button.setDisabled(isShouldDisable(player));
        return button;
    }

    @Override
    protected boolean isShouldDisable(int i) {
        // When the new faction selection screen is on, the button is never disabled. Otherwise the
        // two-country check decides.
        if (Filter.isShouldShowNewFactionSelectionScreen()) {
            return false;
        } else {
            return is2CountiesAndItsPlayer2(i);
        }
    }

    @Override
    protected int getCountry() {
        return country;
    }

    @Override
    protected int getPlayer() {
        return player;
    }
}
