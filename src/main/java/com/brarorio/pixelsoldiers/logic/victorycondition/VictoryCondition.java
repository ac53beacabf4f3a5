/*
 * Picks a level's victory rule from an integer condition code and a turn count, builds the
 * matching VictoryConditionTypeI strategy, and wraps it in game-over tests that apply to every
 * rule. The constructor resolves the code, creates the strategy, then validates diamond counts
 * against the resolved condition. testGameOver sets a gameOver flag from debug, turn-limit,
 * units-exhausted and rule-specific checks. In non-two-player games it also hands allied victory
 * locations to the player. Text, star rendering, save/load and the winner are delegated to the
 * strategy.
 */
package com.brarorio.pixelsoldiers.logic.victorycondition;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.logic.Players;
import com.brarorio.pixelsoldiers.logic.endgame.GameOverTester;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

public class VictoryCondition {

    private VictoryConditionTypeI victoryConditionType;

    /**
     * Condition codes; setConditionType maps each of the nine to one strategy class.
     */
    public static final int STAR_LOCATION_AND_CASUALTY_POINTS = 0;
    public static final int STAR_AND_1_DIAMOND_DEFENDER_WINS_MINOR = 1;
    public static final int STAR_AND_ALL_DIAMONDS_WINS_DECISIVE = 2;
    public static final int STAR_AND_2_DIAMOND_DEFENDER_WINS_MINOR = 3;
    public static final int STAR_AND_1_DIAMOND_ATTACKER_WINS_MINOR = 4;
    public static final int FIGHT_TO_THE_DEATH = 5;
    public static final int NO_STAR_ALL_DIAMONDS_WINS = 6; // no star
    public static final int OP_CONDITION = 7; // just operational mode
    public static final int VP_CONDITION = 8; // vp only
    /**
     * Only ever set to true, so once any check in testGameOver trips it, it stays set.
     */
    private boolean gameOver = false;

    private final Level level;

    /**
     * Not final, so a loaded save can replace the value given to the constructor.
     */
    private int numTurns;

    private final GameOverTester gameOverTester;
    private final int condition;

    public VictoryCondition(Level level, int numTurns, int conditionType) {
        this.level = level;
        this.numTurns = numTurns;
        this.gameOverTester = new GameOverTester(level);
        condition = decideConditionType(conditionType);
        setConditionType();
        testVictoryConditions();
    }

    /**
     * Codes below 1 are replaced by a default chosen from the map: code 0 on a level with 3
     * diamonds becomes STAR_AND_ALL_DIAMONDS_WINS_DECISIVE, and with no diamonds it becomes
     * STAR_LOCATION_AND_CASUALTY_POINTS. Codes of 1 or more are kept unless numTurns is 99999,
     * which yields FIGHT_TO_THE_DEATH; for example, code 3 with 99999 turns becomes 5.
     */
    private int decideConditionType(int conditionType) {
        if(conditionType < 1) {
            if (level.getVictoryLocationCollection().numSecondary() > 0) {
                return STAR_AND_ALL_DIAMONDS_WINS_DECISIVE;
            } else {
                return STAR_LOCATION_AND_CASUALTY_POINTS;
            }
        } else {
            if(numTurns == 99999) {
                return FIGHT_TO_THE_DEATH;
            } else {
                return conditionType;
            }
        }

    }

    /**
     * Ends the game through GameJP.EXIT when a diamond-based rule has too few secondary locations:
     * fewer than 3 for either one-diamond rule, or fewer than 4 for the two-diamond defender rule.
     */
    private void testVictoryConditions() {
        if(condition == STAR_AND_1_DIAMOND_DEFENDER_WINS_MINOR) {
            if(level.getVictoryLocationCollection().numSecondary() < 3) {
                GameJP.EXIT("WARNING: THERE SHOULD BE AT LEAST 3 DIAMONDS IF VICTORY CONDITION == STAR_AND_1_DIAMOND_DEFENDER_WINS_MINOR");
            }
        }

        if(condition == STAR_AND_1_DIAMOND_ATTACKER_WINS_MINOR) {
            if(level.getVictoryLocationCollection().numSecondary() < 3) {
                GameJP.EXIT("WARNING: THERE SHOULD BE AT LEAST 3 DIAMONDS IF VICTORY CONDITION == STAR_AND_1_DIAMOND_ATTACKER_WINS_MINOR");
            }
        }

        if(condition == STAR_AND_2_DIAMOND_DEFENDER_WINS_MINOR) {
            if(level.getVictoryLocationCollection().numSecondary() < 4) {
                GameJP.EXIT("WARNING: THERE SHOULD BE AT LEAST 4 DIAMONDS IF VICTORY CONDITION == STAR_AND_2_DIAMOND_DEFENDER_WINS_MINOR");
            }
        }
    }

