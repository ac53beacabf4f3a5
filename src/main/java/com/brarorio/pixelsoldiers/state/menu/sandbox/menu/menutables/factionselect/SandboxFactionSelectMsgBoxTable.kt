/*
 * Lays out the faction-select dialog on a parchment background, with the filters panel above the
 * bottom buttons and each growing to fill its cell; both panels share the same team and
 * nationFilterList.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.factionselect

import com.brarorio.operational.ui.TableOp
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.NationFilterList

class SandboxFactionSelectMsgBoxTable(
    val sandbox: MenuState_State_Sandbox,
    val country: Int,
    val team1Or2: Int,
    val nationFilterList: NationFilterList
) : TableOp() {
    var sandboxFactionSelectMsgBoxTableFilters: SandboxFactionSelectMsgBoxTableFilters

    init {
        sandboxFactionSelectMsgBoxTableFilters = SandboxFactionSelectMsgBoxTableFilters(
            sandbox,
            country,
            team1Or2,
            nationFilterList
        )
        setBackground(Assets.parchmentPatch)
        addOp(sandboxFactionSelectMsgBoxTableFilters).grow()
        row()
        // Built after the filters panel's constructor has run its filter setup for country, so the
        // refresh posted by this panel comes after that setup.
        addOp(
            SandboxFactionSelectMsgBoxTableBottomButtons(
                country,
                team1Or2,
                nationFilterList
            )
        ).grow()
    }
}
