/*
 * Queues a box announcing the current country's reinforcements. Pressing OK notifies the
 * reinforcements tracker and centres the camera on its unit. The box goes onto MsgBox's static
 * list, where MsgBoxManager picks it up.
 */
package com.brarorio.pixelsoldiers.state.message.msgboxs

import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.state.message.MsgBox
import com.brarorio.pixelsoldiers.xml.country.CountryXml

class MsgBoxReinforcements(private val gameWorld: GameWorld) : MsgBoxes {
    override fun show() {
        val text = CountryXml.getReinforcementText(gameWorld.getTurnManager().getCurrCountry())
        val msgBox = MsgBox(text)
        msgBox.setOkButtonEvent {
            gameWorld.reinforcements.newReinforcementsMessageReceived()
            gameWorld.centreCamOnUnit(gameWorld.reinforcements.unit)
        }
        MsgBox.addStaticMessageBox(msgBox)
    }
}
