/*
 * Tracks whose turn it is and runs the change from one team's turn to the next. currTurnPart is a
 * 1-based position in the level's countries list that gives the current team, and turn counts full
 * rounds. endTurn finishes the current team's part: it degrades and digs trenches, captures
 * victory locations and resets units. It then advances both counters and calls setupTurn, which
 * prepares the next team's UI, line of sight, saves and game mode. After that the game-over test
 * runs and, for a non-player team, the AI turn starts.
 */
package com.brarorio.pixelsoldiers.logic;

import com.badlogic.gdx.math.Vector2;
import com.brarorio.game.GameJP;
import com.brarorio.pixelsoldiers.Level;
import com.brarorio.pixelsoldiers.entities.TrenchTile;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.reference.Terrain;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.settings.SettingsLevelSave;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.game.GameState;

public class TurnManager {

    GameState gameState;
    /**
     * 1-based index into the level's countries list; getCurrTeam subtracts one, so it must stay
     * between 1 and the list size.
     */
    int currTurnPart;
    /**
     * Round counter starting at 1; it only increases when the last country in the list finishes
     * its part.
     */
    int turn;

    public TurnManager(GameState gameState) {
        this.gameState = gameState;
        currTurnPart = 1;
        turn = 1;
    }

    public boolean isNightTurn() {
        return gameState.gameWorld.level.isNightTurn(turn);
    }

    public void setupTurn() {

        // In a two-player skirmish every team counts as a player turn; otherwise only the level's
        // player country does.
        boolean isPlayerTurn = false;
        if (Settings.isSkirmish && SettingsSkirmishSave.twoPlayers || getCurrTeam() == gameState.gameWorld.level.getPlayerCountry()) {
            isPlayerTurn = true;
        }

        gameState.gameWorld.reinforcements.newTurnPartUpdate();
        gameState.gameWorld.unitSelectionLogic.unselectUnits();
        gameState.gameStateStage.setVisibleUnitInfoLabel(false);
        gameState.gameWorld.unitRecoverLogic.unitsRecoveredTest(getCurrTeam());
        gameState.gameStateStage.setDayNightTurnImageAndLabel();

        GameJP.Log(gameState.gameWorld.level.nextNightTurn(turn) + " till night");
        GameJP.Log(gameState.gameWorld.level.nextDayTurn(turn) + " till day");

        // reset line of sight for every country
        for (int i = 0; i < GameJP.COUNTRY.getNumCountries(); i++) {
            gameState.gameWorld.lineOfSightManager.resetCountryLOS(i);
        }

        gameState.gameStateStage.setTeamLabelText(GameJP.COUNTRY.getCountryNameString()[getCurrTeam()]);
        setTurnLabelText();

        gameState.gameStateStageTurnStart.setTurnStartLabel(getCurrTeam());


        // create and save game if possible
        if (Settings.isSkirmish && SettingsSkirmishSave.twoPlayers) {
            SettingsSkirmishSave.saveSkirmish(true);
            SettingsLevelSave.saveLevel(gameState, Settings.playerCurrentCountry);
        } else if (getCurrTeam() == gameState.gameWorld.level.getPlayerCountry()) {
            // The campaign or skirmish save is chosen by Settings.isSkirmish, and the level state
            // is saved after it in either case, keyed by Settings.playerCurrentCountry rather than
            // the current team.
            if (!Settings.isSkirmish) {
                SettingsCampaignSave.saveCampaign(true);
            } else {
                SettingsSkirmishSave.saveSkirmish(true);
            }
            SettingsLevelSave.saveLevel(gameState, Settings.playerCurrentCountry);
        }

        if (isPlayerTurn) {
            gameState.gameWorld.movementLogic.finaliseMoves();
        }

        // pick the mode for the new turn
        if (gameState.gameWorld.getTurnManager().getCurrTurn() == 1 && isPlayerTurn && !SettingsSkirmishSave.isSandboxGame()) {
            // The order of checks matters: on turn 1 of a non-sandbox game a player turn gets mode
            // 7 even if a tutorial would open, and any non-player turn gets mode 8 before the
            // tutorial check is reached.
            gameState.changeMode(7);
        } else if (!isPlayerTurn) {
            gameState.changeMode(8);
        } else if (gameState.gameWorld.tutorial.openTutorialChecker()) {
            gameState.changeMode(9);
        } else {
            gameState.changeMode(6);
        }

        if (isPlayerTurn) {
            // check for enemies newly spotted by the current team's units
            for (int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
                Unit unit = gameState.gameWorld.level.getUnits().get(i);
                if (unit.getCountry() == getCurrTeam()) {
                    if (!unit.isDead()) {
                        gameState.gameWorld.movementLogic.checkNewEnemySpotted(unit);
                    }
                }
            }
        }
        // Runs last, after the per-country line-of-sight reset and the spotting checks above.
        gameState.gameWorld.lineOfSightManager.setRenderOutOfSightTileList();
    }

