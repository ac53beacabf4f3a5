/*
 * Holds the operational campaign state around one map: the countries, the turn, the army, city,
 * supply-source and AI-point lists, the economy, leaders, fronts, battle markers and the battle
 * log. The constructor registers a PostBoxOpWorld built around this world with the SortingOffice
 * singleton. execute steps the AI, the map and the lists on each tick, and render draws the layers
 * in a fixed order. save and load walk the same components in the same order. Battle outcomes are
 * applied by adaptor objects that are given this world.
 */
package com.brarorio.operational.world;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.Country;
import com.brarorio.operational.OpStateExtraInfo;
import com.brarorio.operational.ai.point.AiOpPoint;
import com.brarorio.operational.ai.point.OpAiPointList;
import com.brarorio.operational.ai.strategy.front.FrontList;
import com.brarorio.operational.ai.update.OpAiUpdater;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.OpArmyList;
import com.brarorio.operational.armies.units.UnitsInWorld;
import com.brarorio.operational.battle.AutoBattleResult;
import com.brarorio.operational.battlelog.BattleLog;
import com.brarorio.operational.cities.City;
import com.brarorio.operational.cities.OpCityList;
import com.brarorio.operational.economy.WorldEconomy;
import com.brarorio.operational.gameover.OpGameOver;
import com.brarorio.operational.gameover.victoryconditions.OpVictoryCondition;
import com.brarorio.operational.graphics.OpRenderer;
import com.brarorio.operational.map.OpMap;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.OpMapObjectList;
import com.brarorio.operational.mapobject.OpMapObjectMultiList;
import com.brarorio.operational.mapobject.sight.LineOfSightManagerOp;
import com.brarorio.operational.optotactical.afterbattle.AdaptWorldAfterAutoBattle;
import com.brarorio.operational.optotactical.afterbattle.AdaptWorldFromTacticalBattle;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.operational.supply.OpSupplySource;
import com.brarorio.operational.supply.OpSupplySourceList;
import com.brarorio.operational.tilemarker.OpTileMarkerCollection;
import com.brarorio.operational.tilemarker.TileMarkerCollectionFactory;
import com.brarorio.operational.tilemarker.battleinprogress.BattleInProgressCollection;
import com.brarorio.operational.turn.OpTurn;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.endcampaign.EndCampaignExtraInfo;
import com.brarorio.pixelsoldiers.leadership.LeaderCollectionOp;
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

import java.util.ArrayList;

public class OpWorld {

    // ---------------------------------------------------------------------
    // Core references
    // ---------------------------------------------------------------------

    public final OpMap map;

    /**
     * Country registry. The add methods below pass each new object's country through it, so adding
     * an object can also introduce its country.
     */
    private final OpWorldCountries countries = new OpWorldCountries();

    /**
     * Starts as the factory's text marker collection and is replaced as a whole by
     * addTileMarkerCollection; render draws whichever collection is current.
     */
    private OpTileMarkerCollection tileMarkerCollection = TileMarkerCollectionFactory.getNewTileMarkerCollectionText();

    /**
     * This field and the other fields built with this are created while the field initialisers
     * run, before the constructor body assigns map, so map is still null while they are being
     * constructed.
     */
    public final LineOfSightManagerOp lineOfSightManagerOp = new LineOfSightManagerOp(this);


    // ---------------------------------------------------------------------
    // Turn management
    // ---------------------------------------------------------------------

    OpTurn opTurn = new OpTurn(this);
    /**
     * Holds the victory conditions added through addVictoryCondition, and isGameOver and
     * eventGameOver ask it about this world.
     */
    private final OpGameOver gameOver = new OpGameOver();

    // ---------------------------------------------------------------------
    // World object collections
    // ---------------------------------------------------------------------

    private final OpMapObjectLists lists = new OpMapObjectLists();

    // ---------------------------------------------------------------------
    // Systems
    // ---------------------------------------------------------------------

    private final OpWorldDebug worldDebug = new OpWorldDebug();
    public WorldEconomy worldEconomy = new WorldEconomy();

    /**
     * The AI driver: it is stepped first in execute, and it is also asked which army the AI has
     * selected for the country whose turn it is.
     */
    private final OpAiUpdater aiUpdater = new OpAiUpdater();

    public LeaderCollectionOp leaderCollection = new LeaderCollectionOp();
    public UnitsInWorld allUnitsInWorld = new UnitsInWorld();
    public BattleInProgressCollection battleInProgressCollection = new BattleInProgressCollection();

