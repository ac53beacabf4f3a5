package com.brarorio.operational.ui.custommsgbox

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.assets.style.Styles
import com.brarorio.pixelsoldiers.state.message.EventJp

/**
 * Covers its parent with an invisible, clickable area. The single empty label fills and expands
 * over the whole table, so a click anywhere on it triggers the event that was passed in.
 */
class TouchOverlay(val eventJp: EventJp) : Table(Assets.skin)
{
    init
    {
        // Fill-parent sizes the table to its parent, or to the whole stage when it is added
        // straight to the stage through addToStage.
        setFillParent(true)
        add(labelOverlay()).fill().expand()
    }

    fun labelOverlay(): Label
    {
        val label = Label("", Styles.labelStyles.labelStyle)
        label.addListener(object : ClickListener()
        {
            override fun clicked(event: InputEvent, x: Float, y: Float)
            {
                eventJp.triggered()
            }
        })
        return label
    }

    fun addToStage(stage: Stage)
    {
        stage.addActor(this)
    }
}
