/*
 * Groups the army, city, supply-source and AI-point lists of one world. It passes update, save,
 * load and both render passes on to the lists in a fixed order: armies, then cities, then supply
 * sources. The AI-point list takes part in none of these calls, so its contents are not updated,
 * drawn or persisted here.
 */
package com.brarorio.operational.world;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.ai.point.OpAiPointList;
import com.brarorio.operational.armies.OpArmyList;
import com.brarorio.operational.cities.OpCityList;
import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.mapobject.OpMapObjectMultiList;
import com.brarorio.operational.supply.OpSupplySourceList;

public class OpMapObjectLists {

    public OpArmyList armyList = new OpArmyList();
    public OpCityList cityList = new OpCityList();
    public OpAiPointList aiPointList = new OpAiPointList();
    public OpSupplySourceList supplySourceList = new OpSupplySourceList();
    /**
     * One instance is reused: each call to the getter attaches the army and city lists to it
     * again, so it follows whatever lists the fields hold at that moment.
     */
    private final OpMapObjectMultiList attackableAndBlockableMapObjects = new OpMapObjectMultiList();

    public void update() {
        armyList.update();
        cityList.update();
        supplySourceList.update();
    }

    public void save(OpWorld opWorld, Preferences prefs) {
        armyList.saveObjects(opWorld, prefs);
        cityList.saveObjects(opWorld, prefs);
        supplySourceList.saveObjects(opWorld, prefs);
    }

    /**
     * Load walks the lists in the same order that save wrote them.
     */
    public void load(OpWorld opWorld, Preferences prefs) {
        armyList.loadObjects(opWorld, prefs);
        cityList.loadObjects(opWorld, prefs);
        supplySourceList.loadObjects(opWorld, prefs);
    }

    public void render(OpRenderer opRenderer) {
        this.armyList.render(opRenderer);
        this.cityList.render(opRenderer);
        this.supplySourceList.render(opRenderer);
    }

    public void renderOnTopOfTerrain(OpRenderer opRenderer) {
        this.armyList.renderOnTopOfTerrain(opRenderer);
        this.cityList.renderOnTopOfTerrain(opRenderer);
        this.supplySourceList.renderOnTopOfTerrain(opRenderer);
    }

    public OpMapObjectMultiList getAttackableAndBlockableMapObjects() {
        attackableAndBlockableMapObjects.setAttachedObjectLists(
            armyList,
            cityList
        );
        return attackableAndBlockableMapObjects;
    }

}
