/*
 * Chooses at most one tutorial to show at the start of a turn. It walks the tutorials in database
 * index order. Keys with a map or turn condition are checked against the game state, and any other
 * key is shown if unread. The first tutorial that actually opens ends the walk. Because opening a
 * tutorial marks it as read, calling the walk again picks the next eligible one. TutorialTriggers
 * repeats the walk up to MAX_TRIGGERS_PER_TURN_START times.
 */
package com.brarorio.pixelsoldiers.reference.tutorials;

import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.TutorialXml;

import java.util.List;

/*
This class allows tutorials to be reaccessed for checks at start of turn
 */
class TurnStartTriggers {

    static final int MAX_TRIGGERS_PER_TURN_START = 3; // increase to allow more tutorials in one turn start

    /**
     * Stops at the first key whose trigger returns true. Tutorials already read return false, so
     * they are skipped, not counted.
     */
    static void triggerNextUnreadHumanStartOfTurnTutorial(GameState gameState) {

        int numTutorials = TutorialXml.getNumTutorials();

        for (int i = 0; i < numTutorials; i++) {
            TutorialXml tutorial = TutorialXml.getTutorialFromIndex(i);

            if (triggerStartOfTurnKey(gameState, tutorial.getKey())) {
                return;
            }
        }
    }

    /*

    HOW TO ADD START OF TURN TUTORIAL TRIGGERS
    Create a method and trigger it in the triggerStartOfTurnKey method

     */
    private static boolean triggerStartOfTurnKey(GameState gameState, int tutorialKey) {
        // Each case returns true only if its tutorial was opened now. Keys with a condition show
        // nothing while that condition fails, so they stay unread for a later turn.
        switch (tutorialKey) {
            case TutorialKeys.TUTORIAL_REINFORCEMENTS: {
                return reinforcementsTrigger(gameState);
            }
            case TutorialKeys.TUTORIAL_SHIP: {
                return shipTrigger(gameState);
            }
            case TutorialKeys.TUTORIAL_AIR: {
                return airTrigger(gameState);
            }
            case TutorialKeys.TUTORIAL_VICTORY_LOCATION_DIAMOND:
                return victoryDiamondTrigger(gameState);
            case TutorialKeys.TUTORIAL_NIGHT:
                return nightTrigger(gameState);
            case TutorialKeys.TUTORIAL_ATTRITION:
                return attritionTrigger(gameState);
            case TutorialKeys.TUTORIAL_RAIL:
                return railTrigger(gameState);
            // Keys with no start-of-turn condition here (for example TUTORIAL_ZOOM) open
            // unconditionally while unread. Unread tutorials in general therefore come up at turn
            // start in index order.
            default:
            {
                return TutorialTriggers.triggerAndMarkAsRead(gameState, tutorialKey);
            }
        }
    }

    private static boolean attritionTrigger(GameState gameState) {
        if (gameState.gameWorld.tileHelper.isAnyAttritionTileOnMap()) {
            return TutorialTriggers.triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_ATTRITION);
        }

        return false;
    }

    private static boolean railTrigger(GameState gameState) {
        if (gameState.gameWorld.tileHelper.isAnyRailOnMap()) {
            return TutorialTriggers.triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_RAIL);
        }

        return false;
    }

    /**
     * Looks only at units of the country whose turn it is. The first such unit marked as
     * reinforcements opens the tutorial.
     */
    private static boolean reinforcementsTrigger(GameState gameState) {
        int country = gameState.gameWorld.getTurnManager().getCurrCountry();
        List<Unit> units = gameState.gameWorld.level.getUnits();

        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);

            if (unit.getCountry() == country) {
                if (unit.isReinforcements()) {
                    return TutorialTriggers.triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_REINFORCEMENTS);
                }
            }
        }

        return false;
    }

    /**
     * Any air unit belonging to the current country is enough; no other property is checked.
     */
    private static boolean airTrigger(GameState gameState) {
        int country = gameState.gameWorld.getTurnManager().getCurrCountry();
        List<Unit> units = gameState.gameWorld.level.getAirUnits();

        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);

            if (unit.getCountry() == country) {
                return TutorialTriggers.triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_AIR);
            }
        }

        return false;
    }

    /**
     * Unlike the reinforcement and air checks, this does not filter by country. A ship on either
     * side opens the tutorial.
     */
    private static boolean shipTrigger(GameState gameState) {
        List<Unit> units = gameState.gameWorld.level.getUnits();

        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);

            // main types 3 and 4 are ship types
            if (unit.getMainType() == 3 || unit.getMainType() == 4) {
                return TutorialTriggers.triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_SHIP);
            }
        }

        return false;
    }

    private static boolean nightTrigger(GameState gameState) {
        boolean isNightTurn = gameState.gameWorld.getTurnManager().isNightTurn();

        if (isNightTurn) {
            return TutorialTriggers.triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_NIGHT);
        }

        return false;
    }

    /**
     * Diamonds are the secondary victory locations; one or more on the level opens the tutorial.
     */
    private static boolean victoryDiamondTrigger(GameState gameState) {
        boolean anyDiamonds = gameState.gameWorld.level.getVictoryLocationCollection().numSecondary() > 0;

        if (anyDiamonds) {
            return TutorialTriggers.triggerAndMarkAsRead(gameState, TutorialKeys.TUTORIAL_VICTORY_LOCATION_DIAMOND);
        }

        return false;
    }
}
