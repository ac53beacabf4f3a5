/*
 * On every update, asks LeaderNameXml for a leader name with argument 0 and an empty list of names
 * to avoid, then logs the result. Init does nothing and the test never finishes, so a name is
 * logged on each update.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.xml.leader.LeaderNameXml;

import java.util.ArrayList;

public class TestXml implements GameStateTestInterface {
    @Override
    public void init(GameState gameState) {

    }

    @Override
    public void update(GameState gameState) {
        String name = LeaderNameXml.getNewLeaderNameNotOccurringInList(0, new ArrayList<String>());
        Loggy.Log(4, name);
    }

    @Override
    public boolean isFinished(GameState gameState) {
        return false;
    }
}
