/*
 * Builds an image button for one country in the sandbox faction filter. A press plays the click
 * sound and sends a filter-table press post through the SortingOffice singleton. The button starts
 * disabled when the inherited two-countries check returns true for the stored player.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.unitscreen

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener
import com.brarorio.operational.post.PostsMenu
import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.assets.style.Styles

class CountryButtonForSandboxInFilterBox(private val country: Int, private val player: Int) :
    CountryButtonForSandbox() {
    public override fun getButton(): Button {
        val button: Button =
            ImageButton(Styles.getCountryButton(country))
        button.addListener(object : ChangeListener() {
            override fun changed(event: ChangeEvent?, actor: Actor?) {
                Assets.playSound(Assets.clickSound)
                buttonPressEvent()
            }
        })
        button.isDisabled = isShouldDisable(player)
        return button
    }

    /**
     * Uses the argument rather than the field; getButton passes the stored player, so both agree
     * there.
     */
    override fun isShouldDisable(player: Int): Boolean {
        return CountryButtonForSandbox.is2CountiesAndItsPlayer2(player)
    }

    override fun getCountry(): Int {
        return country
    }

    override fun getPlayer(): Int {
        return player
    }

    override fun buttonPressEvent() {
        SortingOffice.getInstance()
            .sendPost(PostsMenu.SandboxCountryButtonInsideFactionFilterTablePressed())
    }
}
