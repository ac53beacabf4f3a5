/*
 * Callback an option panel runs after an arrow click, given the side pressed, the panel and the
 * shared options.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.options;

import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;

public interface TableSingleOptionEvent {
    void pressed(int buttonPressed, TableSingleOption optionTable, OptionsChosen_Sandbox_Op options);
}
