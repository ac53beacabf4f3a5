/*
 * Holds the state of one battle map: the country-to-edge table, the unit, victory location, AI
 * hold location and zone collections, the teams, the turn counts and the campaign order. The
 * constructor only prepares the campaign order, the leader collection and a post box registered
 * with the sorting office. The collections stay null until build(levelName) creates them. build
 * reads the level XML, resets edges, copies turn and edge data through BuildLevelFromXml, orders
 * teams, places map objects and leaders, and creates the victory condition last. The night and day
 * helpers answer from the turn counts copied from XML.
 */
package com.brarorio.pixelsoldiers.level;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocationCollection;
import com.brarorio.pixelsoldiers.entities.ReinforcementTiles;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.leadership.LeaderCollection;
import com.brarorio.pixelsoldiers.level.order.CampaignOrder;
import com.brarorio.pixelsoldiers.level.order.CampaignOrderBuilder;
import com.brarorio.pixelsoldiers.level.placing.PlaceSandboxUnits;
import com.brarorio.pixelsoldiers.level.team.TeamOld;
import com.brarorio.pixelsoldiers.level.team.TeamsOld;
import com.brarorio.pixelsoldiers.level.unitcollection.UnitCollection;
import com.brarorio.pixelsoldiers.level.victorylocation.VictoryLocationCollection;
import com.brarorio.pixelsoldiers.level.zones.ZoneCollection;
import com.brarorio.pixelsoldiers.level.zones.ZoneTile;
import com.brarorio.pixelsoldiers.level.zones.deployment.PlaceDeploymentZones;
import com.brarorio.pixelsoldiers.level.zones.withdraw.PlaceWithdrawZones;
import com.brarorio.pixelsoldiers.logic.Players;
import com.brarorio.pixelsoldiers.logic.victorycondition.VictoryCondition;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

import java.util.ArrayList;
import java.util.List;

public class Level {

    LevelUnitAhlAssign levelUnitAhlAssign;
    LevelUnitEdgeAssign levelUnitEdgeAssign;
    private PlaceSandboxUnits placeSandboxUnits;
    private LevelPlaceAiHoldLocations levelPlaceAiHoldLocations;
    private ZoneCollection deploymentZoneCollection;
    private ZoneCollection withdrawZoneCollection;
    /**
     * Indexed by country id, this holds each country's entry edge code: 0 north, 1 south, 2 east,
     * 3 west. A value of -1 means no edge is assigned.
     */
    public int[] countryEdges;
    public UnitCollection unitCollection;
    private VictoryLocationCollection victoryLocationCollection;
    public AiHoldLocationCollection aiHoldLocationCollection;
    protected VictoryCondition victoryCondition;
    protected String levelName;
    /**
     * Stays 0 until BuildLevelFromXml sets it during build.
     */
    protected int scale = 0;
    List<ReinforcementTiles> reinforcementTiles;
    private TeamsOld teams;
    ForcedAiState forcedAiState;

    int numTurns;
    /**
     * Both stay -1 until BuildLevelFromXml copies them from the XML. isNightTurn treats fewer than
     * one night turn as a level with no night.
     */
    int numNightTurns = -1;
    int numDayTurns = -1;
    /**
     * The victory condition code read from XML, which is passed to VictoryCondition in
     * setupVictoryCondition.
     */
    int victoryConditionIntFromLevelXml = -1;

    private int numLeadersForThisLevel = 1;

    private int levelId = 0;

    /**
     * The position of this level in any campaign order, or 0 when that lookup throws.
     */
    private int levelOrderNumber = 0;

    /**
     * One array of level names for each campaign order id, copied in setCampaignOrder.
     */
    private List<String[]> campaignOrder;
    private LevelXml levelXml;
    private LevelType levelType;
    public int playerCountry;
    public GameState gameState;
    LeaderCollection leaderCollection;

    /**
     * Builds only the campaign order and the leader collection; build must follow before the
     * level's collections exist.
     */
    public Level (GameState gameState, int playerCountry){
        this.gameState = gameState;
        setCampaignAndSandboxOrderNew(playerCountry);
        leaderCollection = new LeaderCollection(this);

        PostBoxLevel postBoxLevel = new PostBoxLevel(this);
        // Registers this level's post box, so messages sent through the sorting office can reach
        // it.
        SortingOffice.getInstance().addSingleInstancePostBox(postBoxLevel);
    }

    public int getLevelId() {
        return levelId;
    }

    public LevelXml getLevelXml(){
        return levelXml;
    }

    private void setLevelXml(){
        levelXml = LevelXmlCollection.getLevelXmlFromLevelString(levelName, levelType);
    }

