/*
 * Decides which country won the battle and then grades how large the win was on a 1 to 3 scale.
 * calcWinner first works out whether the attacking country lacks the star location and counts
 * secondary victory locations held by the defender against all others. It then picks the winner
 * from the level's victory condition code, lets the debug flags replace that with the player's
 * country, and records the winner's star ownership and secondary count.
 * modifyScaleOfVictoryUsingSecondaryLocations reads only these cached fields, so it gives
 * meaningful results only after calcWinner has run.
 */
package com.brarorio.pixelsoldiers.logic.endgame.endstats;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.logic.victorycondition.VictoryCondition;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;

public class CalculateBattleWinner {

    /**
     * Country index chosen by calcWinner; it is compared against the main attacking and defending
     * countries when the victory is graded.
     */
    int winnerCountry;
    GameState gameState;
    /**
     * Total secondary locations in the level, cached by calcWinner; each one lands in exactly one
     * of the defender or attacker tallies below.
     */
    private int numVictoryLocationsSecondary;
    /**
     * Copy of whichever of the defender or attacker tally belongs to the final winner; a winner
     * that is not the defending country always gets the attacker tally.
     */
    private int numVictoryLocationsSecondaryOwnedByWinner;
    private int numVictoryLocationsSecondaryOwnedByDefender;
    private int numVictoryLocationsSecondaryOwnedByAttacker;
    /**
     * Whether the final winner, after any debug override, owns the star location.
     */
    private boolean winnerControlStar;
    /**
     * True whenever the attacking country does not own the star, so it is also true when a third
     * country or nobody holds it.
     */
    private boolean defenderControlStar;
    EndBattleStats endBattleStats;

    CalculateBattleWinner(EndBattleStats endBattleStats) {
        this.endBattleStats = endBattleStats;
        this.gameState = endBattleStats.gameState;
    }

    //how can ai can control star if attack is not ai?
    private void isDefenderControlStar() {
        defenderControlStar = !gameState.gameWorld.level.getVictoryLocationCollection().isStarOwner(getAttackingCountry());
    }

    int getAttackingCountry() {
        return gameState.gameWorld.level.getTeams().getMainAttackingCountry();
    }

    int getDefendingCountry() {
        return gameState.gameWorld.level.getTeams().getMainDefendingCountry();
    }

    /**
     * Order matters: the star flag and tallies must be filled before the victory condition is
     * read, because conditions 1, 3, 4 and 6 decide on them. The debug override comes next, and
     * the winner's star and tally are taken last so they describe the final winner.
     */
    void calcWinner() {
        isDefenderControlStar();
        numVictoryLocationsSecondary = gameState.gameWorld.level.getVictoryLocationCollection().numSecondary();
        // Counters are zeroed here so a second call does not add onto the tallies from the first.
        numVictoryLocationsSecondaryOwnedByWinner = 0;
        numVictoryLocationsSecondaryOwnedByDefender = 0;
        numVictoryLocationsSecondaryOwnedByAttacker = 0;

        for (int i = 0; i < numVictoryLocationsSecondary; i++) {
            if (gameState.gameWorld.level.getVictoryLocationCollection().getVictoryLocationsSecondary().get(i).getOwner() == getDefendingCountry()) {
                numVictoryLocationsSecondaryOwnedByDefender++;
            } else {
                // A location held by a third country or by nobody also lands in the attacker
                // tally.
                numVictoryLocationsSecondaryOwnedByAttacker++; //if it is not owned by defender, assume it's owned by attacker.
            }
        }
        setWinnerCountryFromVictoryCondition(gameState.gameWorld.level.getVictoryCondition());
        setPlayerAsWinnerIfLevelChecking();
        winnerControlStar = gameState.gameWorld.level.getVictoryLocationCollection().isStarOwner(winnerCountry);
        if (winnerCountry == getDefendingCountry()) {
            numVictoryLocationsSecondaryOwnedByWinner = numVictoryLocationsSecondaryOwnedByDefender;
        } else {
            numVictoryLocationsSecondaryOwnedByWinner = numVictoryLocationsSecondaryOwnedByAttacker;
        }
    }

    private void setPlayerAsWinnerIfLevelChecking() {
        if (GameJP.getDebugJP().isLevelCheckerActivated() || GameJP.getDebugJP().isPlayerAlwaysWin()) {
            winnerCountry = Settings.playerCurrentCountry;
        }

    }

    /**
     * Condition codes 0 and 2 award the win by points. Code 1 gives the defender the win if it
     * keeps the star and at least one secondary. Code 3 needs the star and at least two. Code 4
     * makes the attacker win only by taking the star and at least one secondary. Code 6 is a
     * secondary majority with ties going to the attacker. Any other code uses the condition's own
     * winner. Example for code 6: defender 2, attacker 2 gives the attacker.
     */
    private void setWinnerCountryFromVictoryCondition(VictoryCondition victoryCondition) {
        switch (victoryCondition.getCondition()) {
            case 0:
            case 2:
                winnerCountry = getWinnerByScore();
                break;
            case 1:
                if (defenderControlStar && numVictoryLocationsSecondaryOwnedByDefender > 0) {
                    //defender controls star and owns a secondary location
                    winnerCountry = getDefendingCountry();
                } else {
                    winnerCountry = getAttackingCountry();
                }
                break;
            case 3:
                if (defenderControlStar && numVictoryLocationsSecondaryOwnedByDefender > 1) {
                    //defender has more than one secondary location and controls star
                    winnerCountry = getDefendingCountry();
                } else {
                    winnerCountry = getAttackingCountry();
                }
                break;
            case 4:
                if (!defenderControlStar && numVictoryLocationsSecondaryOwnedByAttacker > 0) {
                    winnerCountry = getAttackingCountry();
                } else {
                    winnerCountry = getDefendingCountry();
                }
                break;
            case 6:
                if (numVictoryLocationsSecondaryOwnedByDefender > numVictoryLocationsSecondaryOwnedByAttacker) {
                    winnerCountry = getDefendingCountry();
                } else {
                    winnerCountry = getAttackingCountry();
                }
                break;
            default:
                winnerCountry = victoryCondition.getWinnerCountry();
        }
    }

