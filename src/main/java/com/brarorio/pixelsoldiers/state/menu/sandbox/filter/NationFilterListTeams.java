/*
 * Keeps one NationFilterList per team, each made by the factory. Teams are looked up by a 1-based
 * number.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.filter;

import java.util.ArrayList;

public class NationFilterListTeams {
    private final ArrayList<NationFilterList> nationFilterLists = new ArrayList<NationFilterList>();
    public NationFilterListTeams(int numTeams){
        for (int i = 0; i < numTeams; i++) {
            addNewNationFilterList();
        }
    }
    public int getNumTeams(){
        return nationFilterLists.size();
    }
    public void addNewNationFilterList(){
        NationFilterList newNationFilterList = NationFilterListFactory.getNewNationFilterList();
        nationFilterLists.add(newNationFilterList);
    }
    /**
     * For two teams, team 2 maps to index 1, while team 0 or team 3 returns null.
     */
    public NationFilterList getNationalFilterList(int team){
        // teams are numbered from 1
        int index = team - 1;
        if (index < 0) return null;
        if (index >= nationFilterLists.size()) return null;
        return nationFilterLists.get(index);
    }
    /**
     * Clears only the applied filters; the button lists stay.
     */
    public void resetFilters(){
        for (int i = 0; i < nationFilterLists.size(); i++) {
            nationFilterLists.get(i).resetFilterInUse();
        }
    }
}
