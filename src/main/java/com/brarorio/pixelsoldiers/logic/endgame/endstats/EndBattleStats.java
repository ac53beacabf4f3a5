/*
 * Scores a finished battle by resetting the per-country point arrays, tallying casualties and
 * crediting each star victory location to its owner. It then asks CalculateBattleWinner for the
 * winner and grades a non-draw as 1 to 3 stars from remaining hit points and casualties. It
 * records a high score and, in campaign mode, folds this battle's points into the saved campaign
 * totals. calculatePoints must run before any getter, because reset builds the arrays and the
 * winner calculator that the getters read. CasualtyNumbers and CalculateBattleWinner are both
 * handed this object, so they work on the same state.
 */
package com.brarorio.pixelsoldiers.logic.endgame.endstats;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.AssetsFlags;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.settings.highscore.SettingsHighScore;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

import java.util.List;

public class EndBattleStats {


	/**
	 * These texts are static finals, so they are fetched once, when the class is first
	 * initialised, not on each battle.
	 */
	private static final String STAR_DECISIVE_STRING = Strings.DecisiveVictory();
	private static final String STAR_MAJOR_STRING = Strings.MajorVictory();
	private static final String STAR_MINOR_STRING = Strings.MinorVictory();
	private static final String STAR_DRAW_STRING = Strings.DrawVictory();

	GameState gameState;
	/**
	 * Country ids of every team in the level, copied in calculatePoints; getLoserCountry searches
	 * this array in order.
	 */
	private int[] players;

	public CasualtyNumbers casualtyNumbers;
	private  CalculateBattleWinner calculateBattleWinner;

	/**
	 * All three arrays are indexed by country id and sized to CountryXml.getNumCountries();
	 * victoryPointsTotal receives every owned location point plus whatever is passed to
	 * addVictoryTotalPoints.
	 */
	int[] victoryLocationPoints;
	int[] victoryCasualtyPoints;
	int[] victoryPointsTotal;

	/**
	 * Points of star locations whose owner is -1, kept apart from every country's tally.
	 */
	private int victoryLocationPointsNoOwner;

	String resultText; //e.g. German Victory

	String starText; //e.g. Major victory
	/**
	 * 0 for a draw; for a win setVictoryScaleText leaves it at 2 or 3 and turns any other value
	 * into 1.
	 */
	int numStars = 0;

	/**
	 * Builds fresh arrays and helpers on every call, so points from an earlier battle never
	 * accumulate into this one.
	 */
	private void reset(GameState gameState) {
		this.gameState = gameState;
		casualtyNumbers = new CasualtyNumbers(this);

		victoryLocationPoints = new int[CountryXml.getNumCountries()];
		victoryCasualtyPoints = new int[CountryXml.getNumCountries()];
		victoryPointsTotal = new int[CountryXml.getNumCountries()];
		victoryLocationPointsNoOwner = 0;

		calculateBattleWinner = new CalculateBattleWinner(this);
	}

