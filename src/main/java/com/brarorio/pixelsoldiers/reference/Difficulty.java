/*
 * Maps difficulty codes to display strings. The easier level is -1, below easy at 0, and any value
 * not matched, including normal, falls back to the normal string.
 */
package com.brarorio.pixelsoldiers.reference;

import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class Difficulty {
    public static final int DIFFICULTY_EASY = 0;
    public static final int DIFFICULTY_NORMAL = 1;
    public static final int DIFFICULTY_EASIER = -1;
    public static final int DIFFICULTY_HARD = 2;

    public static String getDifficultyString(int difficultyLevel) {
        if (difficultyLevel == DIFFICULTY_EASIER) {
            return Strings.difficultyEasiest();
        } else if (difficultyLevel == DIFFICULTY_EASY) {
            return Strings.difficultyEasy();
        } else if (difficultyLevel == DIFFICULTY_HARD) {
            return Strings.difficultyHard();
        }
        return Strings.difficultyNormal();
    }
}