    public void endTurn() {
        GameJP.Log("endTurn");
        Level level = gameState.gameWorld.level;

        // Trenches on tiles without a unit are degraded before the current team's units add new
        // ones in the loop below.
        TrenchTile.degradeAllTrenchesWithNoUnit(gameState.gameWorld.trenchTiles, level.getUnits());
        for (int i = 0; i < level.getUnits().size(); i++) {
            Unit unit = level.getUnits().get(i);
            if (!unit.isDead()) {
                if (getCurrTeam() == unit.getCountry()) {
                    // Add Trench To Tile
                    if (unit.getAttacksPerTurnRemaining() > 0 && unit.getMp() > 0) {
                        if (gameState.gameWorld.unitSpriteStats.isTrenchAble(unit)) {
                            if (Terrain.isTrenchAble(gameState.gameWorld.tileHelper.getTerrainAtTile((int) (unit.getPosition().x), (int) (unit.getPosition().y)))) {
                                TrenchTile.addOrIncreaseTrench(gameState.gameWorld.trenchTiles, unit.getPosition(), 1);
                            }
                        }
                    }
                }
            }
        }

        // VictoryLocation: units not dead
        for (int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
            Unit unit = gameState.gameWorld.level.getUnits().get(i);
            if (!unit.isDead()) {
                for (int j = 0; j < gameState.gameWorld.level.getVictoryLocations().size(); j++) {
                    VictoryLocation vcLocation = gameState.gameWorld.level.getVictoryLocations().get(j);
                    // A victory location changes owner when any living unit, of any country,
                    // stands exactly on its position.
                    if(Vector2.dst(unit.getPosition().x, unit.getPosition().y, vcLocation.getPos().x, vcLocation.getPos().y) == 0) {// dist = 0 same location
                        if(unit.getCountry() != vcLocation.getOwner()) {
                            vcLocation.setOwner(unit.getCountry());
                        }
                    }
                }

                for (int j = 0; j < gameState.gameWorld.level.getVictoryLocationsSecondary().size(); j++) {
                    VictoryLocation vcLocation = gameState.gameWorld.level.getVictoryLocationsSecondary().get(j);
                    if(Vector2.dst(unit.getPosition().x, unit.getPosition().y, vcLocation.getPos().x, vcLocation.getPos().y) == 0) {// dist = 0 same location
                        if(unit.getCountry() != vcLocation.getOwner()) {
                            vcLocation.setOwner(unit.getCountry());
                        }
                    }
                }
            }
        }


        // reset all units i.e. FRESH MOVES
        level = gameState.gameWorld.level;
        // Every unit is reset, dead or alive and of every country, and this happens after the
        // capture checks above have read unit positions.
        for (int i = 0; i < level.getUnits().size(); i++) {
            level.getUnits().get(i).reset();
        }

        gameState.gameWorld.unitSelectionLogic.unselectUnits();
        gameState.gameWorld.unitSelectionLogic.unselectTile();

        // next turn timer
        if (currTurnPart == gameState.gameWorld.level.getCountriesList().size()) {
            // With 3 countries, part 3 wraps to part 1 and turn goes from 1 to 2, while parts 1
            // and 2 only step forward.
            turn++;
            currTurnPart = 1;
        } else {
            currTurnPart++;
        }

        // Runs with the advanced counters, so the new team's labels, saves and mode are set before
        // the game-over test and the AI move.
        setupTurn();



        boolean isPlayerTurn = false;
        // The same player-turn test as in setupTurn, now evaluated for the new team.
        if (Settings.isSkirmish && SettingsSkirmishSave.twoPlayers || getCurrTeam() == gameState.gameWorld.level.getPlayerCountry()) {
            isPlayerTurn = true;
        }

        // check victory conditions
        level.getVictoryCondition().testGameOver();

        // AI turn
        if (!isPlayerTurn) {
            // The AI gets the entry of generalList indexed by the new team's country id.
            gameState.gameWorld.aiLogic.newAiTurn(level.generalList.get(getCurrTeam()));
        }

        SettingsLevelSave.BUILD_BRIGADES_FROM_SAVE = false;
    }

    void setTurnLabelText() {
        // Shows the round and the victory condition's turn limit, e.g. "Turn 3 of 12".
        gameState.gameStateStage.setTurnLabelText("Turn " + turn + " of " + gameState.gameWorld.level.getVictoryCondition().getNumTurns());
    }

    public int getCurrTeam() {
        // currTurnPart 1 maps to index 0 of the countries list.
        return gameState.gameWorld.level.getCountriesList().get(currTurnPart - 1);
    }

    public boolean isHumanTurn() {
        return Settings.isHumanCountry(getCurrTeam());
    }

    public int getInactiveHumanTeam() {
        // Assumes the two human teams have ids 0 and 1: it returns 1 when the current team is 0,
        // and 0 for any other id.
        if (getCurrTeam() == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public int getTotalTurns() {
        return gameState.gameWorld.level.getVictoryCondition().getNumTurns();
    }

    public int getCurrTurn() {
        return turn;
    }

    public int getCurrTurnPart() {
        return currTurnPart;
    }

    public void setTurnFromSave(int turn) {
        // Only the round and label change; the caller must also restore the turn part.
        this.turn = turn;
        setTurnLabelText();
    }

    public void setTurnPartFromSave(int turnPart) {
        // The restored value must be 1 to the countries list size, or getCurrTeam will index out
        // of range.
        this.currTurnPart = turnPart;
        setTurnLabelText();
    }
}
