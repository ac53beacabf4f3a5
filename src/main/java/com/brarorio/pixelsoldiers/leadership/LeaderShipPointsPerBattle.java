package com.brarorio.pixelsoldiers.leadership;

import com.brarorio.pixelsoldiers.state.game.GameState;

class LeaderShipPointsPerBattle {
    /*LEADERSHIP POINTS PER TURN BATTLE SET UP:
    (units in battle + reinforcement tiles) / 8, with a minimum of the base LP of 5.
     */

    private static final int INCREASE_LP_BY_1_FOR_EVERY_THIS_NUMBER_OF_UNITS = 8;
    private static final int BASE_LP = 5;
    private static final int MULTI_REINFORCEMENT_TILE_MULTIPLIER = 1;

    GameState gameState;

    LeaderShipPointsPerBattle(GameState gameState) {
        this.gameState = gameState;
    }


    /**
     * Each reinforcement tile counts as one unit, and the integer division rounds down. Example:
     * 30 units + 4 tiles = 34 / 8 = 4, which is raised to 5. Example: 60 + 12 = 72 / 8 = 9.
     */
    int getLpPerTurnOnGameStart() {
        int totalUnitsInBattle = gameState.gameWorld.level.getUnits().size();
        int heroPoints = (totalUnitsInBattle + getReinforcementTileUnits())/ INCREASE_LP_BY_1_FOR_EVERY_THIS_NUMBER_OF_UNITS;

        if (heroPoints < BASE_LP) {
            heroPoints = BASE_LP;
        }

        return heroPoints;
    }

    private int getReinforcementTileUnits() {
      return gameState.gameWorld.level.getReinforcementTiles().size();
    }
}
