/*
 * Holds the flag names that make up one sandbox unit filter and decides which units from the
 * global UnitXml.unitXmls list pass it. A unit passes when it belongs to the requested country,
 * costs more than zero sandbox points, and either the filter has no flag names at all or the
 * unit's flag is one of them. Filters are merged by union and difference of their flag names,
 * which is how NationFilterList builds its active filter from single-button filters. The sprite
 * name is kept separately and is only used to build the flag actor.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.filter;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.state.menu.sandbox.box.SandboxUnitBoxFlag;
import com.brarorio.pixelsoldiers.xml.SandboxFilterXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;

public class Filter {
    private String displayName = "";
    /**
     * Only addFlagName puts names here and it skips names already present, so each name appears at
     * most once.
     */
    private final ArrayList<String> flagNamesList = new ArrayList<String>();
    /**
     * Empty until set, so isFlagSpriteEmpty is true for filters built without a sprite name.
     */
    private String flagSpriteName = "";
    public Filter(){
        displayName="";
    }
    public Filter(String displayName){
        this.displayName = displayName;
    }
    public Filter(String displayName, String flagName, String flagSpriteName){
        this.displayName = displayName;
        addFlagName(flagName);
        this.flagSpriteName = flagSpriteName;
    }

    public boolean isFlagSpriteEmpty(){
        return flagSpriteName.isEmpty();
    }

    public void setFlagSpriteName(String flagSpriteName){
        this.flagSpriteName = flagSpriteName;
    }

    public void addFlagName(String flagName){
        if (!isInList(flagName)) flagNamesList.add(flagName);
    }

    public void removeFlagName(String flagName){
        if (isInList(flagName)) flagNamesList.remove(flagName);
    }

    public String getDisplayName(){
        return this.displayName;
    }

    /**
     * All three checks must pass. For a filter holding "a", a country 1 unit with flag "a" and 5
     * points passes for countryInt 1, but fails with 0 points or for countryInt 2.
     */
    public boolean isCanBeShownInSandBoxMenu(UnitXml nUnitXml, int countryInt){
        // 'countryInt' decides which team's units are shown
        if (nUnitXml.unitCountryInt == countryInt) {
            if (nUnitXml.sandboxPoints > 0) {
                if (flagNamesList.size() == 0) {
                    //an empty filter works as the 'all units' filter
                    return true;
                }
                else{
                    return isInList(nUnitXml);
                }
            }
        }
        return false;
    }

    public boolean isCanBePutIntoSandBoxArmy(UnitXml nUnitXml, int countryInt){
        // a unit must be shown in the sandbox menu and not be locked behind a DLC paywall
        if (isCanBeShownInSandBoxMenu(nUnitXml, countryInt)) {
            if (!nUnitXml.isUnitDlcPayWallLocked()) return true;
        }
        return false;
    }

    /**
     * Scans every unit and stops at the first one that passes the filter for this country and is
     * not DLC locked.
     */
    public boolean isAnyUnitsInFilterAbleToBeUsedInArmy(int countryInt){
        for (int i=0; i<UnitXml.unitXmls.size();i++){
            if (isCanBePutIntoSandBoxArmy(UnitXml.unitXmls.get(i),countryInt)) return true;
        }
        return false;
    }

    /**
     * Unlike isCanBeShownInSandBoxMenu, an empty filter returns false here, sandbox points are not
     * checked and duplicate units are skipped.
     */
    public boolean isFilterAssociatedWithCountry(int countryInt) {
        for (int i = 0; i < UnitXml.unitXmls.size(); i++) {
            UnitXml unitXml = UnitXml.unitXmls.get(i);
            if (unitXml.unitCountryInt == countryInt) {
                if (!unitXml.isDuplicate()) {
                    for (int j = 0; j < flagNamesList.size(); j++) {
                        if (flagNamesList.get(j).contentEquals(unitXml.flag)){
                            return true;//filter is associated with a unit of this country
                        }
                    }
                }
            }
        }
        return false;//didn't find any unit of this country associated with the filter

    }

    public boolean isInList(UnitXml nUnitXml){
        return isInList(nUnitXml.flag);
    }

    /**
     * Compares by string content, so a different String object with the same text still counts as
     * present.
     */
    public boolean isInList(String flagName){
        for (int i=0; i<flagNamesList.size(); i++){
            if (flagName.contentEquals(flagNamesList.get(i))) return true;
        }
        return false;
    }

    /**
     * Reads the other filter's private list directly. The result is true only if the two lists
     * share at least one name, so it is false when either list is empty.
     */
    public boolean isAnyInList(Filter nFilter){
        ArrayList<String> listToTest = nFilter.flagNamesList;
        for (int i=0; i<listToTest.size(); i++){
            if (isInList(listToTest.get(i))) return true;
        }
        return false;
    }

    public void outputFilter(){
        Loggy.Log("outputFilter...");
        for (int i=0; i<flagNamesList.size(); i++){
            Loggy.Log(flagNamesList.get(i));
        }
    }

    public boolean isEmpty(){
        return this.flagNamesList.isEmpty();
    }

    /**
     * Because addFlagName rejects duplicates, this returns only 0 or 1.
     */
    public int numTimesOccursInList(String flag){
        int num = 0;
        for (int i=0; i<flagNamesList.size(); i++){
            if (flag.contentEquals(flagNamesList.get(i))) num++;
        }
        return num;
    }

    /**
     * Union: each name of the other filter is added unless already present.
     */
    public void addFilterToFilter(Filter filter){
        //NOTE:  Only allow ORs not ANDs
        for (int i=0; i<filter.flagNamesList.size(); i++){
            addFlagName(filter.flagNamesList.get(i));
        }
    }

    /**
     * Difference: every name of the other filter is removed, whichever filter first added it.
     */
    public void removeFilterFromFilter(Filter filter){
        //NOTE:  Only allow ORs not ANDs
        for (int i=0; i<filter.flagNamesList.size(); i++){
            removeFlagName(filter.flagNamesList.get(i));
        }
    }

    /**
     * Each call builds a new SandboxUnitBoxFlag from the stored sprite name and returns its actor.
     */
    public Actor getNewFlagActor(){
        return (new SandboxUnitBoxFlag(this.flagSpriteName)).getActor();
    }

    public static boolean isShouldShowNewFactionSelectionScreen(){
        return SandboxFilterXml.isHasSandboxFilters();//checks the xml, not our 'Filter' objects
    }


}
