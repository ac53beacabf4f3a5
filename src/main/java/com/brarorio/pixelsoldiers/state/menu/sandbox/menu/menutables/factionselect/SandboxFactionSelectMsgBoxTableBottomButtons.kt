/*
 * Builds the bottom bar of the faction-select dialog: an Ok button that closes the message box,
 * and the button for this country and team. Constructing it also posts a refresh of that team's
 * units table with the current nation filter, so the table is refreshed each time the dialog is
 * built.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.factionselect

import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.ui.TableOp
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.assets.style.Styles
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.NationFilterList
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.SandboxUnitsFilterRefreshEvent
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.unitscreen.CountryButtonForSandboxInFilterBox

class SandboxFactionSelectMsgBoxTableBottomButtons(
    country: Int,
    team1Or2: Int,
    nationFilterList: NationFilterList
) : TableOp() {
    init {
        setBackground(Assets.parchmentPatchMsgBox)
        // Set before any button is added, so both buttons' cells take the grow default.
        defaults().grow()
        addNormalSized(okButton)
        /*
		Country button
		 */
        addNormalSized(
            CountryButtonForSandboxInFilterBox(
                country,
                team1Or2
            ).button
        )
        SandboxUnitsFilterRefreshEvent().trigger(team1Or2, nationFilterList)
    }

    /**
     * A getter, so each read builds a new button; its click plays the click sound and then posts
     * CloseMsgBox.
     */
    private val okButton: TextButtonJP
        get() {
            val textButton =
                TextButtonJP(
                    "Ok",
                    Styles.textButtonStyles.getTextButtonStyleOp()
                ) {
                    TextButtonJP.playClickedSound()
                    SortingOffice.getInstance()
                        .sendPost(Posts.CloseMsgBox())
                }
            return textButton
        }
}
