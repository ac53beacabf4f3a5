/*
 * Keeps one index into POINTS for each of two players and steps each index with wraparound. It
 * returns the chosen number, or the unlimited-points text for entries above
 * UNLIMITED_POINTS_IF_GREATER_THAN. reset() is package-private and is called from
 * OptionsChosen_Sandbox_Op.reset().
 */
package com.brarorio.pixelsoldiers.state.menu.optionschosen;

import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class OptionsChosenSandboxPoints {

    /**
     * Only the last POINTS entry, 1000000000, is above this threshold, so it is the one shown as
     * unlimited.
     */
    public static final int UNLIMITED_POINTS_IF_GREATER_THAN = 1000000;
    public static final int POINTS[] = {
            2000,
            3500,
            5000,
            7500,
            10000,
            15000,
            1000000000};
    private int currPlaceInPointsArrayPlayer1 = 0;
    private int currPlaceInPointsArrayPlayer2 = 0;

    void reset() {
        currPlaceInPointsArrayPlayer1 = 0;
        currPlaceInPointsArrayPlayer2 = 0;
    }

    /**
     * Any playerNumber other than 1 moves player 2's index. Example: player 1 at index 6 with
     * direction +1 reaches 7, which equals POINTS.length, so the index wraps to 0 (2000 points).
     */
    public void adjustPoints(int direction, int playerNumber) {
        // Adjust the player's place in the points array and wrap it if necessary
        if (playerNumber == 1) {
            currPlaceInPointsArrayPlayer1 += direction;
            if (currPlaceInPointsArrayPlayer1 >= POINTS.length) {
                currPlaceInPointsArrayPlayer1 = 0;
            }

            if (currPlaceInPointsArrayPlayer1 < 0) {
                currPlaceInPointsArrayPlayer1 = POINTS.length - 1;
            }
        }
        else {
            currPlaceInPointsArrayPlayer2 += direction;
            if (currPlaceInPointsArrayPlayer2 >= POINTS.length) {
                currPlaceInPointsArrayPlayer2 = 0;
            }

            if (currPlaceInPointsArrayPlayer2 < 0) {
                currPlaceInPointsArrayPlayer2 = POINTS.length - 1;
            }
        }
    }

    /**
     * As in adjustPoints, any player number other than 1 reads player 2's index.
     */
    public int getPointsChosen(int player) {
        if (player == 1) {
            return POINTS[currPlaceInPointsArrayPlayer1];
        }
        else {
            return POINTS[currPlaceInPointsArrayPlayer2];
        }
    }

    public String getPointsChosenText(int player) {
        if (getPointsChosen(player) > UNLIMITED_POINTS_IF_GREATER_THAN) {
            return Strings.unlimitedPoints();
        }
        else {
            return "" + getPointsChosen(player);
        }
    }
}