    public FrontList fronts = new FrontList();

    // ---------------------------------------------------------------------
    // Battle log / Rendering
    // ---------------------------------------------------------------------

    private BattleLog battleLog = new BattleLog();
    /**
     * Owns the draw routines, while render only decides the order they run in.
     */
    OpWorldRenderer worldRenderer = new OpWorldRenderer(this);

    // ---------------------------------------------------------------------
    // Constructor / Init
    // ---------------------------------------------------------------------

    public OpWorld(OpMap map) {
        this.map = map;
        // Registers a post box for this world through addSingleInstancePostBox, so that posts sent
        // via the SortingOffice can reach it.
        init();
    }

    private void init() {
        PostBoxOpWorld postBoxOpWorld = new PostBoxOpWorld(this);
        SortingOffice.getInstance().addSingleInstancePostBox(postBoxOpWorld);
    }

    public OpTurn getOpTurn() {
        return opTurn;
    }

    // ---------------------------------------------------------------------
    // Map initialisation
    // ---------------------------------------------------------------------

    public void addTiledObjectsToWorld() {

        // The map is given this world so it can populate it from its Tiled objects, and the
        // resulting army count is then logged at level 10.
        map.addTiledObjectsToWorld(this);

        Loggy.Log(10,"ArmiesOnWorld=" + getArmyList().size());
    }

    // ---------------------------------------------------------------------
    // Rendering
    // ---------------------------------------------------------------------

    public void render(OpRenderer opRenderer) {

        // Layers are drawn from back to front: the base map, the object lists, the map's top layer
        // over them, the tile markers, the objects' on-top-of-terrain pass, and last the
        // battle-in-progress icons, which nothing here draws over. Moving a step changes what
        // overlaps what.
        worldRenderer.renderMap(opRenderer, map);

        worldRenderer.renderLists(opRenderer ,lists);

        worldRenderer.renderMapTopLayer(opRenderer,map);

        worldRenderer.renderTileMarkerCollection(opRenderer, tileMarkerCollection);

        worldRenderer.renderListsOnTopOfTerrain(opRenderer, lists);

        worldRenderer.renderBattleInProgressIcons(opRenderer, battleInProgressCollection);
    }

    // ---------------------------------------------------------------------
    // World object add methods
    // ---------------------------------------------------------------------
    public void addArmy(OpArmy armyToAdd) {
        // The army's country is registered and createLeaderIfNoneExists runs before the army is
        // listed, so no army enters the list without that leader check.
        addCountryToWorld(armyToAdd.getCountry());
        armyToAdd.leaderComponent.createLeaderIfNoneExists();
        lists.armyList.add(armyToAdd);
    }

    /**
     * Each army goes through addArmy, in argument order.
     */
    public void addArmies(OpArmy... armiesToAdd) {
        for (OpArmy armyToAdd : armiesToAdd) {
            addArmy(armyToAdd);
        }
    }

    /**
     * Returns the same point, so a caller can add it and keep it in one expression.
     */
    public AiOpPoint addAiPoint(AiOpPoint aiOpPointToAdd) {
        addCountryToWorld(aiOpPointToAdd.getCountry());
        lists.aiPointList.add(aiOpPointToAdd);
        return aiOpPointToAdd;
    }

    /**
     * Besides listing the city, this creates a supply source on the city's tile for its country
     * and rebuilds the fronts. Each city added here is therefore also a supply source, and the
     * fronts include it. Adding n cities this way rebuilds the fronts n times.
     */
    public City addCity(City city) {
        addCountryToWorld(city.getCountry());
        lists.cityList.add(city);

        OpSupplySource citySupplySource = new OpSupplySource(city.getTileObject(), city.getCountry());
        addSupplySource(citySupplySource);

        fronts.rebuild(this);

        return city;
    }

    public void addSupplySource(OpSupplySource opSupplySource) {
        addCountryToWorld(opSupplySource.getCountry());
        lists.supplySourceList.add(opSupplySource);
    }

    // ---------------------------------------------------------------------
    // World object get methods
    // ---------------------------------------------------------------------

    public OpMapObjectMultiList getAttackableAndBlockableMapObjectsList(){
        // Each call attaches the army and city lists again before the shared multi-list is
        // returned.
        return lists.getAttackableAndBlockableMapObjects();
    }

    public OpArmyList getArmyList() {
        return lists.armyList;
    }

    public OpCityList getCityList() {
        return lists.cityList;
    }