    private void setConditionType() {
        switch (condition) {
            case STAR_AND_ALL_DIAMONDS_WINS_DECISIVE:
                victoryConditionType = new VictoryConditionStarAndDiamonds();
                break;
            case STAR_LOCATION_AND_CASUALTY_POINTS:
                victoryConditionType = new VictoryConditionStarAndCasualties();
                break;
            case STAR_AND_1_DIAMOND_DEFENDER_WINS_MINOR:
                victoryConditionType = new VictoryConditionStarOrAllDiamonds();
                break;
            case STAR_AND_2_DIAMOND_DEFENDER_WINS_MINOR:
                victoryConditionType = new VictoryConditionStarAndDiamondsTwo();
                break;
            case STAR_AND_1_DIAMOND_ATTACKER_WINS_MINOR:
                victoryConditionType = new VictoryConditionStarAndDiamondsOne();
                break;
            case FIGHT_TO_THE_DEATH:
                victoryConditionType = new VictoryConditionFightToTheDeath();
                break;
            case NO_STAR_ALL_DIAMONDS_WINS:
                victoryConditionType = new VictoryConditionNoStarAllDiamonds();
                break;
            case OP_CONDITION:
                victoryConditionType = new VictoryConditionOp();
                break;
            case VP_CONDITION:
                victoryConditionType = new VictoryConditionVp();
                break;
        }
    }

    /**
     * No check short-circuits the others, so a later check can still reassign victory locations
     * after an earlier one has already ended the game.
     */
    public void testGameOver() {
        if(gameOverTester.isDebugGameOver()) {
            gameOver = true;
        }

        if(gameOverTester.isOutOfTurnsGameOver(getNumTurns())) {
            gameOver = true;
        }

        // Locations first go to the single surviving team, if there is exactly one, and allied
        // holdings are then merged into the player's country.
        if(gameOverTester.isRunOutOfUnitsGameOver()) {
            gameOver = true;

            giveVicLocationsToSideWithUnitsRemaining();
            giveAllyVicLocationsToPlayer();
        }

        if(victoryConditionType.isVictoryConditionMetForGameOver(level)) {
            gameOver = true;
            giveAllyVicLocationsToPlayer();
        }
    }

    /**
     * Does nothing when no team, or more than one team, has functional units left. Otherwise every
     * victory location goes to the first country of the surviving team.
     */
    private void giveVicLocationsToSideWithUnitsRemaining() {
        AllUnitsDead allUnitsDead = new AllUnitsDead();

        if(allUnitsDead.numTeamsWithFunctionalUnitsLeft(level) == 1) {
            int teamId = allUnitsDead.getAnyTeamIdWithAliveUnits(level);
            level.getVictoryLocationCollection().setVictoryLocationsToOwner(
                    level.getTeams().getFirstCountryInTeamIdList(teamId));
        }

    }

    /**
     * Skipped in two-player games. Otherwise each star and secondary location owned by a country
     * that is not the player's enemy, including the player's own, is set to the player's country.
     * The sandbox flag is passed on to the enemy check.
     */
    private void giveAllyVicLocationsToPlayer() {
        if(!Players.isTwoPlayerGame()) {
            for(int i = 0; i < level.getVictoryLocationCollection().getVictoryLocationsStar().size(); i++) {
                VictoryLocation victoryLocation = level.getVictoryLocationCollection().getVictoryLocationsStar().get(i);
                int owner = victoryLocation.getOwner();

                if(owner == -1) continue; // -1 is neutral owner so ignore

                if(!CountryXml.isEnemies(level.getTeams().getPlayerCountry(), owner, GameMode.getInstance().isSandbox())) {
                    victoryLocation.setOwner(level.getTeams().getPlayerCountry());
                }
            }

            for(int i = 0; i < level.getVictoryLocationCollection().getVictoryLocationsSecondary().size(); i++) {
                VictoryLocation victoryLocation = level.getVictoryLocationCollection().getVictoryLocationsSecondary().get(i);
                int owner = victoryLocation.getOwner();

                if(owner == -1) continue; // -1 is neutral owner so ignore

                if(!CountryXml.isEnemies(level.getTeams().getPlayerCountry(), owner, GameMode.getInstance().isSandbox())) {
                    victoryLocation.setOwner(level.getTeams().getPlayerCountry());
                }
            }
        }
    }

    public void setNumTurnsFromSave(int numTurns) {
        this.numTurns = numTurns;
    }

    public boolean isGameOver() {
        return gameOver;
    }

    public int getNumTurns() {
        return numTurns;
    }

    public int getCondition() {
        return condition;
    }

    public String getConditionText(boolean isDefender) {
        if(isDefender) {
            return getFormattedConditionText(victoryConditionType.getTextDefender(level));
        } else {
            return getFormattedConditionText(victoryConditionType.getTextAttacker(level));
        }

    }

    /**
     * Fills placeholders from the secondary count. With 4 diamonds, each '*' becomes 3, each '$'
     * becomes 4, and every '.' gets a newline after it.
     */
    private String getFormattedConditionText(String text) {
        int numDiamonds = level.getVictoryLocationCollection().numSecondary();

        return text.replace("*", "" + (numDiamonds - 1)).replace("$", "" + (numDiamonds)).replace(".", ".\n");
    }

    public void saveVictoryConditionTracking(Preferences prefs) {
        victoryConditionType.save(prefs);
    }

    public void loadVictoryConditionTracking(Preferences prefs) {
        victoryConditionType.load(prefs);
    }

    public boolean isShouldRenderStar() {
        return victoryConditionType.isShouldRenderStar();
    }

    /**
     * Maps the strategy's winning team id to that team's first country. An id of -1 is returned
     * unchanged.
     */
    public int getWinnerCountry() {
        int winningTeam = victoryConditionType.getWinningTeam(level);

        if(winningTeam == -1) return -1; // no winner

        return level.getTeams().getFirstCountryInTeamIdList(winningTeam);
    }
}
