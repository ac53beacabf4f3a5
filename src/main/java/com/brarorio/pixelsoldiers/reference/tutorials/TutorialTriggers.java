/*
 * Decides when gameplay events open a tutorial. Each opened tutorial is marked read and saved, so
 * each shows at most once. Unit selection opens at most one tutorial, chosen by a fixed priority.
 * The start of a turn tries up to three.
 */
package com.brarorio.pixelsoldiers.reference.tutorials;

import com.brarorio.pixelsoldiers.settings.SettingsTutorialsRead;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.TutorialXml;

public class TutorialTriggers {

    /**
     * Returns true only when an unread tutorial with this key exists and was opened. Saving right
     * away keeps it read even if the game exits before the next save.
     */
    public static boolean triggerAndMarkAsRead(GameState gameState, int key) {
        if (SettingsTutorialsRead.isUnread(key)) {
            TutorialXml tutorialXml = TutorialXml.getTutorialFromKey(key);

            if (tutorialXml != null) {
                TutorialLogic.openTutorialFromTrigger(tutorialXml, gameState);
                SettingsTutorialsRead.setRead(key);
                SettingsTutorialsRead.save();
                return true;
            }
        }

        return false;
    }

    /**
     * Checks run in priority order: ship, leadership, leader move, infantry weapon, skirmisher,
     * artillery, trench. The first one that opens ends the method, so later ones wait for another
     * selection.
     */
    public static void newUnitSelectedByPlayerTrigger(GameState gameState, Unit unit) {
        if (unit == null) {
            return;
        }
        int type = unit.getMainType();

        // main types 3 and 4 are ship types
        if (type == 3 || type == 4) {
            if (triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_SHIP)) {
                return;
            }
        }

        if (unit.isLeaderAttached()) {
            if (triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_LEADERSHIP)) {
                return;
            }

            if (triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_LEADER_MOVE)) {
                return;
            }
        }

        if (type == 0) { // infantry
            if (triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_INF_WEAPON)) {
                return;
            }

            // Tested only once the infantry weapon tutorial has been read, since opening that one
            // returns first.
            if (unit.getFormation() == 1) { // skirmisher formation
                if (triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_SKIRMISHER)) {
                    return;
                }
            }
        }
        if (type == 2) { // artillery
            if (triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_ARTILLERY_TYPES)) {
                return;
            }
        }

        if (gameState.gameWorld.tileHelper.isTrenchHere(unit.getPosition().x, unit.getPosition().y)) {
            if (triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_TRENCH)) {
                return;
            }
        }

    }

    /**
     * Each pass opens the next eligible unread tutorial. Once the first opens, the mode is 9, so
     * the next two are queued and shown after it closes.
     */
    public static void startOfTurnTrigger(GameState gameState) {
        for (int i = 0; i < TurnStartTriggers.MAX_TRIGGERS_PER_TURN_START; i++) {
            TurnStartTriggers.triggerNextUnreadHumanStartOfTurnTutorial(gameState);
        }
    }
}
