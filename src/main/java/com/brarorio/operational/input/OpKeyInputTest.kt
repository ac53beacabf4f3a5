/*
 * Debug input handler that wraps an OpKeyInput and passes every keyboard, touch, mouse and scroll
 * event on to it. The one exception is a Q key-down, which it handles itself by posting a request
 * to turn the selected army into a troop ship.
 */
package com.brarorio.operational.input

import com.badlogic.gdx.Input
import com.badlogic.gdx.InputProcessor
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice

/**
 * This is a temporary class for dev debugging
 * Please don't put any official code in here
 */
class OpKeyInputTest : InputProcessor {
    private val opKeyInput = OpKeyInput()

    override fun keyDown(keycode: Int): Boolean {
        // Returning true consumes Q, so OpKeyInput never sees that key-down; the matching key-up
        // is still passed on.
        if (keycode == Input.Keys.Q) {
            SortingOffice.getInstance().sendPost(Posts.PostConvertSelectedOpArmyToTroopShip())
            return true
        }

        return opKeyInput.keyDown(keycode)
    }

    override fun keyUp(keycode: Int): Boolean {
        return opKeyInput.keyUp(keycode)
    }

    override fun keyTyped(character: Char): Boolean {
        return opKeyInput.keyTyped(character)
    }

    override fun touchDown(screenX: Int, y: Int, pointer: Int, button: Int): Boolean {
        return opKeyInput.touchDown(screenX, y, pointer, button)
    }

    override fun touchUp(screenX: Int, y: Int, pointer: Int, button: Int): Boolean {
        return opKeyInput.touchUp(screenX, y, pointer, button)
    }

    /**
     * A cancelled touch goes through this class's own touchUp, so it is treated just like
     * releasing the pointer.
     */
    override fun touchCancelled(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        return touchUp(screenX, screenY, pointer, button)
    }

    override fun touchDragged(screenX: Int, screenY: Int, pointer: Int): Boolean {
        return opKeyInput.touchDragged(screenX, screenY, pointer)
    }

    override fun mouseMoved(screenX: Int, screenY: Int): Boolean {
        return opKeyInput.mouseMoved(screenX, screenY)
    }

    override fun scrolled(amountX: Float, amountY: Float): Boolean {
        return opKeyInput.scrolled(amountX, amountY)
    }


}
