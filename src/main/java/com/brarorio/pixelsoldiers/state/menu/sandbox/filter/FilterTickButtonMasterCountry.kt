/*
 * Tick button for one master country that switches that country's nation filters with a single
 * click. It shows ticked only while exactly that set of filters is active.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.filter

import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.factionselect.SandboxFactionSelectMsgBoxTableFilters
import com.brarorio.pixelsoldiers.state.message.EventJp

class FilterTickButtonMasterCountry(
        private val sandboxFactionSelectMsgBoxTableFilters: SandboxFactionSelectMsgBoxTableFilters,
        private val country: Int,
        private val tickList: FilterTickButtonLists
) : FilterTickButton() {

    // Ticked only when exactly the filters of this country are active
    override fun isShouldBeTicked(): Boolean {
        val nationFilterList = sandboxFactionSelectMsgBoxTableFilters.nationFilterList
        // While all units are being filtered, no single country is selected, so the box stays
        // unticked.
        if (nationFilterList.isFilteringAllUnits) {
            return false
        }
        val size: Int = nationFilterList.list.size
        for (j in 0 until size) {
            // Any active filter of another country, or any inactive filter of this country, breaks
            // the match.
            if (!nationFilterList.list[j].isFilterAssociatedWithCountry(country)
                    && nationFilterList.isFilterActivate(j)) {
                return false
            }
            if (nationFilterList.list[j].isFilterAssociatedWithCountry(country)
                    && !nationFilterList.isFilterActivate(j)) {
                return false
            }
        }
        return true
    }

    override fun getTickButtonEvent(): EventJp {
        return EventJp {
            // A checked box leaves only this country's filters on, while an unchecked one turns
            // just them off. Each click builds a new FilterTickButtonEvents from the table's
            // current team and list.
            if (opButton.isChecked()) {
                FilterTickButtonEvents(sandboxFactionSelectMsgBoxTableFilters.team1Or2, sandboxFactionSelectMsgBoxTableFilters.nationFilterList).turnAllFiltersForAssociatedMasterCountryOn(tickList, country)
            } else {
                FilterTickButtonEvents(sandboxFactionSelectMsgBoxTableFilters.team1Or2, sandboxFactionSelectMsgBoxTableFilters.nationFilterList).turnAllFiltersForAssociatedMasterCountryOff(tickList, country)
            }
        }
    }
}
