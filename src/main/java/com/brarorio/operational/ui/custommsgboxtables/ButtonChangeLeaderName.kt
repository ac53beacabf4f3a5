/*
 * Button labelled "Leader Info" that runs ButtonCheckLeaderInfoClicked for the army.
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.ui.buttons.OpButton

internal class ButtonChangeLeaderName(army: OpArmy) :
    OpButton("Leader Info", ButtonCheckLeaderInfoClicked(army))
