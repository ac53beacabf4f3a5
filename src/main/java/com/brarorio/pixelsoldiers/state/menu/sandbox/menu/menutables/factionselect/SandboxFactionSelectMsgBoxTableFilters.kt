/*
 * Builds the scrollable filter panel of the faction-select dialog for one team. It shows a title
 * naming the player, then a select-all row and, when the game XML enables it, one master-country
 * row per country, then one row per entry of nationFilterList. Each row pairs a flag and a label
 * with a tick button. Every tick button is registered in the shared tickLists. Once all rows
 * exist, ticks are synced and click events attached, and the master-country activation then runs
 * for the dialog's country.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.factionselect

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.utils.Align
import com.brarorio.operational.ui.OpLabel
import com.brarorio.operational.ui.ScrollPaneJp
import com.brarorio.operational.ui.TableOp
import com.brarorio.operational.ui.buttons.size.OpButtonSize
import com.brarorio.pixelsoldiers.assets.style.Styles
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox
import com.brarorio.pixelsoldiers.state.menu.sandbox.box.SandboxUnitBoxFlag
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.FilterTickButton
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.FilterTickButtonEvents
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.FilterTickButtonLists
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.FilterTickButtonMasterCountry
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.FilterTickButtonNation
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.FilterTickButtonSelectAll
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.NationFilterList
import com.brarorio.pixelsoldiers.xml.country.CountryXml
import com.brarorio.pixelsoldiers.xml.game.GameXml
import com.brarorio.pixelsoldiers.xml.strings.Strings
import java.util.Objects

/*
Displays all the filters with a tick button for each.
 */
class SandboxFactionSelectMsgBoxTableFilters(
    val sandbox: MenuState_State_Sandbox,
    val country: Int,
    val team1Or2: Int,
    val nationFilterList: NationFilterList
) : TableOp() {
    /**
     * Registry of every tick button built here, kept in special and nation groups; each button
     * also holds it so its click handler can reach the others.
     */
    private val tickLists: FilterTickButtonLists

    init {
        // Assigned before the scroll pane is built, because the add methods register buttons in it
        // and would otherwise find the field uninitialized.
        tickLists = FilterTickButtonLists()
        val label = OpLabel(title(), true)
        label.setAlignment(Align.center)
        addOp(label).grow()
        row()
        addOp(scrollPaneTable()).grow()
        // Must follow scrollPaneTable so that all buttons already sit in tickLists when ticks are
        // refreshed and events attached.
        setupEventsOnButtons()
        FilterTickButtonEvents(team1Or2, nationFilterList).turnAllFiltersForAssociatedMasterCountryOn(
            tickLists,
            country
        )
    }

    private fun title(): String {
        // Team 1 gets the player-one title; any other value gets player two.
        return if (team1Or2 == 1) Strings.playerOne() else Strings.playerTwo()
    }

    private fun setupEventsOnButtons() {
        tickLists.refreshTicksDependingOnCurrentTableStatus()
        tickLists.addEventsToTickButtons()
    }

    private fun scrollPaneTable(): ScrollPane {
        val scrollPane = ScrollPaneJp(
            getInnerTable(),
            Styles.scrollPaneStyleNoBackGround
        )
        // Horizontal scrolling is off and vertical is on, so a long filter list scrolls only up
        // and down.
        scrollPane.setScrollingDisabled(true, false)
        return scrollPane
    }

    private fun getInnerTable(): TableOp {
        val table = TableOp()
        table.addOp(specialTable()).grow()
        // A top pad of 40 separates the special section from the per-nation rows.
        table.row().padTop(40f)
        table.addOp(countriesTable).grow()
        return table
    }

    private fun specialTable(): TableOp {
        val table = TableOp()
        addSelectAllButtonFilterToTable(table)
        if (GameXml.isSpecialShowSandboxMasterFilters()) {
            val numCountries: Int = CountryXml.getNumCountries()
            // One master-country row per country index from 0 to getNumCountries minus 1, each
            // padded 10 from the row above.
            for (i in 0 until numCountries) {
                table.row().padTop(10f)
                val countryName: String = CountryXml.getCountryName(i)
                addMasterCountryButtonFiltersToTable(table, i, countryName)
            }
        }
        return table
    }

    private val countriesTable: TableOp
        get() {
            val table = TableOp()
            // Row index i is the filter's position in nationFilterList and becomes its tick
            // button's filterNum.
            for (i in 0 until nationFilterList.getList().size) {
                var filter = nationFilterList.getList()
                    .get(i)
                // A filter with no flag sprite gets the dialog country's name as its sprite, which
                // changes the filter in the shared list.
                if (filter.isFlagSpriteEmpty()) {
                    filter.setFlagSpriteName(CountryXml.getCountryName(country))
                }
                filter = Objects.requireNonNull(filter)
                addNationFilterToTable(table, filter, i)
                table.row().padTop(10f)
            }
            return table
        }

    private fun addSelectAllButtonFilterToTable(table: TableOp) {
        table.addOp(SandboxUnitBoxFlag("").actor, OpButtonSize.opButtonSizeTiny).padRight(5f)
            .padLeft(5f)
            .left()
        table.addOp(
            OpLabel(
                Strings.SelectAll(),
                true
            )
        ).grow()
        val tickButton: FilterTickButton = FilterTickButtonSelectAll(
            this,
            tickLists
        )
        table.addOp(tickButton.opButton, OpButtonSize.opButtonSizeTiny).padRight(5f)
        // Kept in the special group, apart from the per-nation buttons.
        tickLists.addSpecial(tickButton)
    }

    /**
     * Here country is the loop index from specialTable, shadowing the dialog's own country
     * property.
     */
    private fun addMasterCountryButtonFiltersToTable(
        table: TableOp,
        country: Int,
        name: String
    ) {
        table.addOp(SandboxUnitBoxFlag(name).actor, OpButtonSize.opButtonSizeTiny).padRight(5f)
            .padLeft(5f)
            .left()
        table.addOp(OpLabel(name, true)).grow()
        val tickButton: FilterTickButton = FilterTickButtonMasterCountry(
            this,
            country,
            tickLists
        )
        table.addOp(tickButton.opButton, OpButtonSize.opButtonSizeTiny).padRight(5f)
        tickLists.addSpecial(tickButton)
    }

    private fun addNationFilterToTable(table: TableOp, filter: Filter, i: Int) {
        table.addOp(filter.newFlagActor, OpButtonSize.opButtonSizeTiny).padRight(5f).padLeft(5f)
            .left()
        table.addOp(
            OpLabel(
                filter.displayName,
                true
            )
        ).grow()

        //tick box
        val tickButton = getTickButton(i)
        table.addOp(tickButton.opButton, OpButtonSize.opButtonSizeTiny).padRight(5f)
        // Registered in the nation group, in the same order as nationFilterList.
        tickLists.addNation(tickButton)
    }

    private fun getTickButton(i: Int): FilterTickButton {
        return FilterTickButtonNation(
            sandboxFactionSelectMsgBoxTableFilters = this,
            i,
            tickLists
        )
    }
}