	public void calculatePoints(GameState gameState) {

		reset(gameState);

		// The team list is copied into a plain int array once, so getLoserCountry can loop over
		// it.
		List<Integer> countriesListt = gameState.gameWorld.level.getTeams().getCountriesListt();
		players = new int[countriesListt.size()];
		for (int i = 0; i < countriesListt.size(); i++) {
			players[i] = countriesListt.get(i);
		}

		// Casualties are tallied before the winner is chosen and before the casualty getters below
		// are read.
		casualtyNumbers.addup();

		// Only star locations are credited here; an owner of -1 sends the points to the no-owner
		// tally instead of a country.
		List<VictoryLocation> victoryLocationsStar = gameState.gameWorld.level.getVictoryLocationCollection().getVictoryLocationsStar();
		for (int i = 0; i < victoryLocationsStar.size(); i++) {
			VictoryLocation v = victoryLocationsStar.get(i);
			addVictoryLocationPoints(v.getPoints(),v.getOwner());
		}

		// A winnerCountry of -1 marks a draw, and isDraw and setResultText both test for that
		// value.
		calculateBattleWinner.calcWinner();

		setResultText(calculateBattleWinner.winnerCountry);

		if (!isDraw()) {

			// HP is summed for the winner's own units and for units that are enemies of the
			// winner; units of other countries allied to the winner count on neither side.
			int winnerCountryHPleft = 0;
			int loserCountryHPleft = 0;
			for (int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
				Unit u = gameState.gameWorld.level.getUnits().get(i);
				if (u.getCountry() == getWinningCountry()) {
					winnerCountryHPleft += u.getHp();
				} else if (u.isEnemy(getWinningCountry())) {
					loserCountryHPleft += u.getHp();
				}
			}

			// Only the first enemy found by getLoserCountry supplies the loser's casualties, while
			// the HP and unit counts above cover every enemy of the winner.
			int winnerCountryCasualties = casualtyNumbers.getCasultiesMissingSurrenderedTotal(getWinningCountry());
			int loserCountryCasualties = casualtyNumbers.getCasultiesMissingSurrenderedTotal(getLoserCountry());

			int winnerCountryUnitsDead = 0;
			int winnerCountryUnitsAlive = 0;
			int loserCountryUnitsDead = 0;
			int loserCountryUnitsAlive = 0;

			for (int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
				Unit u = gameState.gameWorld.level.getUnits().get(i);
				if (u.getCountry() == getWinningCountry()) {
					if (u.isDead()) {
						winnerCountryUnitsDead++;
					} else {
						winnerCountryUnitsAlive++;
					}

				} else if (u.isEnemy(getWinningCountry())) {
					if (u.isDead()) {
						loserCountryUnitsDead++;
					} else {
						loserCountryUnitsAlive++;
					}
				}
			}

			Loggy.Log(8, "winnerUnitsDead = " + winnerCountryUnitsDead
					+ "\nwinnerUnitsStillAlive = " + winnerCountryUnitsAlive
					+ "\nloserUnitsDead = " + loserCountryUnitsDead
					+ "\nloserUnitsStillAlive = " + loserCountryUnitsAlive
					+ "\n");

			// Example: the loser has 100 HP left, and 100 * 1.4 = 140; with 150 casualties that is
			// not greater, so 3 stars; with 120 casualties it is greater, so 2 stars.
			if (loserCountryHPleft * 1.4f > loserCountryCasualties) {
				numStars = 2;
			} else {
				numStars = 3;
			}

			// A winner that lost more than it still has in HP drops one star, 3 to 2 or 2 to 1;
			// e.g. 80 casualties against 60 HP left.
			if (winnerCountryCasualties > winnerCountryHPleft) {
				if (numStars == 3) {
					numStars = 2;
				} else {
					numStars = 1;
				}
			}

			// Wiping out every enemy unit overrides the two checks above and restores 3 stars.
			if (loserCountryUnitsAlive == 0) {
				numStars = 3;
			}

			// Runs after the wipe-out override, so any category-3 casualty on the winning side
			// still drops a star, even after a wipe-out.
			int winnerCountryCommanderCasualties = casualtyNumbers.getCasualties(getWinningCountry(),3);
			if (winnerCountryCommanderCasualties > 0) {
				if (numStars == 3) {
					numStars = 2;
				} else {
					numStars = 1;	
				}
			}

			// The secondary-location adjustment comes before setVictoryScaleText, which turns
			// whatever it returns into the final 1 to 3.
			numStars = calculateBattleWinner.modifyScaleOfVictoryUsingSecondaryLocations(numStars);
			setVictoryScaleText();
		} else {
			numStars = 0;
			starText = STAR_DRAW_STRING;
		}

		Level level = gameState.gameWorld.level;

		// A draw leaves the winner at -1, so it never matches the player's country and no high
		// score is written; sandbox games are excluded too.
		if (getWinningCountry() == Settings.playerCurrentCountry && !GameMode.getInstance().isSandbox()) {
			SettingsHighScore.newHighScore(Settings.playerCurrentCountry, level.getLevelOrderNumber(), level.getLevelId(), getNumStars());
		}

		// The high score above is recorded before this return, so it is kept even when the player
		// does not own the star locations.
		if (!level.getVictoryLocationCollection().isStarOwner(level.getTeams().getPlayerCountry())) {
			return; //campaign points are only added when the player owns the star locations
		}

		if (GameMode.getInstance().isCampaign() ) { //add up the points from this battle into total campaign points
			// Each total is copied to its "Previously" field before being changed, so both the old
			// and the new campaign values stay readable.
			SettingsCampaignSave.pointsPreviously = SettingsCampaignSave.points;
			SettingsCampaignSave.points += victoryPointsTotal[level.getTeams().getPlayerCountry()];

			SettingsCampaignSave.pointsVicLocationPreviously = SettingsCampaignSave.pointsVicLocation;
			SettingsCampaignSave.pointsVicLocation += victoryLocationPoints[level.getTeams().getPlayerCountry()];

			// The player's own points were added above and are skipped here; enemies' points are
			// subtracted and allies' added, e.g. player 10, ally 4, enemy 6 gives +10 + 4 - 6 =
			// +8.
			for (int i = 0; i < victoryPointsTotal.length; i++) {
				if (CountryXml.isEnemies(i, level.getTeams().getPlayerCountry(),false)) {
					SettingsCampaignSave.points -= victoryPointsTotal[i];
					SettingsCampaignSave.pointsVicLocation -= victoryLocationPoints[i];
				} else if (i != level.getTeams().getPlayerCountry()) {
					SettingsCampaignSave.points += victoryPointsTotal[i];
					SettingsCampaignSave.pointsVicLocation += victoryLocationPoints[i];
				}
			}
		}
	}

