/*
 * Button labelled "Add Leader" that runs ButtonAddLeaderClicked for the given army.
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.ui.buttons.OpButton

internal class ButtonAddLeader(army: OpArmy) :
    OpButton("Add Leader", ButtonAddLeaderClicked(army))
