/*
 * A subclass of scene2d `Stack` that adds no members, so it behaves exactly like `Stack`.
 */
package com.brarorio.pixelsoldiers.state.menu

import com.badlogic.gdx.scenes.scene2d.ui.Stack

class StackJp : Stack()
