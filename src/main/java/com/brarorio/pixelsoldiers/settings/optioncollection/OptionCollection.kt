/*
 * Holds an ordered list of options and tracks the current one by both index and id. Construction
 * copies the options in order and then selects id 0. nextOption and previousOption step through
 * the list and wrap around at either end.
 */
package com.brarorio.pixelsoldiers.settings.optioncollection

const val DEFAULT_OPTION_ID = 0

abstract class OptionCollection(vararg options: SingleOption) {
    private val optionList: ArrayList<SingleOption> = ArrayList()
    private var curOptionIndex: Int = 0

    var curOptionId: Int = 0
        private set

    init {
        for (i in options.indices) {
            optionList.add(options[i])
        }
        forceSetCurrentOptionToDefault()
    }

    fun forceSetCurrentOptionToDefault() {
        forceSetCurrentOption(DEFAULT_OPTION_ID)
    }

    /**
     * Scans every option, so with duplicate ids the last match wins; an unknown id leaves the
     * selection unchanged.
     */
    fun forceSetCurrentOption(optionId: Int) {
        var index = 0
        for (singleOption in optionList) {
            if (singleOption.id == optionId) {
                curOptionId = optionId
                curOptionIndex = index
            }
            index++
        }
    }

    val currentOption: SingleOption
        get() = optionList[curOptionIndex]

    fun nextOption() {
        curOptionIndex++
        if (curOptionIndex >= optionList.size) {
            curOptionIndex = 0
        }
        curOptionId = optionList.get(curOptionIndex).id
    }

    fun previousOption() {
        curOptionIndex--
        if (curOptionIndex < 0) {
            curOptionIndex = optionList.size - 1
        }
        curOptionId = optionList.get(curOptionIndex).id
    }
}
