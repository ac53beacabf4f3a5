/*
 * Keeps the clickable nation filters for one team along with the filter currently applied. Each
 * button number indexes into list. Activating a button merges that button's flag names into
 * filterInUse, and deactivating it removes them. While filterInUse has no names it matches all
 * units.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.filter;

import com.brarorio.pixelsoldiers.xml.SandboxFilterXml;

import java.util.ArrayList;

public class NationFilterList {
    /**
     * Starts empty, which Filter treats as matching every unit.
     */
    private Filter filterInUse = new Filter("");
    private FilterArrayList list = new FilterArrayList();
    public NationFilterList(){
    }
    public static Filter getNewDefaultFilter(){
        return new Filter();
    }
    /**
     * If the XML defines no sandbox filters, the list is left as it was.
     */
    public void setupUnitNationFilterList(){
        if (isShowFilterButton()){
            FilterArrayList nationList = NationFilterList.getNewArrayListWithAllFilter();
            setUnitNationFilterList(SandboxFilterXml.populateCountryFilter(nationList));
        }
    }
    public void resetFilterInUse(){
        this.filterInUse = new Filter("");
    }
    /**
     * Returns an empty list, which SandboxFilterXml.populateCountryFilter then fills.
     */
    private static FilterArrayList getNewArrayListWithAllFilter(){
        final FilterArrayList unitNationList = new FilterArrayList();

        return unitNationList;
    }

    public void setUnitNationFilterList(FilterArrayList newList){
        list=newList;
    }
    public static boolean isShowFilterButton() {
        return SandboxFilterXml.isHasSandboxFilters();
    }
    public void setToFilterActive(int buttonNumber){
        filterInUse.addFilterToFilter(list.get(buttonNumber));
    }
    /**
     * This removes every flag of the given button, including flags that another active button also
     * holds.
     */
    public void setToFilterDeactivate(int buttonNumber){
        filterInUse.removeFilterFromFilter(list.get(buttonNumber));
    }
    /**
     * A button counts as active when any one of its flags is in the applied filter.
     */
    public boolean isFilterActivate(int buttonNumber){
        Filter filter = list.get(buttonNumber);
        return filterInUse.isAnyInList(filter);
    }
    public boolean isFilteringAllUnits(){
        return(filterInUse.isEmpty());
    }
    Filter getCurrentFilter(){
        return filterInUse;
    }
    public ArrayList<Filter> getList(){
        return list;
    }

}
