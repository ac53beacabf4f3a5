/*
 * Creates NationFilterList instances, either empty or filled from a FilterArrayList via
 * setUnitNationFilterList; @JvmStatic exposes both overloads as static methods to Java callers.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.filter

import kotlin.jvm.JvmStatic

class NationFilterListFactory {

    companion object {

        @JvmStatic
        fun getNewNationFilterList(filterArrayList: FilterArrayList): NationFilterList {
            val nationFilterList = NationFilterList()
            nationFilterList.setUnitNationFilterList(filterArrayList)
            return nationFilterList
        }

        @JvmStatic
        fun getNewNationFilterList(): NationFilterList {
            return NationFilterList()
        }
    }
}
