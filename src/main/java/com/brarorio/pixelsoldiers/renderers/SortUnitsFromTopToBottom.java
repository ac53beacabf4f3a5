/*
 * Orders units by descending y. For y 3 and y 7 the comparison returns 4, which places the y 7
 * unit first.
 */
package com.brarorio.pixelsoldiers.renderers;

import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.Comparator;

public class SortUnitsFromTopToBottom implements Comparator<Unit> {

    @Override
    public int compare(Unit o1, Unit o2) {
        return (o2.getPosition().y - o1.getPosition().y);
    }

}
