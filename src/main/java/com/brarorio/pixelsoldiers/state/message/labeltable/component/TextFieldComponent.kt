/*
 * Supplies the text input row for a message box. Each addTextFieldToMsgBox call builds a fresh
 * field seeded with inputBoxTextFieldText, adds it to the table across two columns, and attaches a
 * listener. On every typed key, Enter fires the box's OK-and-close event, and text over the box's
 * limit is then compacted. Call setKeyboardFocus after adding, because it targets the current
 * field.
 */
package com.brarorio.pixelsoldiers.state.message.labeltable.component

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Input
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextField
import com.brarorio.pixelsoldiers.assets.resolution.getSizeAdaptable
import com.brarorio.pixelsoldiers.assets.style.Styles
import com.brarorio.pixelsoldiers.state.message.MsgBox

class TextFieldComponent : MsgBoxTableLabelComponent {
    private val textFieldH = MsgBox.BUTTONS_H / 2
    var inputBoxTextFieldText: String = ""
    /**
     * This is a placeholder until addTextFieldToMsgBox replaces it; textFieldText and
     * setKeyboardFocus read whichever field was built last.
     */
    private var textField: TextField = TextField("", Styles.getTextFieldStyle())

    fun addTextFieldToMsgBox(table: Table, msgBox: MsgBox) {
        textField = TextField(inputBoxTextFieldText, Styles.getTextFieldStyle())
        table.add(textField).colspan(2).height(getSizeAdaptable(textFieldH)).padBottom(10f)
            .expand().fill().padLeft(20f).padRight(20f)
        setupTextFieldEvents(textField, msgBox)
    }

    private fun setupTextFieldEvents(textField: TextField, msgBox: MsgBox) {
        textField.setTextFieldListener(TextField.TextFieldListener { field, c ->
            if (Gdx.input.isKeyPressed(Input.Keys.ENTER)) {
                msgBox.okAndCloseMsgEvent.triggered()
            }
            checkInputtedTextJustMadeTooLongEvent(msgBox)
        })
    }

    private fun checkInputtedTextJustMadeTooLongEvent(msgBox: MsgBox) {
        val inputtedText = textField.getText()
        if (inputtedText.length > msgBox.maxInputBoxStringLength) {
            val compactedText = msgBox.compactInputtedText(inputtedText)
            textField.setText(compactedText)
            textField.cursorPosition = msgBox.maxInputBoxStringLength
        }
    }

    val textFieldText: String
        get() = textField.getText()

    fun setKeyboardFocus(stage: Stage) {
        textField.selectAll()
        stage.setKeyboardFocus(textField)
        Gdx.input.setOnscreenKeyboardVisible(true)
    }
}
