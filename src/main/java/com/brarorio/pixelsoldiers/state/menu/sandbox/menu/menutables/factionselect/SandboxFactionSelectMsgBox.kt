/*
 * Wraps the faction-select table in a message box; the table is built once, at construction, from
 * the sandbox, country, team and filter list.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.factionselect

import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.NationFilterList
import com.brarorio.pixelsoldiers.state.message.MsgBox

class SandboxFactionSelectMsgBox(
    sandbox: MenuState_State_Sandbox,
    country: Int,
    team1Or2: Int,
    nationFilterList: NationFilterList
) {
    val sandboxFactionSelectMsgBoxTable: SandboxFactionSelectMsgBoxTable

    init {
        sandboxFactionSelectMsgBoxTable =
            SandboxFactionSelectMsgBoxTable(sandbox, country, team1Or2, nationFilterList)
    }

    /**
     * Each read of msgBox creates a new MsgBox around the same table instance.
     */
    val msgBox: MsgBox
        get() = MsgBox(sandboxFactionSelectMsgBoxTable)
}
