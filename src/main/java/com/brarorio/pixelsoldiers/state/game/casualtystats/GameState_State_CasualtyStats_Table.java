/*
 * Builds the full-screen casualty report and handles its finish button. The layout stacks the
 * result text, one casualty column per player, a row of winner flags with one flag per star, and
 * the finish button. Building also saves the campaign or skirmish and sets the owning state's
 * nextLevelOnButtonPress, which decides what finishing does, so finishedButtonPressed relies on
 * buildTable having run. finishedButtonPressed is shared by the button listener and the state's
 * debug auto-finish.
 */
package com.brarorio.pixelsoldiers.state.game.casualtystats;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.music.AssetsMusic;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.logic.endgame.endstats.EndBattleStats;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.xml.country.CountryString;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class GameState_State_CasualtyStats_Table {

	private final GameState_State_CasualtyStats casualtyStats;

	GameState_State_CasualtyStats_Table(GameState_State_CasualtyStats casualtyStats) {
		this.casualtyStats = casualtyStats;
	}

	Table buildTable(){
		final EndBattleStats stats = casualtyStats.stats;
		final GameState gameState = casualtyStats.gameState;

		Table table = new Table();

		Label casualtyLabel = new Label(stats.getResultText() + "\n\n" + Strings.CasualtyReport(), Styles.labelStyles.getLabelStyle());
		casualtyLabel.setAlignment(Align.center);

		Table casualtiesTable = new Table();
		// Each player gets one label: the people name, then infantry, cavalry and artillery rows
		// that are always shown, with counts that include missing and surrendered units.
		for (int i = 0; i < stats.getPlayers().length; i++) {

			final int player = stats.getPlayers()[i];
			Label countryCasualtyStats = new Label("" + getCountryPeopleName(player, gameState.gameWorld.level.getLevelXml()),
					Styles.labelStyles.getLabelStyle());
			countryCasualtyStats.setAlignment(Align.bottomLeft);
			// unit class codes: 0 infantry, 1 cavalry, 2 artillery, 3 naval, 5 aircraft, 6 tanks
			String text = countryCasualtyStats.getText() + "\n"
					+ Strings.Infantry() + ": " + stats.casualtyNumbers.getCasultiesMissingSurrendered(player, 0) + "\n"
					+ Strings.Cavalry() + ": " + stats.casualtyNumbers.getCasultiesMissingSurrendered(player, 1)  + "\n"
					+ Strings.Artillery() + ": " + stats.casualtyNumbers.getCasultiesMissingSurrendered(player, 2);

			// Tank and aircraft rows appear only for a player with casualties of that class, while
			// the ships row depends on stats.isShipLosses() rather than this player's count, so it
			// can show 0.
			if (stats.casualtyNumbers.getCasualties(player, 6) > 0){
				text += "\n" + Strings.Tanks() + ": " + stats.casualtyNumbers.getCasualties(player, 6);
			}
			if (stats.casualtyNumbers.getCasualties(player, 5) > 0){
				text += "\n" + Strings.Aircraft() + ": " + stats.casualtyNumbers.getCasualties(player, 5);
			}
			if (stats.isShipLosses()){
				text += "\n" + Strings.Ships() + ": " + stats.casualtyNumbers.getCasualties(player, 3);
			}
			// The total comes from its own per-player sum, not from adding the rows shown above.
			text += "\n" + Strings.Total() + ": " + stats.casualtyNumbers.getCasultiesMissingSurrenderedTotal(player);

			countryCasualtyStats.setText(text);

			casualtiesTable.add(countryCasualtyStats).padLeft(100).padRight(90);
		}

		Label starsLabel = new Label("" + stats.getStarText(), Styles.labelStyles.getLabelStyle());

		Table starsTable = new Table();

		// One 50 by 50 winner flag is added per star.
		for (int i = 0; i < stats.getNumStars(); i++) {
			ImageActorJp winningCountryFlag = new ImageActorJp(stats.getWinnerFlag());
			starsTable.add(winningCountryFlag).width(50).height(50).pad(10);
		}

		final TextButtonJP finishedButton = new TextButtonJP("",Styles.textButtonStyles.getTextButtonStyle());

		// Campaigns save the campaign and other modes save the skirmish, except operational mode,
		// which saves nothing here.
		if (GameMode.getInstance().isCampaign()) {
			SettingsCampaignSave.saveCampaign(false);
		} else if (!GameMode.getInstance().isOperational()) {
			SettingsSkirmishSave.saveSkirmish(false);
		}

		// A campaign loss offers Retry and turns off advancing; any other result offers Continue.
		// For example, in a campaign where the winning country differs from the player's, the text
		// is Retry and nextLevelOnButtonPress is false.
		if (stats.getWinningCountry() != Settings.playerCurrentCountry && GameMode.getInstance().isCampaign()){
			casualtyStats.nextLevelOnButtonPress = false;
			finishedButton.setText(Strings.Retry());
		} else {
			casualtyStats.nextLevelOnButtonPress = true;
			finishedButton.setText(Strings.continueButton());
		}
		// When the game is not over, this overrides both cases: the button reads Ok and never
		// advances.
		if (!gameState.gameWorld.level.getVictoryCondition().isGameOver()){
			casualtyStats.nextLevelOnButtonPress = false;
			finishedButton.setText(Strings.Ok());
		}

		finishedButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				finishedButtonPressed(gameState, stats);
			}
		});

		table.add(casualtyLabel).padTop(20);
		table.row();

		table.add(casualtiesTable).padTop(15);
		table.row();
		table.add(starsLabel).padTop(50);

		table.row();
		table.add(starsTable);
		table.row();
		table.add(finishedButton).width(300).height(100).expand().bottom().padBottom(10);

		table.setBackground(Assets.parchmentPatchFullScreen);
		return table;
	}

	private String getCountryPeopleName(int country, LevelXml levelXml){
		return CountryString.getCountryPeopleName(country, levelXml);
	}

	/**
	 * Music stops in every case. If the game is over, it advances through the game mode when
	 * nextLevelOnButtonPress is set, and otherwise calls gotoGameState, which is where Retry
	 * leads; if the game is not over, it calls changeMode with 1.
	 */
	void finishedButtonPressed(GameState gameState, EndBattleStats stats){
		Assets.playSound(Assets.clickSound);
		AssetsMusic.stopAllMusic();

		if (gameState.gameWorld.level.getVictoryCondition().isGameOver()){
			if (casualtyStats.nextLevelOnButtonPress){
				enterNewCampaign(gameState);
			}else {
				gameState.gotoGameState();
			}
		}else{
			gameState.changeMode(1);
		}
	}

	private void	enterNewCampaign(GameState gameState){
		GameMode.getInstance().gotoNextStateAfterBattleEnd(gameState);
	}
}
