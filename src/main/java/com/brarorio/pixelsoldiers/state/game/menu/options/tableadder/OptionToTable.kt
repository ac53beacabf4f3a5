/*
 * Adds one menu option to a table: a left-aligned caption taken from the option's label text, then
 * one of two widget layouts padded on the right. The first layout is a single clickable widget.
 * The second is a nested table with a left arrow, a center label and a right arrow. Clicks are
 * passed to the option's events by index: 0 for the single widget, 1 for the right arrow and 2 for
 * the left arrow. The option widgets in this package add the caption first and the widget second.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options.tableadder

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.brarorio.operational.ui.OpLabel
import com.brarorio.operational.ui.TableOp
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.operational.ui.buttons.size.OpButtonSize
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOption

class OptionToTable {

    fun addLeftLabelToTable(table: TableOp, gameMenuOption: GameMenuOption) {
        var labelText: String = gameMenuOption.labelText
        // Expand and fill let the caption take the spare width, with 15 units of padding on its
        // left.
        table.addOp(OpLabel(labelText,true)).left().expand().fill().padLeft(15f)
    }

    fun addSingleWidgetToTable(table: TableOp, gameMenuOption: GameMenuOption, widget: Actor, opButtonSize: OpButtonSize) {
        widget.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                // Index 0 is the only event the single-widget layout uses, and every click
                // triggers it.
                gameMenuOption.getEvent(0).triggered()
            }
        })
        // The caller's size is applied to the widget, so each option type chooses its own widget
        // size.
        table.addOp(widget, opButtonSize).padRight(20f).right()
    }

    fun addLeftRightSelectWidgetToTable(table: TableOp, gameMenuOption: GameMenuOption, centerLabel: Label, opButtonSize: OpButtonSize) {
        table.addOp(buildLeftRightWidgetTable(centerLabel, gameMenuOption, opButtonSize)).padRight(20f).right()
    }

    /**
     * Returns a fresh nested table on each call, with the left button, the center label and the
     * right button in that order.
     */
    private fun buildLeftRightWidgetTable(centerLabel: Label, gameMenuOption: GameMenuOption, opButtonSize: OpButtonSize): Table {
        val op = TableOp(Assets.skin)

        val leftButton = OpButton("<")
        val rightButton = OpButton(">")

        leftButton.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                // The left arrow uses index 2 and the right arrow uses index 1, so neither arrow
                // shares event 0 with the single-widget layout.
                gameMenuOption.getEvent(2).triggered()
            }
        })

        rightButton.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                gameMenuOption.getEvent(1).triggered()
            }
        })
        op.addOp(leftButton, opButtonSize)
        // The center label always uses the normal size, whatever size is passed in for the arrows.
        op.addOp(centerLabel, OpButtonSize.opButtonSizeNormal)
        op.addOp(rightButton, opButtonSize)
        return op
    }
}
