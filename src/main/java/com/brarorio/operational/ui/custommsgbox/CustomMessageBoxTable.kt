/*
 * Lays out a message box as a scrolling content area above a shared OK and Cancel strip.
 * Subclasses call setOkEvent and setScrollPaneTable, in either order, because the OK event is
 * looked up only when the button is clicked.
 */
package com.brarorio.operational.ui.custommsgbox

import com.badlogic.gdx.scenes.scene2d.Actor
import com.brarorio.operational.ui.ScrollPaneJp
import com.brarorio.operational.ui.TableOp
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.state.message.EventJp

open class CustomMessageBoxTable : TableOp()
{
    private val tableOkCancel = CustomMessageBoxOkCancel()

    fun setOkEvent(okEvent: EventJp)
    {
        tableOkCancel.okEvent = okEvent
    }

    fun setScrollPaneTable(table: Actor)
    {
        constructTable(table)
    }

    private fun constructTable(tableToPlaceOnScrollPane: Actor)
    {
        // Clearing first lets a later call swap in new content without stacking extra rows, while
        // the same OK and Cancel strip is reused.
        clear()
        val jpScroll = ScrollPaneJp(tableToPlaceOnScrollPane)
        jpScroll.setScrollY(0f)
        add(jpScroll)
            .grow()
        row()
        add(tableOkCancel)
            .grow()

        background = Assets.parchmentPatch
    }
}
