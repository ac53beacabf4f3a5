/*
 * Joins every error string recorded on a custom map into one message, headed by the map's name
 * with a blank line after it, with each error on its own line.
 */
package com.brarorio.pixelsoldiers.level.tilederrors;

import com.brarorio.pixelsoldiers.level.custommap.CustomMap;

/**
 * Builds an error message from the errors recorded in a custom map.
 */

public class LevelCheckCustomMapProperties {

    private String errorMessage = "";

    public String check(CustomMap customMap) {

        if (customMap.errors.size() != 0) {
            errorMessage = "Errors found in custom map: " + customMap.getName() + "\n\n";
            for (int i = 0; i < customMap.errors.size(); i++) {
                String error = customMap.errors.get(i);
                errorMessage = errorMessage + error + "\n";
            }

        }
        return errorMessage;
    }
}
