package com.brarorio.pixelsoldiers.leadership;

import com.brarorio.pixelsoldiers.StaticObjectStorage;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * When a leader is killed, a new leader of the same country takes command of one of its units.
 */
public class LeaderDeathAndReplace {
    private final GameState gameState;

    LeaderDeathAndReplace(GameState gameState) {
        this.gameState = gameState;
    }

    /**
     * The new leader goes to a random living unit of the dead leader's country that has no leader
     * and can take one. Nothing happens when there is no such unit.
     */
    void createReplacementLeaderAndAnnounce(Leader leaderVictim) {
        Unit unit = getRandomUnitThatCanTakeALeader(leaderVictim.getCountry());
        if (unit == null) {
            return;
        }

        LeaderCollection leaderCollection = gameState.gameWorld.level.getLeaderCollection();
        Leader newLeader = leaderCollection.createNewLeaderAtUnit(unit);
        leaderCollection.leaderAnnouncer.announceNewLeaderAtUnit(newLeader);
    }

    private Unit getRandomUnitThatCanTakeALeader(int country) {
        List<Unit> candidates = new ArrayList<>();
        List<Unit> units = gameState.gameWorld.level.getUnits();
        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);
            if (unit.getCountry() != country) {
                continue;
            }
            if (unit.isDead() || unit.isReinforcements()) {
                continue;
            }
            if (unit.isLeaderAttached()) {
                continue;
            }
            // Units of these main types never take a leader.
            if (unit.getMainType() == 5 || unit.getMainType() == 7) {
                continue;
            }
            candidates.add(unit);
        }

        if (candidates.isEmpty()) {
            return null;
        }
        return candidates.get(StaticObjectStorage.RANDOM.nextInt(candidates.size()));
    }
}