    public void build(String levelName){
        Loggy.Log("Loading " + levelName);
        this.levelName = levelName;
        // The level type must be set before setLevelXml, which looks the XML up by both name and
        // type.
        this.levelType = GameMode.getInstance().getLevelType();
        setLevelXml();
        // Read here because BuildLevelFromXml fetches the record again by this id when the level
        // stats are set below.
        this.levelId = getLevelXml().getLevelId();
        teams = new TeamsOld();
        unitCollection = new UnitCollection(this);
        reinforcementTiles = new ArrayList<>();
        victoryLocationCollection = new VictoryLocationCollection();
        aiHoldLocationCollection = new AiHoldLocationCollection();
        deploymentZoneCollection = new ZoneCollection();
        withdrawZoneCollection = new ZoneCollection();
        forcedAiState = new ForcedAiState(this);
        // Sized to every country in the XML, not only those on this map, so any country id can
        // index it.
        countryEdges = new int[CountryXml.getNumCountries()];
        for(int a = 0; a < CountryXml.getNumCountries(); a++){
            countryEdges[a] = -1; // -1 marks an unassigned edge
        }
        teams.init(this);

        levelUnitAhlAssign = new LevelUnitAhlAssign(this, gameState);
        placeSandboxUnits = new PlaceSandboxUnits(this);
        levelUnitEdgeAssign = new LevelUnitEdgeAssign(this);
        levelPlaceAiHoldLocations = new LevelPlaceAiHoldLocations(this);
        CampaignOrder campaignOrder = new CampaignOrder();
        // Levels outside every campaign order make the lookup throw, and the order number then
        // falls back to 0.
        try {
            levelOrderNumber = campaignOrder.getLevelNumFromStringInAnyCampaign(Settings.playerCurrentCountry, levelName);
        } catch (Exception e){
            levelOrderNumber = 0;
        }

        // Sandbox and operational battles take turns from the options and their two countries from
        // the skirmish settings. Campaigns take turns and teams from XML.
        if (getLevelType() == LevelType.SANDBOX || getLevelType() == LevelType.OP_BATTLE) {
            setLevelStatsSandboxNew(gameState.options.sandboxOpOptions.turns.getNumTurns(getLevelXml()), SettingsSkirmishSave.playerCountry, SettingsSkirmishSave.playerCountry_2);
        } else {
            setLevelStatsCampaignNew();
        }

        // Runs after edges and stats are set, and placement runs only after the teams are ordered.
        teams.putCountriesIntoTeamsInTurnOrder(this);
        placeTiledObjects();
        placeLeadersRandomlyIfNoLeadersInLevel();
        // Created last because placeTiledObjects can force numTurns to 1, and the victory
        // condition must see that value.
        setupVictoryCondition();
    }


    private void setupVictoryCondition() {
        victoryCondition = new VictoryCondition(this, numTurns, victoryConditionIntFromLevelXml);
    }

    /**
     * Campaign levels never report switched countries; only sandbox and operational games read the
     * saved flag.
     */
    public boolean isSandboxCountriesSwitched(){
        if(!GameMode.getInstance().isSandbox() && !GameMode.getInstance().isOperational()){
            return false;
        } else {
            return SettingsSkirmishSave.playersSwitched;
        }
    }

    public ZoneCollection getWithdrawZoneCollection() {
        return withdrawZoneCollection;
    }

    public ZoneCollection getDeploymentZoneCollection() {
        return deploymentZoneCollection;
    }

    public List<ZoneTile> getDeploymentZoneTiles() {
        return deploymentZoneCollection.getZoneTiles();
    }

    public List<Unit> getUnits(){
        return unitCollection.getUnits();
    }

    public List<Unit> getAirUnits(){
        return unitCollection.getAircrafts();
    }

    public LeaderCollection getLeaderCollection(){
        return leaderCollection;
    }

    public VictoryLocationCollection getVictoryLocationCollection() {
        return victoryLocationCollection;
    }

    public List<AiHoldLocation> getAiHoldLocationsAll() {
        return aiHoldLocationCollection.getAiHoldLocations();
    }

    public List<AiHoldLocation> getAiHoldLocationsActive() {
        return aiHoldLocationCollection.getAiHoldLocationsActive();
    }

    public List<AiHoldLocation> getAiNoDefendLocations() {
        return aiHoldLocationCollection.aiNoDefendLocations;
    }

    public List<AiHoldLocation> getAiDefendLocations() {
        return aiHoldLocationCollection.aiDefendLocations;
    }

    public List<AiHoldLocation> getAiAttackLocations() {
        return aiHoldLocationCollection.aiAttackLocations;
    }