    public int getNumArmiesBelongingToCountry(Country selectedCountry) {
        return lists.armyList.getNumBelongingToCountry(selectedCountry);
    }

    public OpSupplySourceList getSupplySourceList() {
        return lists.supplySourceList;
    }

    public OpAiPointList getAiPointList() {
        return lists.aiPointList;
    }

    public void armiesConsumeSupplies(){
        lists.armyList.armiesConsumeSupplies();
    }

    public void armiesResupply(){
        lists.armyList.armiesResupply(this);
    }

    // ---------------------------------------------------------------------
    // Update loop
    // ---------------------------------------------------------------------

    public void execute() {
        // On each tick the AI acts first, then the map updates, then armies, cities and supply
        // sources update on that result, and the debug step runs last so it sees the settled
        // state.
        aiUpdater.update(this);

        map.update();

        lists.update();

        worldDebug.update(this);
    }

    /**
     * Only the map reacts to resize and dispose; no other component is resized or disposed here.
     */
    public void resize(int width, int height) {
        this.map.resize(width, height);
    }

    public void dispose() {
        map.dispose();
    }

    // ---------------------------------------------------------------------
    // Country management
    // ---------------------------------------------------------------------

    public void addCountriesToWorldIfCountryIsOnTiledMap(OpMap opMap) {
        // Registers every country that the Tiled map data names, using the same path as object
        // adds.
        ArrayList<Country> countriesOnMap = opMap.getCountriesFromTiledMap();
        for (int i = 0; i < countriesOnMap.size(); i++) {
            addCountryToWorld(countriesOnMap.get(i));
        }

    }
    public void addCountryToWorld(Country countryToAdd) {
        this.countries.addCountryToWorld(countryToAdd);
    }

    /**
     * Searches the list by id. An unknown id yields a fresh default Country from countryFindError
     * rather than null.
     */
    public Country getCountry(int countryIdToFind) {
        for (int i = 0; i < getCountries().size(); i++) {
            Country country = getCountries().get(i);
            if (country.getId() == countryIdToFind) {
                return country;
            }
        }
        return countryFindError();
    }

    /**
     * The index is checked only against the size: with two countries, index 0 returns the first
     * and index 2 falls back to a default Country.
     */
    public Country getCountryByIndex(int index) {
        if (index < getCountries().size()) {
            return getCountries().get(index);
        }
        return countryFindError();
    }

    private Country countryFindError() {
        return new Country();
    }

    public ArrayList<Country> getCountries() {
        return this.countries.getCountriesList();
    }

    public void removeCountries() {
        this.countries.removeCountries();
    }

    public void setCurrentPlayerCountry(int id) {
        this.countries.setCurrentPlayerCountry(id);
    }

    public int getPlayerCountryId() {
        return this.countries.getPlayerCountryId();
    }

    // ---------------------------------------------------------------------
    // Save / Load
    // ---------------------------------------------------------------------

    public void save(Preferences prefs){
        // load reads in exactly this order (turn, object lists, leaders, economy), so keep both
        // methods in step when adding state. Leaders are saved with the world rather than with
        // prefs.
        opTurn.save(prefs);
        lists.save(this, prefs);
        leaderCollection.save(this);

        worldEconomy.save(prefs);
    }

    public void load(Preferences prefs){
        opTurn.load(prefs);
        lists.load(this, prefs);
        leaderCollection.load(this);

        worldEconomy.load(prefs);
    }

    // ---------------------------------------------------------------------
    // Adaptation routines (battle results etc.)
    // ---------------------------------------------------------------------

    public void adaptWorldFromTacticalBattle(OpStateExtraInfo opStateExtraInfo) {
        // A new adaptor is built for each call with the object lists, this world and the extra
        // info, and it applies the tactical battle result at once.
        AdaptWorldFromTacticalBattle worldAdaptor = new AdaptWorldFromTacticalBattle(lists, this, opStateExtraInfo);
        worldAdaptor.adapt();
    }

    public void adaptWorldFromTileCheckOut(OpStateExtraInfo opStateExtraInfo) {
    }

    public void adaptWorldAfterAutoBattle(AutoBattleResult autoBattleResult){
        // Uses the same pattern for auto-resolved battles, except that this adaptor gets only the
        // world and the result.
        AdaptWorldAfterAutoBattle adaptWorldAfterAutoBattle = new AdaptWorldAfterAutoBattle(this, autoBattleResult);
        adaptWorldAfterAutoBattle.adapt();
    }

