package com.brarorio.pixelsoldiers.reference.traits;

import com.brarorio.pixelsoldiers.xml.LeaderTraitXml;

import java.util.List;

/**
 * Texts for leader traits, read from the leader trait XML by trait ID.
 */
public class LeaderTraitsText {

    /**
     * The title on one line and the description below it.
     */
    public static String getTraitTitleAndDescription(int traitId) {
        LeaderTraitXml leaderTraitXml = LeaderTraitXml.getLeaderTraitXmlFromTraitID(traitId);
        return leaderTraitXml.getTitle() + "\n" + leaderTraitXml.getDescription();
    }

    /**
     * One title per line, in the order the leader gained them. Empty when there are no traits.
     */
    public static String getTraitTitles(List<Integer> traitIds) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < traitIds.size(); i++) {
            if (i > 0) {
                text.append("\n");
            }
            text.append(LeaderTraitXml.getLeaderTraitXmlFromTraitID(traitIds.get(i)).getTitle());
        }
        return text.toString();
    }

    /**
     * Each trait's title and description, with a blank line between traits. Empty when there are
     * no traits.
     */
    public static String getListOfTraitTitlesAndDescriptions(List<Integer> traitIds) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < traitIds.size(); i++) {
            if (i > 0) {
                text.append("\n\n");
            }
            text.append(getTraitTitleAndDescription(traitIds.get(i)));
        }
        return text.toString();
    }
}
