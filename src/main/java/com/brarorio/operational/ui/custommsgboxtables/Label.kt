/*
 * Private label listing an army's leader names under a heading, one per line.
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.ui.OpLabel

private class Label(army: OpArmy) : OpLabel() {

    init {
        // With leaders A and B the text becomes "Leader...\nA\nB\n", ending with a newline.
        var str = "Leader...\n"

        army.leaderComponent.leaders.forEach {
            str += it.name
            str += "\n"
        }

        this.setText(str)
    }
}
