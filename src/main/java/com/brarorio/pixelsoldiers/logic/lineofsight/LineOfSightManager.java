/*
 * Keeps a per-country fog-of-war grid and answers visibility questions for game logic and
 * rendering. setup sizes the grid from the map and the country count, prepares BresenhamBattle,
 * then fills the grid; until it runs, isTileVisibleToCountry returns false for every tile.
 * Tile-to-tile visibility goes through isTileVisibleToTile, which handles out-of-bounds tiles and
 * night turns and otherwise defers to BresenhamBattle; unit and country visibility are built on
 * top of it. resetLOSRequest only sets a flag, and updateFromGameWorld later refreshes unit lists,
 * the country grid and the render manager's out-of-sight tiles, in that order.
 */
package com.brarorio.pixelsoldiers.logic.lineofsight;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.TileLosSprite;
import com.brarorio.pixelsoldiers.logic.Players;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.ArrayList;
import java.util.List;

public class LineOfSightManager {

    private final GameState gameState;
    private final BresenhamBattle bresenham;
    private final LineOfSightRenderManagerA lineOfSightRenderManager;

    /**
     * Indexed [country][x][y]; a cell is true when at least one living, move-finalised ground unit
     * of that country can see the tile, as filled in by resetCountryLOS.
     */
    private boolean [][][] lineOfSightCountryGrid;

    /**
     * Several requests made before the next updateFromGameWorld collapse into a single reset,
     * because the flag is only cleared once that reset has run.
     */
    private boolean resetRequestReceived = false;

    public LineOfSightManager(GameState gameState, LineOfSightRenderManagerA lineOfSightRenderManager){
        this.gameState = gameState;
        this.bresenham = new BresenhamBattle(gameState);
        this.lineOfSightRenderManager = lineOfSightRenderManager;
    }

    public int getWidth() {
        return gameState.gameWorld.mapProcessor.getMapWidth();
    }

    public int getHeight() {
        return gameState.gameWorld.mapProcessor.getMapHeight();
    }

    /**
     * The grid must be allocated before resetCountryLOS writes into it, and bresenham must be set
     * up first because every daytime visibility query used to fill the grid goes through it.
     */
    public void setup(){
        resetCountryLosGrid();
        bresenham.setup();
        resetCountryLOS();

        if (GameJP.getDebugJP().isCheckLosOfAllTilesOnLevelStartWithReciprocalVisibilityChecking()) {
            reciprocalLosErrorChecking(1);
            reciprocalLosErrorChecking(2);
            reciprocalLosErrorChecking(3);
        }
    }

    /**
     * A new array starts all false, so any earlier visibility is dropped; its size is taken from
     * the map at call time.
     */
    private void resetCountryLosGrid(){
        int numCountries = CountryXml.getNumCountries();
        int width = getWidth();
        int height = getHeight();
        lineOfSightCountryGrid = new boolean[numCountries][width][height];
    }

    /**
     * Compares every ordered pair of tiles, so a 50x50 map means 6,250,000 pairs, each needing up
     * to two visibility checks. It counts pairs where A sees B but B does not see A. The attempt
     * number only labels the log lines; each pass repeats the same checks.
     */
    private void reciprocalLosErrorChecking(int attempt){
        Loggy.Log(0, "Reciprocal LOS ERROR checking attempt " + attempt + "...");

        int errors = 0;

        for (int x1 = 0; x1 < this.getWidth(); x1++) {
            for (int y1 = 0; y1 < this.getHeight(); y1++) {
                for (int x2 = 0; x2 < this.getWidth(); x2++) {
                    for (int y2 = 0; y2 < this.getHeight(); y2++) {
                        if (isTileVisibleToTile(x1, y1, x2, y2) && !isTileVisibleToTile(x2, y2, x1, y1)){
                            Loggy.Log(0, "Reciprocal LOS ERROR: " + x1 + " " + y1 + " " + x2 + " " + y2 + " Distance:" + DistanceAndRelativePositions.getDistance(x1, y1, x2, y2));
                            errors++;
                        }

                    }
                }
            }
        }

        Loggy.Log(0, "Reciprocal LOS ERRORs attempt "+attempt+": " + errors);
    }

