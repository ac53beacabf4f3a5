/*
 * Posts a RefreshSandboxUnitsTable message for one team through the SortingOffice singleton,
 * carrying the filter now in force and a false flag.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.filter

import com.brarorio.operational.post.PostsMenu
import com.brarorio.operational.post.SortingOffice

class SandboxUnitsFilterRefreshEvent {

    fun trigger(team1Or2: Int, nationFilterList: NationFilterList) {
        SortingOffice.getInstance().sendPost(
            PostsMenu.RefreshSandboxUnitsTable(
                team1Or2,
                getCurrentFilter(nationFilterList),
                false
            )
        )
    }

    private fun getCurrentFilter(nationFilterList: NationFilterList): Filter {
        var currentFilter = nationFilterList.currentFilter
        // If isFilteringAllUnits is set, a new default filter replaces currentFilter; otherwise a
        // null currentFilter makes the !! below throw.
        if (nationFilterList.isFilteringAllUnits) {
            currentFilter = NationFilterList.getNewDefaultFilter()
        }
        return currentFilter!!
    }
}