    // ---------------------------------------------------------------------
    // GameOver
    // ---------------------------------------------------------------------

    public boolean isGameOver() {
        // Asks gameOver about this world; the conditions added through addVictoryCondition are
        // held there.
        return gameOver.isGameOver(this);
    }

    public void eventGameOver() {
        // Marks the game complete first, then works out the winner and posts a
        // GotoGameCompletedState message that carries the winner's id.
        gameOver.completeOpGame();

        EndCampaignExtraInfo endCampaignExtraInfo = new EndCampaignExtraInfo();
        Country countryWinner = this.gameOver.getWinnerCountry(this);
        // When no winner is found, the player's country id is reported instead; for example, a
        // null winner with a player id of 2 sends 2.
        int countryWinnerId = countryWinner != null ? countryWinner.getId() : this.getPlayerCountryId();

        endCampaignExtraInfo.setCountryWinner(countryWinnerId);
        Posts.GotoGameCompletedState gotoGameCompletedState = new Posts.GotoGameCompletedState(endCampaignExtraInfo);
        SortingOffice.getInstance().sendPost(gotoGameCompletedState);
    }

    public void addVictoryCondition(OpVictoryCondition opVictoryCondition) {
        this.gameOver.addVictoryCondition(opVictoryCondition);
    }

    // ---------------------------------------------------------------------
    // Tile markers
    // ---------------------------------------------------------------------

    public void addTileMarkerCollection(OpTileMarkerCollection opTileMarkerCollection) {
        // The previous collection is replaced rather than merged, so only the new one is drawn.
        this.tileMarkerCollection = opTileMarkerCollection;
    }

    // ---------------------------------------------------------------------
    // Map / Tile access
    // ---------------------------------------------------------------------

    public TileObject getTileObject(int tileX, int tileY) {
        return map.getTileObject(tileX, tileY);
    }

    public TileObject getTileObject(PointJP tilePos) {
        return map.getTileObject(tilePos);
    }

    /**
     * Scans row by row, with y outer and x inner, and returns the first tile that the given list
     * reports as empty; on a 3x2 map with (0,0) occupied, (1,0) is checked next. If no tile is
     * empty, the tile at (0,0) is returned, so the result is not guaranteed to be empty.
     */
    public TileObject getEmptyTileObject(OpMapObjectList opMapObjectList) {
        for (int tileY = 0; tileY < this.map.getHeight(); tileY++) {
            for (int tileX = 0; tileX < this.map.getWidth(); tileX++) {
                if (opMapObjectList.isTileEmpty(tileX, tileY)) {
                    return map.getTileObject(tileX, tileY);
                }
            }
        }

        return map.getTileObject(0, 0);
    }

    public TileObjectGrid getTileGrid() {

        return map.getTileGrid();
    }

    // ---------------------------------------------------------------------
    // Selection
    // ---------------------------------------------------------------------

    public void select(OpMapObject opMapObject) {

        // Selection happens only on a human turn, and the call does nothing during an AI turn.
        // Only armies and cities are selectable here; any other kind of object passes through with
        // no effect.
        if (opTurn.isHumanTurn()) {

            if (opMapObject instanceof OpArmy) {
                this.getArmyList().setSelected(opMapObject, getTileGrid(), this);
            } else if (opMapObject instanceof City) {
                this.getCityList().setSelected(opMapObject, getTileGrid(), this);
            }

        }
    }
    public int getAiSelectedArmyId(){
        return aiUpdater.aiSelectedArmyId(opTurn.getCountry());
    }

    /**
     * The turn order comes from the argument order, and getTurnOrderForThisCountry reads it back
     * by country id.
     */
    public void setCountriesInOrder(Country... countriesInOrder) {
        this.countries.setCountriesInOrder(countriesInOrder);
    }

    public int getTurnOrderForThisCountry(int countryId) {
        return this.countries.getTurnOrderForThisCountry(countryId);
    }

    public void outputEndOfTurnMessages() {
        Loggy.Log(10, "PostEndTurnForCountryRequest\n" + "Num Armies:" + getArmyList().size() );
    }

    public int getCountryIdThatIsNotPlayer() {
        return countries.getCountryIdThatIsNotPlayer();
    }

    public BattleLog getBattleLog() {
        return battleLog;
    }

    public void setBattleLog(BattleLog battleLog) {
        this.battleLog = battleLog;
    }

    public TileVisiManager getTileVisiManager(){
        return this.lineOfSightManagerOp.getTileVisiManager();
    }
}
