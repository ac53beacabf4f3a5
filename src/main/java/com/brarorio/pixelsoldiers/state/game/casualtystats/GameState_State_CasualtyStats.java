/*
 * Game state shown after a battle: it computes end-of-battle stats, builds the casualty report
 * through its table helper, and fires the game-over event when the level's victory condition says
 * the game is over. stats and nextLevelOnButtonPress are shared with the table, which reads the
 * first and sets the second while it builds.
 */
package com.brarorio.pixelsoldiers.state.game.casualtystats;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.logic.endgame.GameOverCompletion;
import com.brarorio.pixelsoldiers.logic.endgame.endstats.EndBattleStats;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameState_State;

public class GameState_State_CasualtyStats extends GameState_State {

	private GameState_State_CasualtyStats_Table table;
	EndBattleStats stats;
	boolean nextLevelOnButtonPress;

	public GameState_State_CasualtyStats(GameState gameState){
		super(gameState);
	}

	private Table buildTable(){
		// Clearing first removes any actors left in the stack before the report is added.
		stack.clear();
		table = new GameState_State_CasualtyStats_Table(this);
		return table.buildTable();
	}

	@Override
	public void init() {
		gameState.gameStateRender.centreCamHelper.centreCamOnReset();
		gameState.gameStateInput.flingReset();

		// Stats must exist before buildTable runs below, because the table reads them.
		stats = new EndBattleStats();
		stats.calculatePoints(gameState);

		Table backTable = new Table(Assets.skin);
		backTable.setFillParent(true);
		backTable.add(this.buildTable()).expand().fill().top();

		if (gameState.gameWorld.level.getVictoryCondition().isGameOver()){
			GameOverCompletion gameOverer = new GameOverCompletion();
			gameOverer.enteredGameOverStatsEvent(gameState.gameWorld.level, stats.getWinningCountry(), stats.isDraw());
		}

		stack.add(backTable);
	}

	@Override
	public void update(double deltaTime) {
		// Under either debug flag the finish button is pressed automatically on every update.
		if (GameJP.getDebugJP().isLevelCheckerActivated() || GameJP.getDebugJP().isSkipEndBattleStats()){
			table.finishedButtonPressed(gameState, stats);
		}
	}

	@Override
	public void render() {

	}

	@Override
	public void exit() {

	}
}
