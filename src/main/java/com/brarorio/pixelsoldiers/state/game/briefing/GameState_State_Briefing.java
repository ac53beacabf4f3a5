/*
 * Game state for the pre-battle briefing: it loads up to two pages of text for the current level
 * and country, shows them through BriefingTable, and hands over to the next mode when the player
 * finishes. curBriefingPage is shared with the table's listeners, which move it between 0 and 1
 * and call closeBriefingAndGoToNextGameState. init loads the text before building the table,
 * because the table reads the first page and the page count while it is built.
 */
package com.brarorio.pixelsoldiers.state.game.briefing;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.briefing.BriefingFacade;
import com.brarorio.pixelsoldiers.settings.languages.Language;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameState_GenericTables;
import com.brarorio.pixelsoldiers.state.game.GameState_State;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;

public class GameState_State_Briefing extends GameState_State {
	private BriefingTable table;
	/**
	 * Index of the shown page, 0 or 1; enter resets it so each visit starts on the first page.
	 */
	int curBriefingPage = 0;

	private String briefingStringPage0 = "";
	private String briefingStringPage1 = "";

	public GameState_State_Briefing(GameState gameState){
		super(gameState);
		this.gameState = gameState;
		table = new BriefingTable(this);
	}

	@Override
	public void init() {
		stack.add(GameState_GenericTables.createAndAddDarkGround());
		setupBriefingText();
		stack.add(table.buildTable());
	}

	public void enter(){
		curBriefingPage = 0;
	}

	@Override
	public void exit(){}

	@Override
	public void update(double deltaTime) {
		// Checked on every update, so a debug skip or tile check-out mode leaves the briefing on
		// its first update.
		if (isSkipBriefing()){
			closeBriefingAndGoToNextGameState();
		}

		// Restyles the buttons every frame from the page index; only page 0 of a two-page briefing
		// gets the plain next arrow.
		if (curBriefingPage == 0 && getNumBriefingPages() > 1){
			table.onPage1();
		}else{
			table.onPage2();
		}
	}

	private static boolean isSkipBriefing() {
		return GameJP.getDebugJP().isSkipBriefing() || GameMode.getInstance().isOpTileCheckOutMode();
	}


	void closeBriefingAndGoToNextGameState(){
		gameState.changeMode(6);
	}

	@Override
	public void render() {

	}

	private void setupBriefingText(){
		Level level = gameState.gameWorld.level;
		int country = gameState.gameWorld.getTurnManager().getCurrCountry();
		// The level's brief tag and the current country's briefing tag select the text, which is
		// loaded in the current language.
		String briefFile = LevelXmlCollection.getLevelXmlFromIdCampaign(level.getLevelId()).getBriefTag();
		String countryTag = CountryXml.getBriefingTag(country);
		BriefingFacade loader = new BriefingFacade();
		String [] briefingText = loader.getBriefingString(Language.getLanguage(),
				briefFile,
				country,
				countryTag);
		boolean isEmpty = isEmptyBriefingText(briefingText);

		// An empty first page counts as no briefing, so the state hands over at once.
		if (isEmpty){
			closeBriefingAndGoToNextGameState();
		}

		briefingStringPage0 = briefingText[0];
		// Page 1 is filled only from a second array element; otherwise it stays empty and
		// getNumBriefingPages reports 1.
		if (briefingText.length > 1){
			briefingStringPage1 = briefingText[1];
		}
	}

	private boolean isEmptyBriefingText(String [] briefingText){
		boolean isEmpty = briefingText[0].contentEquals("");
		return isEmpty;
	}

	String getBriefingStringForCurrentPage(){
		if (curBriefingPage == 0){
			return briefingStringPage0;
		}else if (curBriefingPage == 1){
			return briefingStringPage1;
		}
		// Any index other than 0 or 1 yields an empty string.
		return "";
	}

	/**
	 * The count depends on whether the page 1 text is empty, not on the array length.
	 */
	int getNumBriefingPages(){
		if (briefingStringPage1.contentEquals("")){
			return 1;
		}
		return 2;
	}
}
