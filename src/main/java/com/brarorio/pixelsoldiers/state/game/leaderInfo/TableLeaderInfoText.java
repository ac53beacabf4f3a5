/*
 * Builds the display strings for a leader: a short summary for the on-screen panel, and a longer
 * one with experience progress and full trait descriptions. Both return an empty string for a null
 * leader.
 */
package com.brarorio.pixelsoldiers.state.game.leaderInfo;

import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.reference.traits.LeaderTraitsText;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class TableLeaderInfoText {


    public String getLeaderInfoTextSmall(Leader leader) {
        String text = "";

        if (leader != null) {
            String leaderName = leader.getName();
            String rankTitle = leader.getRankString();
            String experience = Strings.Experience() + ": " + leader.getXp();
            String morale = getMoraleBoostText(leader);
            String traitText = LeaderTraitsText.getTraitTitles(leader.getTraits());
            String movedThisTurn = Strings.JustTransferred() + "\n" + Strings.NoBonusTillNextTurn();

            // Traits get a leading newline only when there are any, so a leader without traits
            // leaves no trailing blank line.
            if (!traitText.contentEquals("")) {
                traitText = "\n" + traitText;
            }

            text = rankTitle + " " + leaderName + "\n";

            // A leader just moved to a new unit shows the two-line transfer notice in place of
            // morale and traits.
            if (leader.isHasMovedToNewUnitThisTurn()) {
                text = text + movedThisTurn;
            } else {
                text = text + morale + traitText;
            }
        }
        return text;
    }

    public String getLeaderInfoTextBig(Leader leader) {
        String text = "";

        if (leader != null) {
            String leaderName = leader.getName();
            String rankTitle = leader.getRankString();
            // Progress is shown as current over current plus remaining, e.g. 40 xp with 60 to go
            // reads 40/100.
            String experience = Strings.Experience() + ": " + leader.getXp() + "/" + (leader.getXp() + leader.getXpToNextRank());
            String traitText = LeaderTraitsText.getListOfTraitTitlesAndDescriptions(leader.getTraits());

            if (!traitText.contentEquals("")) {
                traitText = "\n\n" + traitText;
            }

            text = rankTitle + " " + leaderName + "\n";
            text = text + experience + "\n\n";
            text = text + getMoraleBoostText(leader) + traitText;
        }
        return text;
    }

    private String getMoraleBoostText(Leader leader) {
        // The fraction becomes a percentage by multiplying by 100 and truncating through the int
        // cast, so 0.125 shows as 12%.
        return Strings.MoraleBoost() + " " + (int) (leader.getMoraleBoost() * 100) + "%";
    }
}