    public void resetLOSRequest(){
        this.resetRequestReceived = true;
    }

    /**
     * The early return happens only when some unit's move is not finalised and no player is
     * deploying; during deployment a pending reset runs even while units are still moving.
     */
    public void updateFromGameWorld() {

        boolean isAnyPlayerDeploying = gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying();

        /*
        * Only update if either
        * - Everyone has finished moving
        * - Someone is still deploying and so a reset is required
        * */
        if(!gameState.gameWorld.movementLogic.isAllUnitsMovesFinalised()){
            if(!isAnyPlayerDeploying){
                return;
                // there are still units moving, but no one is deploying
            }
        }

        // The order matters: the country grid reads unit visibility, and the render reset reads
        // the country grid through isTileVisibleToCurrentPlayerForRender.
        if (resetRequestReceived) {
            resetUnitsLos();
            resetCountryLOS();
            lineOfSightRenderManager.resetOutOfSightTilesToRender();

            resetRequestReceived = false;
        }
    }

    /**
     * Ground and air units are both refreshed, but only those whose move is finalised; a unit
     * still moving keeps its old visible-tile list.
     */
    private void resetUnitsLos(){
        List<Unit> unitList = gameState.gameWorld.level.getUnits();

        for(int i = 0; i<unitList.size(); i++){
            Unit unit = unitList.get(i);
            if(unit.isMoveFinalized()){
                bresenham.resetVisibleTileListForUnit(unit);
            }
        }

        List<Unit> unitAirList = gameState.gameWorld.level.getAirUnits();

        for(int i = 0; i<unitAirList.size(); i++){
            Unit unit = unitAirList.get(i);
            if(unit.isMoveFinalized()){
                bresenham.resetVisibleTileListForUnit(unit);
            }
        }
    }

    /**
     * For each country, the slice is cleared and then set to true wherever a living unit of that
     * country sees the tile. Only getUnits is scanned here, and isTileVisibleToUnit rejects
     * unfinalised units, so moving units add nothing. The cost is countries × units × tiles
     * visibility checks.
     */
    private void resetCountryLOS(){

        for(int country = 0; country < CountryXml.getNumCountries(); country++){

            for(int x = 0; x< getWidth(); x++){
                for(int y = 0; y< getHeight(); y++) {
                    lineOfSightCountryGrid[country][x][y] = false;
                }
            }

            List<Unit> unitList = gameState.gameWorld.level.getUnits();

            for(int j = 0; j<unitList.size(); j++){
                Unit unit = unitList.get(j);

                if(!unit.isDead()){
                    if(unit.getCountry() == country) {

                            for(int x = 0; x< getWidth(); x++){
                                for(int y = 0; y< getHeight(); y++) {
                                    if (isTileVisibleToUnit(unit, x, y)) {
                                        lineOfSightCountryGrid[country][x][y] = true;
                                    }
                                }
                            }

                    }
                }
            }
        }
    }

    /**
     * Returns false when the target is out of bounds. On night turns only tiles within distance 1
     * of the source count as visible, so a tile at distance 2 is hidden even when the line between
     * them is clear. Otherwise the result comes from BresenhamBattle.
     */
    public boolean isTileVisibleToTile(int xA, int yA, int x, int y){

        if(!gameState.gameWorld.tileHelper.isInBounds(xA, yA)){
            // An out of bounds source tile falls back to the current country's visibility of the target tile
            return isTileVisibleToCountry(gameState.gameWorld.getTurnManager().getCurrCountry(), x, y);
        }

        if(!gameState.gameWorld.tileHelper.isInBounds(x, y)){
            return false;
        }

        if(gameState.gameWorld.getTurnManager().isNightTurn()){
            if(DistanceAndRelativePositions.getDistance(xA, yA, x, y)<=1){
                return true;
            }
            return false;
        }

        return bresenham.isTileVisibleToTile(xA, yA, x, y);
    }

    /**
     * When the debug flag is on, every tile counts as visible, which removes fog from rendering.
     */
    public boolean isTileVisibleToCurrentPlayerForRender(int x, int y){

        if(GameJP.getDebugJP().isLightUpFogOfWarTiles()){
            return true;
        }

        int countryRenderingFor = getCountryRenderingFor();
        return isTileVisibleToCountry(countryRenderingFor, x, y);
    }

