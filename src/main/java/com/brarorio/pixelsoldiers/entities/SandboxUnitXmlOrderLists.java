package com.brarorio.pixelsoldiers.entities;

import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;

/**
 * One list per country of the units the sandbox menu shows through the given filter, in the order
 * of the unit list. A unit's index in its country's list is its box id.
 */
public class SandboxUnitXmlOrderLists {

    private final ArrayList<ArrayList<UnitXml>> lists = new ArrayList<>();

    /**
     * Lists are indexed by country id, from 0 to the highest id in the country list.
     */
    public void build(Filter nationFilter) {
        lists.clear();
        for (int country = 0; country <= CountryXml.getHighestCountryId(); country++) {
            ArrayList<UnitXml> list = new ArrayList<>();
            for (int i = 0; i < UnitXml.unitXmls.size(); i++) {
                UnitXml unitXml = UnitXml.unitXmls.get(i);
                if (nationFilter.isCanBeShownInSandBoxMenu(unitXml, country)) {
                    list.add(unitXml);
                }
            }
            lists.add(list);
        }
    }

    public ArrayList<UnitXml> getList(int country) {
        return lists.get(country);
    }
}
