/*
 * Ties one nation filter, found by its index filterNum in the owning table's nationFilterList, to
 * a tick button whose tick state is read from that list. Each click builds a fresh
 * FilterTickButtonEvents for the table's team and list, handing over the shared tickList.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.filter

import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.factionselect.SandboxFactionSelectMsgBoxTableFilters
import com.brarorio.pixelsoldiers.state.message.EventJp

class FilterTickButtonNation(
    val sandboxFactionSelectMsgBoxTableFilters: SandboxFactionSelectMsgBoxTableFilters,
    val filterNum: Int,
    private val tickList: FilterTickButtonLists
) : FilterTickButton() {

    override fun isShouldBeTicked(): Boolean {
        return sandboxFactionSelectMsgBoxTableFilters.nationFilterList.isFilterActivate(
            filterNum
        )
    }

    override fun getTickButtonEvent(): EventJp {
        return EventJp {
            // The button's checked state after the click decides whether filterNum is activated or
            // deactivated.
            if (opButton.isChecked()) {
                FilterTickButtonEvents(
                    sandboxFactionSelectMsgBoxTableFilters.team1Or2,
                    sandboxFactionSelectMsgBoxTableFilters.nationFilterList
                ).buttonClickEventActivate(filterNum, tickList)
            } else {
                FilterTickButtonEvents(
                    sandboxFactionSelectMsgBoxTableFilters.team1Or2,
                    sandboxFactionSelectMsgBoxTableFilters.nationFilterList
                ).buttonClickEventDeactivate(filterNum, tickList)
            }
        }
    }
}