    /**
     * go through and find out who has the largest points value > Set this as the winner.
     */
    private int getWinnerByScore() {
        // Starting from the player's country with 0 points means the player wins when no country
        // has a positive value. The strict comparison keeps the lowest index on a tie, so points
        // {0, 5, 5} give country 1.
        int countryMostPoints = Settings.playerCurrentCountry;
        int valueMostPoints = 0;
        for (int i = 0; i < endBattleStats.victoryLocationPoints.length; i++) {
            if (endBattleStats.victoryLocationPoints[i] > valueMostPoints) {
                countryMostPoints = i;
                valueMostPoints = endBattleStats.victoryLocationPoints[i];
            }
        }
        return countryMostPoints;
    }

    /**
     * For condition codes 1 to 4 and 6 the passed score is discarded and replaced by a grade from
     * 1 to 3. For any other code it is returned unchanged. All branches compare against the fields
     * set by calcWinner.
     */
    public int modifyScaleOfVictoryUsingSecondaryLocations(int score) {
        switch (gameState.gameWorld.level.getVictoryCondition().getCondition()) {

            case 1:
                if (winnerCountry == getDefendingCountry()) {
                    //defender wins
                    if (numVictoryLocationsSecondaryOwnedByWinner > 2 || numVictoryLocationsSecondaryOwnedByWinner == numVictoryLocationsSecondary) {
                        //defender has more than 2 locations or owns all locations
                        score = 3;
                    } else if (numVictoryLocationsSecondaryOwnedByWinner > 1) {
                        score = 2;
                    } else {
                        score = 1;
                    }
                } else {
                    //attacker wins
                    if (winnerControlStar && numVictoryLocationsSecondaryOwnedByWinner == numVictoryLocationsSecondary) {
                        score = 3;
                    } else if (winnerControlStar && numVictoryLocationsSecondaryOwnedByWinner > 0) {
                        score = 2;
                    } else {
                        score = 1;
                    }
                }
                break;
            case 2:
                // Grades by share of secondaries alone, even though the winner under code 2 was
                // picked by points: all held gives 3, some gives 2, none gives 1.
                if (numVictoryLocationsSecondaryOwnedByWinner == numVictoryLocationsSecondary) {
                    score = 3;
                } else if (numVictoryLocationsSecondaryOwnedByWinner > 0) {
                    score = 2;
                } else {
                    score = 1;
                }
                break;
            case 3:
                if (winnerCountry == getDefendingCountry()) {
                    //defender owns >3 locations or owns all locations
                    if (numVictoryLocationsSecondaryOwnedByWinner > 3 || numVictoryLocationsSecondaryOwnedByWinner == numVictoryLocationsSecondary) {
                        score = 3;
                    } else if (numVictoryLocationsSecondaryOwnedByWinner > 2) {
                        score = 2;
                    } else {
                        score = 1;
                    }
                } else {
                    //attacker wins
                    if (winnerControlStar && numVictoryLocationsSecondaryOwnedByWinner == numVictoryLocationsSecondary) {
                        score = 3;
                    } else if (winnerControlStar && numVictoryLocationsSecondaryOwnedByWinner > 1) {
                        //attacker controls star and owns >1 locations
                        score = 2;
                    } else {
                        score = 1;
                    }
                }
                break;
            case 4:
                // Under code 4 the roles are reversed: the attacking winner is graded on
                // secondaries alone, while the defending winner needs the star for a grade above
                // 1.
                if (winnerCountry == getAttackingCountry()) {
                    //attacker wins and owns >2 locations or owns all locations
                    if (numVictoryLocationsSecondaryOwnedByWinner > 2 || numVictoryLocationsSecondaryOwnedByWinner == numVictoryLocationsSecondary) {
                        score = 3;
                    } else if (numVictoryLocationsSecondaryOwnedByWinner > 1) {
                        score = 2;
                    } else {
                        score = 1;
                    }
                } else {
                    //defender wins, owns star and owns all locations or >0 locations
                    if (winnerControlStar && numVictoryLocationsSecondaryOwnedByWinner == numVictoryLocationsSecondary) {
                        score = 3;
                    } else if (winnerControlStar && numVictoryLocationsSecondaryOwnedByWinner > 0) {
                        score = 2;
                    } else {
                        score = 1;
                    }
                }
                break;
            case 6:
                // A majority win under code 6 is always graded as the largest victory.
                score = 3;
                break;
            default:
                break;
        }
        return score;
    }


}
