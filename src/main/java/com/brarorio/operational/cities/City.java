/*
 * A city is a map object that never moves. It holds a set of units it can build, a garrison army,
 * and an optional capital marker stored as a country id. The garrison army is fetched through
 * cityGarrison.getArmy(this) and drives upkeep, new-turn recovery and the beatable-enemy check.
 * init() must run before anything touches buildableUnits. Saving and loading run the same three
 * steps in the same order: the city record, then the buildable units, then the garrison.
 */
package com.brarorio.operational.cities;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.Country;
import com.brarorio.operational.ai.armysituation.BeatableEnemies;
import com.brarorio.operational.ai.armysituation.BeatableEnemies_I;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.OpMapObjectList;
import com.brarorio.operational.mapobject.movement.movetypes.CantMove;
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponentText;
import com.brarorio.operational.mapobject.sight.visibility.OpMapObjectVisibility;
import com.brarorio.operational.mapobject.sight.visibility.OpMapObjectVisibilityForCity;
import com.brarorio.operational.mapobject.units.UnitCollection;
import com.brarorio.operational.mapobject.units.UnitReplenisher;
import com.brarorio.operational.save.CitySave;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

//Stores what units a city can build and its garrison
public class City extends OpMapObject {
    public static final int CITY_CASH_REPLENISHED_PER_TURN = 50;

    /**
     * Stays null until init() runs; addBuildableUnit, save, load and output all dereference it.
     */
    public UnitCollection buildableUnits;//a city can build these units

    private final CityGarrison cityGarrison = new CityGarrison();
    /**
     * Holds the id of the country this city is capital of, or NOT_CAPITAL (-1) when it is not a
     * capital; isCapital only tests against that sentinel.
     */
    public int capitalCountry = NOT_CAPITAL;
    private static final int NOT_CAPITAL = -1;

    public City() {
    }

    public City(Country country) {
        setCountry(country);
    }

    /**
     * Always installs a fresh empty collection, so calling it again discards any buildable units
     * already added.
     */
    public void init() {
        buildableUnits = new UnitCollection();
    }

    public void setupBuiltAndLoadedTiledObject() {
        super.setupBuiltAndLoadedTiledObject();
        // Runs after the base setup, so the city flag renderer replaces whatever graphics
        // component the base setup installed.
        setGraphicsComponent(new CityRendererComponentGraphics());
    }

    @Override
    public void saveObject(OpWorld world, String saveSlotName, int index, Preferences preferences) {
        CitySave save = new CitySave(this, preferences, saveSlotName, index);
        save.save();
        // Buildable units are keyed by the city id, so the id must already be set, as CitySave
        // stores it first.
        this.buildableUnits.save(preferences, getId());
        save.saveGarrison(world);
    }

    @Override
    public void loadObject(OpWorld world, String saveSlotName, int index, Preferences preferences) {
        CitySave save = new CitySave(this, preferences, saveSlotName, index);
        save.load(world);
        // Must follow save.load so the city's restored state is in place before its buildable
        // units are read back in the order they were written.
        this.buildableUnits.load(preferences, this);
        save.loadGarrison(world);
    }

    public void setupMovementObject() {
        setMovementObject(new CantMove());
    }

    /**
     * Garrison text is written first, then the buildable list.
     */
    public void output(MapObjectRendererComponentText guiDrawer) {//for drawing while game playing
        cityGarrison.output(guiDrawer, this);
        Loggy.Log(10, "Buildable....");
        guiDrawer.outputUnits(buildableUnits);
    }

    protected void justChangedCountry() {
        // Ownership changes are passed on to the garrison so it can update for the new owner.
        cityGarrison.justChangedCountry(this);
    }

    public OpMapObjectVisibility getNewVisibility() {
        return new OpMapObjectVisibilityForCity(this);
    }

    public int upkeepCost() {
        // A city's upkeep is exactly its garrison army's upkeep and nothing more.
        return getGarrisonArmy().upkeepCost();
    }

    @Override
    protected void errorCheckTiledMapObject() {
        CityGarrisonKt.errorCheck(this);
    }

    public int getCapitalCountry() {
        return capitalCountry;
    }
    public void setAsCapitalForCountry(int countryId){
        this.capitalCountry = countryId;
    }
    public boolean isCapital(){
        return this.capitalCountry != NOT_CAPITAL;
    }

    public boolean isCountryCapital(Country country) {
        return this.capitalCountry == country.getId();
    }

    public void makeNotCapital() {
        this.capitalCountry = NOT_CAPITAL;
    }

    public boolean addBuildableUnit(OpUnit unit) {
        return this.buildableUnits.addUnit(unit);
    }

    public boolean addBuildableUnit(UnitXml xmlCityGarrison) {
        return this.buildableUnits.addUnit(xmlCityGarrison);
    }

    public int getNumGarrison() {
        return this.getGarrisonArmy().getNumUnits();
    }

    public OpArmy getGarrisonArmy(){
        return cityGarrison.getArmy(this);
    }

    @Override
    public void newTurnRecovery(OpWorld opWorld) {
        // A new replenisher is created on each call and applied only to the garrison army.
        new UnitReplenisher().newTurnRecovery(opWorld, getGarrisonArmy());
    }

    @Override
    public BeatableEnemies_I getBeatableEnemies(OpWorld world) {
        return new BeatableEnemies(getGarrisonArmy(), world);
    }

    @Override
    public void justMoved(TileObjectGrid tileGrid, OpMapObjectList list, OpWorld world) {
    }
}
