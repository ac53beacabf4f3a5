/*
 * Contract for sandbox menu tables: build produces a possibly null Table from the button events,
 * and refresh receives the sandbox menu state alongside them.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables

import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.SandboxMenuButtonEvents

interface SandboxMenuTable {
    fun build(buttonEvents: SandboxMenuButtonEvents?): Table?
    fun refresh(menuStateStateSandbox: MenuState_State_Sandbox?, buttonEvents: SandboxMenuButtonEvents?)
}