    public VictoryCondition getVictoryCondition() {
        return victoryCondition;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getEdge(int country) {
        return countryEdges[country];
    }

    public List<ReinforcementTiles> getReinforcementTiles() {
        return reinforcementTiles;
    }

    /**
     * Copies each inner array, so later changes to the builder's arrays do not reach this level's
     * order.
     */
    protected void setCampaignOrder(List<String[]> campaignOrder) {
        this.campaignOrder = new ArrayList<>();
        for (int a = 0; a < campaignOrder.size(); a++) {
            String[] tempList = new String[campaignOrder.get(a).length];
            for (int b = 0; b < campaignOrder.get(a).length; b++) {
                tempList[b] = campaignOrder.get(a)[b];

            }
            this.campaignOrder.add(a, tempList);
        }
    }

    public int getNumLevels(int campaignOrderId) {
        return campaignOrder.get(campaignOrderId).length;
    }

    public int getThisLevelNumber(){
        return getLevelOrderNumber();
    }

    public int getLevelOrderNumber(){
        return levelOrderNumber;
    }

        /**
         * True when levelName equals the last entry in the chosen campaign order.
         */
        public boolean isLastLevel(int campaignOrderId, String levelName) {
        return levelName.contentEquals(campaignOrder.get(campaignOrderId)[campaignOrder.get(campaignOrderId).length - 1]);
    }

    /**
     * Returns the name after levelName, wrapping to the first level when levelName is last, and
     * returns null when levelName is not in the order. For the order a, b, c, the name b gives c
     * and c gives a.
     */
    public String getNextLevel(int campaignOrderId, String levelName) {
        String[] levels = campaignOrder.get(campaignOrderId);
        String taskString = null;

        for (int i = 0; i < levels.length; i++) {
            if (levelName.contentEquals(levels[i])) {
                if (i == levels.length -1){
                    return levels[0];
                }
                else{
                    int x = i + 1;
                    taskString = levels[x];
                    break;
                }
            }
        }
        return taskString;
    }

    public boolean isContainsNightTurns() {
        if (numNightTurns > 0) return true;
        else return false;
    }

    /**
     * Turns run in repeating cycles of day turns followed by night turns. With 3 day and 2 night
     * turns, turn 7 reduces to 2 and is day, and turn 9 reduces to 4 and is night. Turn 10 stays 5
     * because only values above the cycle length are reduced, so it is night.
     */
    public boolean isNightTurn(int currTurn) {
        if (numNightTurns < 1) return false;
        int totalTurnInterval = numDayTurns + numNightTurns;
        int currInterval = currTurn;
        while (currInterval > totalTurnInterval) {
            currInterval -= totalTurnInterval;
        }
        if (currInterval > numDayTurns) return true;
        else return false;
    }

    /**
     * Counts turns from currTurn up to the first night turn. The result is 0 when currTurn is
     * already night and -1 when the level has no night turns.
     */
    public int nextNightTurn(int currTurn) {
        if (numNightTurns < 1) return -1;
        int i = 0;
        while (!isNightTurn(currTurn + i)) {
            i++;
        }
        return i;
    }

    /**
     * Counts turns up to the first day turn, giving 0 when currTurn is already day.
     */
    public int nextDayTurn(int currTurn) {
        if (numNightTurns < 1) return -1;
        int i = 0;
        while (isNightTurn(currTurn + i)) {
            i++;
        }
        return i;

    }

    public int getScale() { return scale; }



    protected void placeTiledObjects(){
        // The debug one-turn mode overrides numTurns here, before setupVictoryCondition reads it.
        if(GameJP.getDebugJP().isOneTurnLevels()) {
            numTurns = 1;
        }
        victoryLocationCollection.placeVictoryLocations(gameState.gameWorld.mapProcessor);

        // Hold locations are placed, joined and set up before any units exist. Units are placed
        // next, then the zones, and finally any unit still lacking a waypoint is given one through
        // the hold location collection.
        levelPlaceAiHoldLocations.placeAiHoldLocations();
        aiHoldLocationCollection.clickWaypointLineObjectEndsTogether();
        aiHoldLocationCollection.initialSetupAfterAhlsPlacedInLevel(gameState.gameWorld.level.unitCollection);
        if (isSandboxOrOperational()) {
            placeSandBoxUnits();
        } else {
            placeUnits();
        }
        deploymentZoneCollection.build(new PlaceDeploymentZones(this));
        withdrawZoneCollection.build(new PlaceWithdrawZones(this));
        aiHoldLocationCollection.setWaypointsToAllUnitsIfNotSetYet(unitCollection);
    }

    private void placeSandBoxUnits() {
        placeSandboxUnits.place(gameState.gameWorld.mapProcessor);
    }

    private void placeUnits() {
        // The same placeholder list feeds both unit placement and reinforcement tiles, so both
        // work from the same Tiled objects.
        ArrayList<UnitPlaceHolder> unitTiledMapObjectsList = new SetupUnitPlaceHoldersFromTiled().getUnitTiledMapObjectsList(this, gameState);

        new PlaceUnits(this).placeUnits(unitTiledMapObjectsList);
        new PlaceReinforcementMultiTiles(this).place(unitTiledMapObjectsList);
    }

    public void setVictoryLocationsToOriginalOwners(){
        // Runs only when the XML names team A or B as owner; unset locations then go to the main
        // defending country from teams.
        if(!isOriginalVictoryOwnerNeitherTeam()) {
            victoryLocationCollection.setVictoryLocationsToOwnerIfUnset(teams.getMainDefendingCountry());
        }
    }

    /**
     * Maps the XML owner letter to a team id, which depends on whether sandbox countries are
     * switched. The result is -1 when the owner is neither A nor B.
     */
    public int getVictoryOriginalOwnerTeam() {
        boolean isSandboxSwitched = isSandboxCountriesSwitched();
        if(isOriginalVictoryOwnerTeamA()){
            return TeamOld.getTeamAId(isSandboxSwitched);
        } else if(isOriginalVictoryOwnerTeamB()){
            return TeamOld.getTeamBId(isSandboxSwitched);
        } else {
            return -1;
        }
    }

    public boolean isOriginalVictoryOwnerNeitherTeam() {
        boolean isTeamA = isOriginalVictoryOwnerTeamA();
        boolean isTeamB = isOriginalVictoryOwnerTeamB();
        return !isTeamA && !isTeamB;
    }

    public boolean isOriginalVictoryOwnerTeamA(){
        return levelXml.getVictoryOwner().contentEquals("A");
    }

    public boolean isOriginalVictoryOwnerTeamB(){
        return levelXml.getVictoryOwner().contentEquals("B");
    }

    public TeamsOld getTeams() {
        return teams;
    }




    void placeLeadersRandomlyIfNoLeadersInLevel(){
        new LevelPlaceLeaders(this, gameState).placeLeadersRandomlyIfNoLeadersInLevel();
    }

    int getNumberOfLeadersToPlaceInThisLevel(){
        // An XML value of -1 means unspecified, and the count then comes from the number of units.
        // Over 50 units gives 3, under 16 gives 1, and 16 to 50 gives 2, so 30 units give 2.
        int numLeaders = getLevelXml().getLeadersInLevel();
        //just so we have SOME leaders if nothing is specified in xml.
        if(numLeaders == -1){
            int numUnits = getUnits().size();
            if (numUnits > 50) numLeaders = 3;
            else if (numUnits < 16) numLeaders = 1;
            else numLeaders = 2;
        }
        return numLeaders;
    }

    public int getCurrTurn() {
        int currTurn = gameState.gameWorld.getTurnManager().getCurrTurn();
        return currTurn;
    }

    public int getActiveCountry() {
        return gameState.gameWorld.getTurnManager().getCurrCountry();
    }

    public int getNumCountries() {
        return teams.getNumCountries();
    }

    public int getNumDiamondsOwnedByCountriesTeam(int country) {
        int teamId = teams.getTeamIdThisCountryIsIn(country);
        return getNumDiamondsOwnedByTeam(teamId);
    }

    public int getNumDiamondsOwnedByTeam(int teamId) {
        return teams.getNumDiamondsOwnedByTeam(teamId, victoryLocationCollection);
    }

    /**
     * A team owns all diamonds when its count equals the number of secondary victory locations on
     * the map.
     */
    private boolean isAllDiamondsOwnedByTeam(int teamId) {
        int numTeamDiamonds = teams.getNumDiamondsOwnedByTeam(teamId, victoryLocationCollection);
        return numTeamDiamonds == getNumDiamondsOnMap();
    }

    public boolean isShouldRenderStar() {
        return victoryCondition.isShouldRenderStar();
    }

    public boolean isAllDiamondsOwnedByTeamThisCountryIsIn(int country) {
        return isAllDiamondsOwnedByTeam(getTeams().getTeamIdThisCountryIsIn(country));
    }


    public List<Integer> getListOfCountriesInLevel() {
        return getTeams().getCountriesListt();
    }

    public List<Integer> getListOfEnemyCountriesInLevel(int playerCountry){
        return getTeams().getListOfEnemyCountriesInLevel(playerCountry);
    }

    public int getNumDiamondsOnMap() {
        return getVictoryLocationCollection().numSecondary();
    }

    public void saveVictoryConditionTracking(Preferences prefs) {
        victoryCondition.saveVictoryConditionTracking(prefs);
    }

    public void loadVictoryConditionTracking(Preferences prefs) {
        victoryCondition.loadVictoryConditionTracking(prefs);
    }

    /**
     * A forced state of -1 means the country's AI is not forced.
     */
    public boolean isForcedAiState(int country) {
        return getForcedAiState(country) != -1;
    }

    public int getForcedAiState(int country) {
        return forcedAiState.getForcedAiState(country, levelXml);
    }

    /**
     * Scans the XML AI-only list in order, and an empty list gives false.
     */
    public boolean isOnAiOnlyList(int country) {
        ArrayList<Integer> countriesAiOnlyList = getLevelXml().getCountriesAiOnlyList();
        for (int i = 0; i < countriesAiOnlyList.size(); i++) {
            int countryInt = countriesAiOnlyList.get(i);
            if (countryInt == country) return true;
        }
        return false;
    }

    /**
     * country must be a valid index into countryEdges, which means below the XML country count.
     */
    void setCountryEdge(int country, int edgeId) {
        countryEdges[country] = edgeId;
    }

    /**
     * Campaign teams come from the team letters in the country XML.
     */
    private void setLevelStatsCampaignNew(){
        ArrayList<Integer> teamACountries = CountryXml.getCountriesTeam("A");
        ArrayList<Integer> teamBCountries = CountryXml.getCountriesTeam("B");
        BuildLevelFromXml.setLevelAttributesCampaign(this, levelId, teamACountries, teamBCountries);
    }

    /**
     * Each team gets one country, and when the players are switched the second player's country
     * goes into team A. With countries 4 and 7 unswitched, team A is 4 and team B is 7.
     */
    private void setLevelStatsSandboxNew(int numTurns, int playerCountry, int playerCountry2) {
        ArrayList<Integer> teamACountries = new ArrayList<>();
        ArrayList<Integer> teamBCountries = new ArrayList<>();
        if(!isSandboxCountriesSwitched()) {
            teamACountries.add(playerCountry);
            teamBCountries.add(playerCountry2);
        } else {
            teamACountries.add(playerCountry2);
            teamBCountries.add(playerCountry);
        }

        BuildLevelFromXml.setLevelAttributesSandboxAndOp(this, levelId, teamACountries, teamBCountries, numTurns);
    }


    /**
     * Builds the order for playerCountry and stores a copy of it.
     */
    private void setCampaignAndSandboxOrderNew(int playerCountry) {
        CampaignOrderBuilder campaignOrderBuilder = new CampaignOrderBuilder();
        campaignOrderBuilder.build(playerCountry);
        setCampaignOrder(campaignOrderBuilder.getOrder());
    }


    public boolean isSandboxOrOperational() {
        return getLevelType() == LevelType.SANDBOX || getLevelType() == LevelType.OP_BATTLE;
    }

    public LevelType getLevelType() {
        return this.levelType;
    }

    /**
     * Sandbox and operational maps list the two skirmish countries, while campaigns read their
     * countries from the map tiles.
     */
    public ArrayList<Integer> getCountriesOnMap(){
        ArrayList<Integer> countries = new ArrayList<>();
        if (getLevelType() == LevelType.SANDBOX || getLevelType() == LevelType.OP_BATTLE) {
            countries.add(SettingsSkirmishSave.playerCountry);
            countries.add(SettingsSkirmishSave.playerCountry_2);
        } else {
            countries = gameState.gameWorld.tileHelper.getCountriesOnCampaignMap();
        }
        return countries;
    }

    /**
     * Two-player games return both skirmish countries; otherwise only the player's current
     * campaign country is returned.
     */
    public ArrayList<Integer> getPlayerControlledCountries() {
        ArrayList<Integer> countries = new ArrayList<>();
        if (Players.isTwoPlayerGame()) {
            countries.add(SettingsSkirmishSave.playerCountry);
            countries.add(SettingsSkirmishSave.playerCountry_2);
        } else {
            countries.add(Settings.playerCurrentCountry);
        }
        return countries;
    }

    public void addLeadersToBattleFromOpArmy(OpArmy opArmy) {
        leaderCollection.addLeadersToBattleFromOpArmy(opArmy);
    }

    /**
     * Fixed at two teams, matching the A and B team split used throughout the level.
     */
    public int getNumTeams() {
        return 2;
    }


}