    private int getCountryRenderingFor(){
        // If it is a human turn, render fog of war for the country player is playing; otherwise, default to the country set as player's current in settings
        if(gameState.gameWorld.getTurnManager().isHumanTurn()){
            int country = gameState.gameWorld.getTurnManager().getCurrCountry();
            return country;
        } else {
            return Settings.playerCurrentCountry;
        }
    }

    /**
     * Returns false before setup and for out-of-bounds tiles. The country index is not
     * range-checked, so it must lie below the country count used when the grid was allocated.
     */
    public boolean isTileVisibleToCountry(int country, int x, int y){
        if(lineOfSightCountryGrid != null && gameState.gameWorld.tileHelper.isInBounds(x, y)){
            return lineOfSightCountryGrid[country][x][y];
        } else {
            return false;
        }
    }

    /**
     * A dead unit or one whose move is not finalised sees nothing; otherwise visibility is checked
     * from its grid position.
     */
    public boolean isTileVisibleToUnit(Unit unit, int x, int y){
        if(unit.isDead()){
            return false;
        }

        if(!unit.isMoveFinalized()){
            return false;
        }

        int xA = unit.getPosition().x;
        int yA = unit.getPosition().y;
        return isTileVisibleToTile(xA, yA, x, y);
    }

    /**
     * The order of checks decides the result. Main type 5 wins first, and during deployment
     * enemies are hidden even with the debug flag on. Reinforcements are tested before the dead
     * check, so a dead reinforcement in a visible position is still drawn. The render position is
     * cast to int, so a unit drawn at x 3.7 is tested at tile 3.
     */
    public boolean isShouldRenderThisUnitForCurrentPlayer(Unit unit){

        // units of main type 5 are always rendered
        if(unit.getMainType() == 5){
            return true;
        }

        int currCountry = gameState.gameWorld.getTurnManager().getCurrCountry();

        // during deployment, don't render enemy units
        if(gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying()){
            if(unit.isEnemy(currCountry)){
                return false;
            }
        }

        /*
        * If there are two players:
        * - IF it is currently a human player's turn, the unit is in a visible position if it is visible to that country or belongs to it
        * - IF it is currently an AI player's turn, the unit is not in a visible position
        *
        * If there is one player, the unit is in a visible position if it is visible to the player's country or belongs to it
        * */

        boolean inVisiblePosition = false;

        // In a two-player game on an AI turn, inVisiblePosition stays false, so only type 5 units,
        // reinforcements-free debug display or nothing else gets rendered.
        if(Players.isTwoPlayerGame()) {
            if(Settings.isHumanCountry(gameState.gameWorld.getTurnManager().getCurrCountry(), gameState.gameWorld.level)){
                int currentPlayingCountry = gameState.gameWorld.getTurnManager().getCurrCountry();
                boolean isInVisibleTerritory = gameState.gameWorld.lineOfSightManager.isTileVisibleToCountry(currentPlayingCountry, (int) unit.getRenderPosition().x, (int) unit.getRenderPosition().y);
                if(isInVisibleTerritory || unit.getCountry()==currentPlayingCountry) {
                    inVisiblePosition = true;
                }
            }
        } else {
            if(gameState.gameWorld.lineOfSightManager.isTileVisibleToCountry(Settings.playerCurrentCountry, (int) unit.getRenderPosition().x, (int) unit.getRenderPosition().y)){
                inVisiblePosition = true;
            } else {
                if(unit.getCountry() == Settings.playerCurrentCountry){
                    inVisiblePosition = true;
                }
            }
        }

        if(GameJP.getDebugJP().isShowUnitsInFogOfWar()){
            return true;
        }

        if(unit.isReinforcements() && inVisiblePosition){
            return true;
        }

        if(unit.isDead()){
            return false;
        }

        if(!inVisiblePosition){
            return false;
        }

        return true;
    }

    /**
     * Passes the render manager's list straight through, so callers get whatever that
     * implementation returns.
     */
    public ArrayList<TileLosSprite> getOutOfSightTilesForRendering(){
        return lineOfSightRenderManager.getOutOfSightTilesForRendering();
    }
}
