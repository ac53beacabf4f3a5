/*
 * Holds one side's sandbox army: the chosen units, a point budget, per-category unit limits
 * counted from the level's tiled map, per-category counts and the unit filter. setPointsStart sets
 * the budget and refills pointsLeft, which callers then raise or lower as units are added or
 * removed. The count and limit fields are public and are updated by callers.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.brarorio.pixelsoldiers.level.tilederrors.TiledMapObjectErrorCheckKt;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter;
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.NationFilterList;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.SandboxTiledMapGetter;

import java.util.ArrayList;

public class SandboxUnitList {

    /**
     * Stores the list it is given rather than a copy, and getChosenUnits returns that same list,
     * so resetChosenArmy's clear is visible to every holder of it.
     */
    private ArrayList<SandboxUnit> chosenUnits;
    int pointsStart = 0;
    /**
     * No bounds are checked, so reducePointsLeft can take this below zero.
     */
    int pointsLeft = 0;

    public int basicUnitsLimit = 0;
    public int shipUnitsLimit = 0;
    public int airUnitsLimit = 0;
    public int railUnitsLimit = 0;

    public int basicUnitsInArmy = 0;
    public int shipUnitsInArmy = 0;
    public int airUnitsInArmy = 0;
    public int railUnitsInArmy = 0;

    private Filter filter = NationFilterList.getNewDefaultFilter();

    public SandboxUnitList() {
        chosenUnits = new ArrayList<>();
    }

    public SandboxUnitList(ArrayList<SandboxUnit> chosenUnit) {

        this.chosenUnits = chosenUnit;
    }

    /**
     * Leaves the limits and the point values unchanged.
     */
    public void resetChosenArmy() {
        basicUnitsInArmy = 0;
        shipUnitsInArmy = 0;
        airUnitsInArmy = 0;
        railUnitsInArmy = 0;
        chosenUnits.clear();
    }

    public ArrayList<SandboxUnit> getChosenUnits() {
        return chosenUnits;
    }

    public int getPointsStart() {
        return pointsStart;
    }

    /**
     * Also refills pointsLeft. For example, after spending 200 of 500, setPointsStart(500) gives
     * pointsLeft 500 again.
     */
    public void setPointsStart(int pointsStart) {
        this.pointsStart = pointsStart;
        pointsLeft = pointsStart;
    }

    public int getPointsLeft() {
        return pointsLeft;
    }

    public void addToPointsLeft(int addValue) {
        pointsLeft += addValue;
    }

    public void reducePointsLeft(int reduceValue) {
        pointsLeft -= reduceValue;
    }

    /**
     * Zeroes the limits first, so repeated calls never accumulate.
     */
    public void setForceLimits(int teamNumber, OptionsChosen_Sandbox_Op optionsChosen) {
        basicUnitsLimit = 0;
        shipUnitsLimit = 0;
        airUnitsLimit = 0;
        railUnitsLimit = 0;
        String levelPath = optionsChosen.getLevelChosen().getLevelName();
        boolean isCountriesSwitched = optionsChosen.isCountriesSwitched();
        TiledMap tiledMap = new SandboxTiledMapGetter().getSandboxTiledMap(levelPath);
        String layerName = null;
        // Levels can be played with opponents switched, this means we need to flick the layerName around
        if (!isCountriesSwitched) {
            layerName = "Sandbox B";
            if (teamNumber == 1) {
                layerName = "Sandbox A";
            }
        } else {
            layerName = "Sandbox B";
            if (teamNumber != 1) {
                layerName = "Sandbox A";
            }
        }
        for (int i = 0; i < tiledMap.getLayers().get(layerName).getObjects().getCount(); i++) {
            MapObject mapObject = tiledMap.getLayers().get(layerName).getObjects().get(i);
            // Unnamed objects are not counted. Named ones are checked first, then their "type"
            // property must match exactly. Types other than the four below count toward no limit.
            // For example, 3 Infantry and 1 Warship give basic 3 and ship 1.
            if (mapObject.getName() != null) {
                TiledMapObjectErrorCheckKt.errorCheckUnitObject(mapObject);
                if (mapObject.getProperties().get("type").toString().contentEquals("Infantry")) {
                    basicUnitsLimit = basicUnitsLimit+1;
                }
                if (mapObject.getProperties().get("type").toString().contentEquals("Warship")) {
                    shipUnitsLimit = shipUnitsLimit+1;
                }
                if (mapObject.getProperties().get("type").toString().contentEquals("Aircraft")) {
                    airUnitsLimit = airUnitsLimit+1;
                }
                if (mapObject.getProperties().get("type").toString().contentEquals("Armoured Train")) {
                    railUnitsLimit = railUnitsLimit+1;
                }
            }
        }
        // The map is loaded fresh on each call and disposed once counting is done.
        tiledMap.dispose();
    }

    public int size() {
        return chosenUnits.size();
    }

    public void setChosenUnits(ArrayList<SandboxUnit> chosenUnits) {
        this.chosenUnits = chosenUnits;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public Filter getCurrentFilter() {
        return filter;
    }
}
