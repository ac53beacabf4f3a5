/*
 * Shared size constants, 180 and 75, for option-menu buttons.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options.tableadder

const val OPTION_BUTTONS_W = 180f
const val OPTION_BUTTONS_H = 75f
