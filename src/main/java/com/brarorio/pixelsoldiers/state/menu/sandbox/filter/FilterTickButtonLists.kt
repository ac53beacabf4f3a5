/*
 * Holds the filter tick buttons in three lists: special buttons, nation buttons, and all buttons
 * in the order added. Whole-table operations use tickListAll, while index-based ones use
 * tickListNation.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.filter

class FilterTickButtonLists {
    private val tickListAll: ArrayList<FilterTickButton> = ArrayList()
    private val tickListSpecial: ArrayList<FilterTickButton> = ArrayList()
    private val tickListNation: ArrayList<FilterTickButton> = ArrayList()

    fun addSpecial(tickButton: FilterTickButton) {
        tickListSpecial.add(tickButton)
        tickListAll.add(tickButton)
    }

    fun addNation(tickButton: FilterTickButton) {
        tickListNation.add(tickButton)
        tickListAll.add(tickButton)
    }

    fun uncheckAll() {
        for (button in tickListAll) {
            button.opButton.setChecked(false)
        }
    }

    fun checkAll() {
        for (button in tickListAll) {
            button.opButton.setChecked(true)
        }
    }

    /**
     * Nation buttons are indexed in step with NationFilterList, so there must be at least as many
     * nation buttons as filters. When all units are being filtered, every box is ticked.
     */
    fun tickActiveFilteredNations(nationFilterList: NationFilterList) {
        val isFilteringAllUnits: Boolean = nationFilterList.isFilteringAllUnits
        val size: Int = nationFilterList.list.size
        if (isFilteringAllUnits) {
            for (i in 0 until size) {
                tickListNation[i].opButton.setChecked(true)
            }
        } else {
            for (i in 0 until size) {
                tickListNation[i].opButton.setChecked(nationFilterList.isFilterActivate(i))
            }
        }
    }

    /**
     * Each button works out its own tick from the current filter state.
     */
    fun refreshTicksDependingOnCurrentTableStatus() {
        for (button in tickListAll) {
            button.opButton.setChecked(button.isShouldBeTicked())
        }
    }

    fun addEventsToTickButtons() {
        for (button in tickListAll) {
            button.opButton.setClickedEvent(button.getTickButtonEvent())
        }
    }

    /**
     * Also returns true when the given filter's box is unticked; it is false only if that box and
     * some other nation box are both ticked.
     */
    fun isOnlyThisFilterTicked(filterNum: Int): Boolean {
        if (tickListNation[filterNum].opButton.isChecked()) {
            for (i in tickListNation.indices) {
                if (i != filterNum) {
                    if (tickListNation[i].opButton.isChecked()) {
                        return false
                    }
                }
            }
        }
        return true
    }

}
