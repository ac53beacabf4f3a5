package com.brarorio.pixelsoldiers.reference.traits;

import com.brarorio.pixelsoldiers.StaticObjectStorage;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.xml.LeaderTraitXml;

import java.util.ArrayList;

/**
 * Leader traits are the ones listed in the leader trait XML, by ID.
 */
public class LeaderTraits {

    /**
     * Picks at random among the traits the leader does not hold yet. The caller keeps the number
     * of traits below the number the XML lists, so at least one is always left.
     */
    public static int getTraitThatLeaderDoesntHaveYet(Leader leader) {
        ArrayList<Integer> traitsNotHeld = new ArrayList<Integer>();
        for (int i = 0; i < LeaderTraitXml.getNumberOfTraits(); i++) {
            int traitId = LeaderTraitXml.getLeaderTraitXmlFromIndex(i).getId();
            if (!leader.isHasTrait(traitId)) {
                traitsNotHeld.add(traitId);
            }
        }
        return traitsNotHeld.get(StaticObjectStorage.RANDOM.nextInt(traitsNotHeld.size()));
    }
}
