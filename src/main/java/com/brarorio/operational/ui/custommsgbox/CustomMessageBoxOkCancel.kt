package com.brarorio.operational.ui.custommsgbox

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.ui.TableInfo
import com.brarorio.operational.ui.TableOp
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP
import com.brarorio.pixelsoldiers.state.message.EventJp
import com.brarorio.pixelsoldiers.xml.strings.Strings

/**
 * Builds the two-button OK and Cancel strip shown at the bottom of a custom message box.
 */
class CustomMessageBoxOkCancel : TableOp()
{
    /**
     * Starts as a no-op, so pressing OK before a caller assigns an event only plays the sound and
     * sends the close post. The field is read at click time, so it can be replaced at any point
     * after construction.
     */
    var okEvent: EventJp = EventJp { }

    init
    {
        constructTable()
    }

    /**
     * The OK cell is added first and the Cancel cell second, with no row break, so both buttons
     * sit side by side and grow to share the strip.
     */
    private fun constructTable()
    {
        addNormalHeight(okButton()).grow()
        addNormalHeight(cancelButton()).grow()
        background = Assets.parchmentPatchMsgBox
    }

    private fun okButton(): OpButton
    {
        val button = OpButton(Strings.Ok())
        button.addListener(object : ClickListener()
        {
            // The OK event runs before the CloseMsgBox post is sent, so the caller's work happens
            // while the box is still up.
            override fun clicked(event: InputEvent?, x: Float, y: Float)
            {
                TextButtonJP.playClickedSound()
                okEvent.triggered()
                SortingOffice.getInstance().sendPost(Posts.CloseMsgBox())
            }
        })
        return button
    }

    private fun cancelButton(): OpButton
    {
        val button = OpButton(Strings.Cancel())
        button.addListener(object : ClickListener()
        {
            // Cancel only plays the sound and sends the close post; the OK event is never
            // triggered from here.
            override fun clicked(event: InputEvent?, x: Float, y: Float)
            {
                TextButtonJP.playClickedSound()
                SortingOffice.getInstance().sendPost(Posts.CloseMsgBox())
            }
        })
        return button
    }

    /**
     * Always returns true, whatever tableInfo holds.
     */
    override fun isShouldShow(tableInfo: TableInfo): Boolean
    {
        return true
    }
}
