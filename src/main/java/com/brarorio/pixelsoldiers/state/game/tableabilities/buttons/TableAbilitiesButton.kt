/*
 * Base class for ability buttons that act on the currently selected unit. Each subclass supplies
 * the leadership action, icon, labels and the event to run. A subclass must call build once, and
 * the ones shown do so from init, to attach the click listener and icon. On a click, if the button
 * is enabled and a unit is selected, it plays a sound and triggers the subclass event built for
 * that unit. The label shows either the top string plus the action's leadership point cost, or the
 * top and bottom strings.
 */
package com.brarorio.pixelsoldiers.state.game.tableabilities.buttons

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.assets.style.Styles
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints.LEADERSHIP_ACTION
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.state.message.EventJp
import com.brarorio.pixelsoldiers.unit.Unit

abstract class TableAbilitiesButton : TextButtonJP("", Styles.textButtonStyles.textButtonStyle) {
    /**
     * build calls the abstract buttonImage, so a subclass must call it only after the fields that
     * method needs are set.
     */
    fun build(gameState: GameState) {
        addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                if (!isDisabled) {
                    Assets.playSound(Assets.clickSound)
                    // The selected unit is read at click time, not in build, so the button follows
                    // whatever unit is selected when it is pressed.
                    val unit = gameState.gameWorld.unitSelectionLogic.selectedUnit
                    if (unit != null) {
                        // A new event is made for that unit on every click and triggered at once.
                        eventJp(unit).triggered()
                    }
                }
            }
        })
        setImage(buttonImage())
    }

    fun getLpCos(leaderShipPoints: LeaderShipPoints, action: LEADERSHIP_ACTION, unit: Unit): Int {
        return leaderShipPoints.lpCostFromUnitAction(unit, action)
    }

    /**
     * The cost comes from the subclass's leadershipAction. For example, a top label T and a cost
     * of 3 give T, a blank line, then "3 LP".
     */
    fun setLpButtonText(leaderShipPoints: LeaderShipPoints, unit: Unit) {
        val lpCost = getLpCos(leaderShipPoints, leadershipAction(), unit)
        setText(topButtonLabelString() + "\n\n" + lpCost + " LP")
    }

    /**
     * trimIndent strips the shared leading spaces and the first and last blank lines, leaving the
     * top label, an empty line and the bottom label.
     */
    fun setLpButtonTextNoLp() {
        setText("""
     ${topButtonLabelString()}
     
     ${bottomLabelString()}
     """.trimIndent())
    }

    abstract fun leadershipAction(): LEADERSHIP_ACTION
    abstract fun buttonImage(): ImageActorJp
    abstract fun topButtonLabelString(): String?
    abstract fun bottomLabelString(): String?
    abstract fun eventJp(selectedUnit: Unit): EventJp
}
