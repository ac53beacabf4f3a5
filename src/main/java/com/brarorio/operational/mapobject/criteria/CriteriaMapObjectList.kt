package com.brarorio.operational.mapobject.criteria

import com.brarorio.operational.mapobject.OpMapObject

/**
 * Base for yes-or-no tests on a single map object, used to filter map object lists.
 */
abstract class CriteriaMapObjectList {
    abstract fun isMatches(mapObject: OpMapObject): Boolean
}
