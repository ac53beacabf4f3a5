/*
 * Drives the select-all tick button: once clicked, its checked state picks between the
 * activate-all and deactivate-all handlers of a fresh FilterTickButtonEvents, built for the owning
 * table's team and nationFilterList and given the shared tickList.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.filter

import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.factionselect.SandboxFactionSelectMsgBoxTableFilters
import com.brarorio.pixelsoldiers.state.message.EventJp

class FilterTickButtonSelectAll(
    private val sandboxFactionSelectMsgBoxTableFilters: SandboxFactionSelectMsgBoxTableFilters,
    private val tickList: FilterTickButtonLists
) : FilterTickButton() {

    override fun getTickButtonEvent(): EventJp {
        return EventJp {
            if (opButton.isChecked()) {
                FilterTickButtonEvents(
                    sandboxFactionSelectMsgBoxTableFilters.team1Or2,
                    sandboxFactionSelectMsgBoxTableFilters.nationFilterList
                ).buttonClickEventActivateAll(tickList)
            } else {
                FilterTickButtonEvents(
                    sandboxFactionSelectMsgBoxTableFilters.team1Or2,
                    sandboxFactionSelectMsgBoxTableFilters.nationFilterList
                ).buttonClickEventDeactivateAll(tickList)
            }
        }
    }

    /**
     * Returns false whatever the filter state, unlike the nation buttons, which read theirs from
     * nationFilterList.
     */
    override fun isShouldBeTicked(): Boolean {
        return false
    }
}
