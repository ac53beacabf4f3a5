/*
 * Holds one text button made with an empty caption and the shared skin from Assets.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options.tableadder

import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP

class ButtonOrLabel {
   var textButtonJP: TextButtonJP

    init {
        textButtonJP = TextButtonJP("", Assets.skin)
    }
}
