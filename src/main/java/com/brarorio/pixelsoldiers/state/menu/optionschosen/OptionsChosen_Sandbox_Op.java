/*
 * Gathers the settings for a sandbox or operational battle before a level is built. It keeps
 * turns, points, difficulty and trenching sub-options, each player's team and country, the human
 * player count, the level scale, the chosen level, season, map and world placement, terrain at the
 * tile, and the armies taken from a battle builder. The caller supplies the level order list and
 * the level build events object. Level selection calls go straight to the list, and levelJustBuilt
 * and levelJustInit go to the events object. reset() restores only the four sub-option objects,
 * not the other fields.
 */
package com.brarorio.pixelsoldiers.state.menu.optionschosen;

import com.brarorio.operational.battle.battlebuilder.BattleBuilderI;
import com.brarorio.operational.turn.Seasons;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.LevelScale;
import com.brarorio.pixelsoldiers.tiles.OpToGameStateTile;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelOrderList;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml;

public class OptionsChosen_Sandbox_Op {
    public OptionsChosenSandboxTurns turns = new OptionsChosenSandboxTurns();
    public OptionsChosenSandboxPoints points = new OptionsChosenSandboxPoints();
    public OptionsChosenSandboxDifficulty difficulty = new OptionsChosenSandboxDifficulty();
    public OptionsChosenSandboxTrench trench = new OptionsChosenSandboxTrench();
    private static final int MAX_HUMAN_PLAYERS = 2;
    private static final int MIN_HUMAN_PLAYERS = 1;
    private PointJP worldPosition = new PointJP();
    private PointJP worldSize = new PointJP();
    private OpToGameStateTile terrainAtTile = new OpToGameStateTile();
    private Seasons season = Seasons.SUMMER;
    private boolean randomisedMap = false;
    /**
     * Teams start as 0 and 1, the pair that isCountriesSwitched treats as not switched. The three
     * -1 ids stay -1 until setArmiesInvolved copies them from a battle builder.
     */
    private int player1Team = 0,
            player2Team = 1,
            countryPlayer_1 = 0,
            countryPlayer_2 = 1,
            attackerMainArmyId = -1,
            defenderMainArmyId = -1,
    opAttackerCountry = -1;
    private int humanPlayers = 1;
    /**
     * Starts at the first sandbox scale; incrementLevelScale only ever assigns entries of
     * SCALES_SANDBOX.
     */
    private int levelScale = LevelScale.SCALES_SANDBOX[0];
    private boolean isOpTileCheckOutMode = false;
    private LevelOrderList levelOrder;
    private LevelBuildEvents levelBuildEvents;

    public OptionsChosen_Sandbox_Op(LevelOrderList levelOrder_in, LevelBuildEvents levelBuildEvents_in) {
        // reset() runs before levelOrder and levelBuildEvents are assigned, but it touches only
        // the four sub-option objects, so those fields are not read while still null.
        reset();

        this.levelOrder = levelOrder_in;
        this.levelBuildEvents = levelBuildEvents_in;
    }

    public void reset() {
        turns.reset();
        points.reset();
        difficulty.reset();
        trench.reset();
    }

    public void setCountryPlayer_1(int countryPlayer_1_in) {
        countryPlayer_1 = countryPlayer_1_in;
    }

    public void setCountryPlayer_2(int countryPlayer_2_in) {
        countryPlayer_2 = countryPlayer_2_in;
    }

    public int getCountryPlayer_1() {
        return countryPlayer_1;
    }

    public int getCountryPlayer_2() {
        return countryPlayer_2;
    }

    /**
     * Whatever the step, the result is 1 or 2. Example: from 2 with +1 it becomes 3, above
     * MAX_HUMAN_PLAYERS, so it wraps to 1. From 1 with -1 it becomes 0 and wraps to 2.
     */
    public void adjustHumanPlayers(final int direction) {
        // Adjust the humanPlayers
        humanPlayers += direction;
         if (humanPlayers > MAX_HUMAN_PLAYERS) {
             humanPlayers = MIN_HUMAN_PLAYERS;
         }

        if (humanPlayers < MIN_HUMAN_PLAYERS) {
             humanPlayers = MAX_HUMAN_PLAYERS;
        }
    }

    public int getHumanPlayers() {
        return humanPlayers;
    }

    public int getLevelScale() {
        return levelScale;
    }

    /**
     * Finds the current scale's index in the sandbox scales, moves it by change, wraps past either
     * end, then stores the scale at the new index. With +1 from the last index it returns to
     * SCALES_SANDBOX[0].
     */
    public void incrementLevelScale(int change) {
        int currentLevelScaleAtIndex = LevelScale.getLevelScaleSandboxIndexFromLevelScale(levelScale);
        currentLevelScaleAtIndex = currentLevelScaleAtIndex + change;
        if (currentLevelScaleAtIndex >= LevelScale.SCALE_TOTAL_NUMBER_OF_SCALES_SANDBOX) {
            currentLevelScaleAtIndex = 0;
        }
        else if (currentLevelScaleAtIndex < 0) {
            currentLevelScaleAtIndex = LevelScale.SCALE_TOTAL_NUMBER_OF_SCALES_SANDBOX - 1;
        }
        levelScale = LevelScale.SCALES_SANDBOX[currentLevelScaleAtIndex];
    }

