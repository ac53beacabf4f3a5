/*
 * Decides, for one operational map object, which tiles block passing through them or stopping on
 * them. Passing is blocked only by an enemy found in the object lists gathered at construction,
 * which default to the world's armies and cities. Stopping is also blocked by any army on the tile
 * or by a city allied to the object's country. The object's own tile is never blocked for
 * stopping, and enemies standing on its victory advance tiles are ignored. When
 * isShouldOtherMapObjectsBlockMovement is false, no tile blocks at all.
 */
package com.brarorio.pixelsoldiers.logic.path.block

import com.badlogic.gdx.utils.Array
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.world.OpWorld

private const val BLOCK = true

private const val NO_BLOCK = false

class TileBlockedCheckerOp(private val mapObject: OpMapObject, val world: OpWorld, private val isShouldOtherMapObjectsBlockMovement: Boolean, vararg objectListsThatCanBlock: OpMapObjectList):
    ITileBlockedChecker {

    private val objectLists = Array<OpMapObjectList>()

    /**
     * With no lists passed, armies and cities are the default blockers; passing any lists replaces
     * both defaults, so a caller that still wants armies checked must include them.
     */
    init {
        if (objectListsThatCanBlock.isEmpty()) {
            objectLists.add(world.getArmyList())
            objectLists.add(world.cityList)
        } else {
            for (i in objectListsThatCanBlock.indices) {
                objectLists.add(objectListsThatCanBlock[i])
            }
        }
    }

    private fun isTileHasEnemy(x: Int, y: Int): Boolean {

        // If there was an enemy unit in the list, but it was on the same tile as a victory advance tile, then allow the enemy unit to be inside it, i.e. ignore its location.
        if (mapObject.victoryAdvanceTiles.isTileInList(world.getTileObject(x, y))) {
            return NO_BLOCK
        }

        // Each list decides for itself what counts as an enemy of mapObject at the tile, and the
        // first list that reports one blocks.
        if (isShouldOtherMapObjectsBlockMovement) {
            for (i in objectLists) {
                if (i.isTileHasEnemy(x, y, mapObject)) {
                    return BLOCK
                }
            }
        }

        return NO_BLOCK
    }

    override fun isTileBlockingPassThrough(x: Int, y: Int): Boolean {
        return isTileHasEnemy(x, y)
    }

    /**
     * Stopping is stricter than passing: besides enemies, any army and any allied city block, but
     * only while other objects are allowed to block.
     */
    override fun isTileBlockingFinishingOnTile(x: Int, y: Int): Boolean {

        // This check comes first so the object can always end where it already stands, even though
        // its own army would otherwise be found at that tile below.
        if (isOrigin(x, y, mapObject)) {
            return NO_BLOCK
        }

        // These two checks read the world's army and city lists directly rather than objectLists,
        // so they apply even when custom lists were passed in.
        if (world.getArmyList().isMapObjectAtTile(x, y) && isShouldOtherMapObjectsBlockMovement) {
            return BLOCK
        }

        if (world.getCityList().isAllyHere(x, y, mapObject.getCountry()) && isShouldOtherMapObjectsBlockMovement) {
            return BLOCK
        }

        return isTileHasEnemy(x, y)
    }

    private fun isOrigin(x: Int, y: Int, mapObject: OpMapObject): Boolean {
        return mapObject.getPosition().x == x && mapObject.getPosition().y == y
    }

}
