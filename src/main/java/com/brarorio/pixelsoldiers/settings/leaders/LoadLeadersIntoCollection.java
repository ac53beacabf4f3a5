/*
 * Contract for filling a leader collection from a save slot's leader preferences.
 */
package com.brarorio.pixelsoldiers.settings.leaders;

import com.badlogic.gdx.Preferences;

interface LoadLeadersIntoCollection {

    void loadLeadersIntoCollection(Preferences leaderSave);

}