    /**
     * Only the starting pair (0, 1) counts as not switched. After one switchCountries() call the
     * pair is (1, 0) and this returns true.
     */
    public boolean isCountriesSwitched() {
        boolean isSwitched;
        if (player1Team == 0 && player2Team == 1) { // haven't switched
            isSwitched = false;
        }
        else {
            isSwitched = true;
        }

        return isSwitched;
    }

    /**
     * Each team flips on its own: 0 becomes 1 and any other value becomes 0.
     */
    public void switchCountries() {
        if (player1Team == 0) {
            player1Team = 1;
        }
        else {
            player1Team = 0;
        }
        if (player2Team == 0) {
            player2Team = 1;
        }
        else {
            player2Team = 0;
        }
    }

    public int getPlayer1Team() {
        return player1Team;
    }

    public int getPlayer2Team() {
        return player2Team;
    }

    public void setPlayer1Team(int player1Team_in) {
        player1Team = player1Team_in;
    }

    public void setPlayer2Team(int player2Team_in) {
        player2Team = player2Team_in;
    }

    /**
     * Moves the level list's position to where this level occurs; getLevelChosen then reads the
     * level at that position.
     */
    public void selectLevelOp(final LevelXml levelXml) {
        levelOrder.setPositionToWhereThisLevelOccurs(levelXml);
    }

    public void increaseLevel() {
        levelOrder.increasePositionInList();
    }

    public void decreaseLevel() {
        levelOrder.decreasePositionInList();

    }

    public void resetLevel() {
        levelOrder.resetScenario();
    }

    /**
     * The result follows whatever position the last selectLevelOp, increaseLevel, decreaseLevel or
     * resetLevel call left in the list.
     */
    public LevelXml getLevelChosen() {
        return levelOrder.getLevelAtPosition();
    }

    public void setSeason(Seasons season_in) {
        season = season_in;
    }

    public Seasons getSeason() {
        return season; // returns enum
    }

    public void setRandomisedMap(boolean randomisedMap_in) {
        randomisedMap = randomisedMap_in;
    }

    public boolean getRandomisedMap() {
        return randomisedMap;
    }

    /**
     * Stores a new PointJP instead of changing the old one, so a point returned earlier by
     * getWorldPosition is not altered by this call.
     */
    public void setWorldPosition(int x, int y) {
        worldPosition = new PointJP(x,y);
    }

    public PointJP getWorldPosition() {
        return worldPosition;
    }

    public void setWorldSize(int x, int y) {
        worldSize = new PointJP(x,y);
    }

    public PointJP getWorldSize() {
        return worldSize;
    }

    public OpToGameStateTile getOpTerrain() {
        return terrainAtTile;
    }

    public void setTerrainAtTile(OpToGameStateTile terrainTile) {
        terrainAtTile = terrainTile;
    }

    /**
     * Road reads and writes go to the current terrainAtTile object. After setTerrainAtTile they
     * act on the tile object the caller passed in.
     */
    public boolean getOpRoad() {
        return terrainAtTile.getRoad();
    }

    public void setOpRoad(boolean road) {
        terrainAtTile.setRoad(road);
    }

    /**
     * Forwards to the LevelBuildEvents given to the constructor; OptionsChosenForGameState passes
     * a LevelBuildEventsNull.
     */
    public void levelJustBuilt(Level level) {
        levelBuildEvents.levelJustBuilt(level);
    }

    public void levelJustInit(Level level) {
        levelBuildEvents.levelJustInit(level);
    }

    /**
     * Copies the attacker and defender main army ids and the attacker country id from the builder;
     * until this runs, each of the three getters below returns -1.
     */
    public void setArmiesInvolved(BattleBuilderI battleBuilder) {
        attackerMainArmyId = battleBuilder.getAttackerMainArmyId();
        defenderMainArmyId = battleBuilder.getDefenderMainArmyId();
        opAttackerCountry = battleBuilder.getAttackerCountryId();
    }

    public int getOpAttackerCountry() {
        return opAttackerCountry;
    }

    public int getAttackerMainArmyId() {
        return attackerMainArmyId;
    }

    public int getDefenderMainArmyId() {
        return defenderMainArmyId;
    }

    public boolean isOpTileCheckOutMode() {
        return isOpTileCheckOutMode;
    }

    public void setOpTileCheckOutMode(boolean opTileCheckOutMode) {
        isOpTileCheckOutMode = opTileCheckOutMode;
    }
}
