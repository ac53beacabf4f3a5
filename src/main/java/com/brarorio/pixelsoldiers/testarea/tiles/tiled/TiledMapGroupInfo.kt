/*
 * Names the Tiled group layer whose children overlay the top-level layers; with the default empty
 * name, isNameSet returns false and no group is applied.
 */
package com.brarorio.pixelsoldiers.testarea.tiles.tiled

class TiledMapGroupInfo(val groupName: String = "") {

    fun isNameSet(): Boolean {
        return groupName.isNotEmpty()
    }
}
