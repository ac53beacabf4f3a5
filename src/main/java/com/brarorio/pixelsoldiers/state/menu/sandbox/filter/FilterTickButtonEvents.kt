/*
 * Reacts to clicks on sandbox filter tick buttons for one team by changing which nation filters
 * are active, re-syncing the tick boxes and refreshing that team's units. Each handler keeps the
 * same order. It updates the active flags in NationFilterList first, then sets ticks from that
 * state, then fires SandboxUnitsFilterRefreshEvent with the team and list.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.filter

class FilterTickButtonEvents(private val team1Or2: Int, private val nationFilterList: NationFilterList) {

    fun buttonClickEventActivate(filterNum: Int, tickLists: FilterTickButtonLists) {
        // When isOnlyThisFilterTicked reports true, every filter is switched off first, so the
        // clicked filter becomes the only active one; otherwise it joins the filters already
        // active.
        if (tickLists.isOnlyThisFilterTicked(filterNum)) {
            deactivateAll()
        }
        nationFilterList.setToFilterActive(filterNum)
        refreshTicksDependingOnCurrentTableStatus(tickLists)
        refreshSandbox()
    }

    fun buttonClickEventDeactivate(filterNum: Int, tickLists: FilterTickButtonLists) {
        nationFilterList.setToFilterDeactivate(filterNum)
        refreshTicksDependingOnCurrentTableStatus(tickLists)
        refreshSandbox()
    }

    private fun refreshTicksDependingOnCurrentTableStatus(tickLists: FilterTickButtonLists) {
        tickLists.refreshTicksDependingOnCurrentTableStatus()
    }

    /**
     * Clearing all ticks still activates every filter, leaving all filters active rather than
     * none.
     */
    fun buttonClickEventDeactivateAll(tickLists: FilterTickButtonLists) {
        activateAll()
        tickLists.uncheckAll()
        refreshSandbox()
    }

    fun buttonClickEventActivateAll(tickLists: FilterTickButtonLists) {
        activateAll()
        tickLists.checkAll()
        refreshSandbox()
    }

    private fun activateAll() {
        val size: Int = nationFilterList.list.size
        for (i in 0 until size) {
            nationFilterList.setToFilterActive(i)
        }
    }

    private fun deactivateAll() {
        val size: Int = nationFilterList.list.size
        for (i in 0 until size) {
            nationFilterList.setToFilterDeactivate(i)
        }
    }

    /**
     * Only filters tied to the country stay active and all others are switched off. For example,
     * with filters for countries 0, 1, 0 and country 0, filters 0 and 2 end active.
     */
    fun turnAllFiltersForAssociatedMasterCountryOn(tickLists: FilterTickButtonLists, associatedCountry: Int) {
        val size: Int = nationFilterList.list.size
        for (i in 0 until size) {
            if (nationFilterList.list[i].isFilterAssociatedWithCountry(associatedCountry)) {
                nationFilterList.setToFilterActive(i)
            } else {
                nationFilterList.setToFilterDeactivate(i)
            }
        }
        tickLists.tickActiveFilteredNations(nationFilterList)
        refreshTicksDependingOnCurrentTableStatus(tickLists)
        refreshSandbox()
    }

    /**
     * Switches off just this country's filters and leaves the others as they are.
     */
    fun turnAllFiltersForAssociatedMasterCountryOff(tickLists: FilterTickButtonLists, associatedCountry: Int) {
        val size: Int = nationFilterList.list.size
        for (i in 0 until size) {
            if (nationFilterList.list[i].isFilterAssociatedWithCountry(associatedCountry)) {
                nationFilterList.setToFilterDeactivate(i)
            }
        }
        tickLists.tickActiveFilteredNations(nationFilterList)
        refreshTicksDependingOnCurrentTableStatus(tickLists)
        refreshSandbox()
    }

    private fun refreshSandbox() {
        SandboxUnitsFilterRefreshEvent().trigger(team1Or2, nationFilterList)
    }
}
