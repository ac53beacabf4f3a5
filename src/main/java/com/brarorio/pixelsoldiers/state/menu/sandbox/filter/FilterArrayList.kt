/*
 * Keeps filters unique by display name, with each filter gathering one or more flag names.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.filter

class FilterArrayList : ArrayList<Filter>() {

    /**
     * An unseen display name gets a new filter with its sprite. For a known name only the flag
     * name is attached and flagSpriteName is ignored, so the first sprite stays.
     */
    fun addNewFilterOrAttachFlagNameToExistingFilterInList(displayName: String, flagName: String, flagSpriteName: String) {
        if (isFilterAlreadyInList(displayName)) {
            addFlagNameToExistingFilter(displayName, flagName)
        } else {
            this.add(Filter(displayName, flagName, flagSpriteName))
        }
    }

    private fun isFilterAlreadyInList(displayName: String): Boolean {
        for (filter in this) {
            // Matching compares string content, not identity.
            if (filter.displayName.contentEquals(displayName)) {
                return true
            }
        }
        return false
    }

    private fun addFlagNameToExistingFilter(displayName: String, flagName: String) {
        for (filter in this) {
            if (filter.displayName.contentEquals(displayName)) {
                filter.addFlagName(flagName)
            }
        }
    }

}
