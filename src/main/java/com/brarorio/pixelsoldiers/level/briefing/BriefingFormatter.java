/*
 * Turns raw briefing text into display text. Each '^' becomes a newline, the text passes through
 * TextParserJp.parse, and every case-insensitive "playerName" is replaced by a name chosen for the
 * player.
 */
package com.brarorio.pixelsoldiers.level.briefing;

import com.brarorio.pixelsoldiers.logic.Players;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.languages.languagetextholders.TextParserJp;

class BriefingFormatter {

    String tidyString(String briefingRaw, int playerCountry) {
        briefingRaw = briefingRaw.replace("^", "\n");
        briefingRaw = TextParserJp.parse(briefingRaw);
        // quoteReplacement keeps any '$' or '\' in a player name literal instead of being read as
        // group references.
        briefingRaw = briefingRaw.replaceAll("(?i)playerName", java.util.regex.Matcher.quoteReplacement(getPlayerName(playerCountry)));
        return briefingRaw;
    }

    private String getPlayerName(int playerCountry) {
        if (isHumanPlayer2(playerCountry)) return "Player 2";
        return Settings.getPlayerName();
    }

    private boolean isHumanPlayer2(int playerCountry) {
        // In a two-player game, any country other than Settings.playerCurrentCountry is labelled
        // "Player 2".
        return Players.isTwoPlayerGame() && playerCountry != Settings.playerCurrentCountry;
    }

}