	/**
	 * The star count picks the scale word, and the winner's people name and the victory word are
	 * appended, giving text such as a major-victory phrase followed by the people name.
	 */
	private void setVictoryScaleText() {
		if (numStars == 3) {
			starText = STAR_DECISIVE_STRING;
		} else if (numStars == 2) {
			starText = STAR_MAJOR_STRING;
		} else {
			numStars = 1;
			starText = STAR_MINOR_STRING;
		}

		starText = starText + " " + getWinnerCountryPeopleString() + " " + Strings.Victory();
	}


	//GETTERS//
	public int getVictoryLocationPoints(int country) {
		return victoryLocationPoints[country];
	}
	public int getVictoryCasualtyPoints(int country) {
		return victoryCasualtyPoints[country];
	}
	public int getVictoryPointsTotal(int country) {
		return victoryPointsTotal[country];
	}

	public String getResultText() {
		return resultText;
	}
	public String getStarText() { return starText;	}
	public int getNumStars() { return numStars; }
	
	public int getWinningCountry() {
		return calculateBattleWinner.winnerCountry;
	}
	/**
	 * Returns the first country in players that is not the winner and is its enemy; if none is
	 * found, it falls back to 1 when the winner is 0 and to 0 otherwise.
	 */
	private int getLoserCountry() {
		for (int i = 0; i < players.length; i++) {
			if (players[i] != calculateBattleWinner.winnerCountry
					&& CountryXml.isEnemies(players[i], calculateBattleWinner.winnerCountry, false)) {
				return players[i];
			}
		}
		if (calculateBattleWinner.winnerCountry == 0) {
			return 1;
		} else {
			return 0;
		}
	}

	// a winner country of -1 means a draw
	public boolean isDraw() {
		return calculateBattleWinner.winnerCountry == -1;
	}

	/**
	 * The argument is only checked for -1; the name in the text always comes from
	 * getWinningCountry.
	 */
	void setResultText(int country) {
		if (country == -1) {
			resultText = "Draw!";
		} else {
			resultText = getWinnerCountryPeopleString() + " " + Strings.Victory() + "!";
		}
	}
	
	// an owner of -1 means the location has no owner
	private void addVictoryLocationPoints(int pointValue, int country) {
		// Location points go into the owner's location array and also into its running total;
		// unowned points go to neither.
		if (country != -1) {
			victoryLocationPoints[country] += pointValue;
			addVictoryTotalPoints(pointValue, country);
		} else {
			victoryLocationPointsNoOwner += pointValue;
		}
	}

	/**
	 * Package-private and ignores an owner of -1, so other classes in this package can add points
	 * to a country's total without touching its location points.
	 */
	void addVictoryTotalPoints(int pointValue, int country) {
		if (country != -1) {
			victoryPointsTotal[country] += pointValue;
		}
	}

	public int[] getPlayers() { return players; }
	public void setPlayers(int[] players) { this.players = players; }

	//Sea//
	public boolean isShipLosses() {
		return casualtyNumbers.isShipLosses;
	}

	public Sprite getWinnerFlag() {
		// The flag is looked up by the winner's people display name first, then by its country
		// name when the first lookup returns null.
		Sprite temp = AssetsFlags.getFlag(getWinnerCountryPeopleString());
		if (temp == null) {
			temp = AssetsFlags.getFlag(getWinnerCountryStringNew());
		}
		return temp;
	}

    public String getWinnerCountryStringNew() {
        return CountryXml.getCountryName(getWinningCountry());
    }

    public String getWinnerCountryPeopleString() {
    	// The people name comes from the level's XML, so the same country id can show a different
    	// name from level to level.
    	return gameState.gameWorld.level.getLevelXml().getDisplayNameCountryPeople(getWinningCountry());
    }
}
