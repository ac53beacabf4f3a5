/*
 * Restores Leader's next-id counter from the unprefixed NEXT_LEADER_ID entry and leaves the
 * counter unchanged when the save has none.
 */
package com.brarorio.pixelsoldiers.settings.leaders;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.leadership.Leader;

class NextStaticIdFromSaveFile {

    static void setNextStaticIdFromSaveFile(Preferences leaderSave) {
        if (leaderSave.contains(Keys.NEXT_LEADER_ID_KEY)) {
            Leader.setNextStaticIdFromSaveFile(leaderSave.getInteger(Keys.NEXT_LEADER_ID_KEY));
        }
    }


}
