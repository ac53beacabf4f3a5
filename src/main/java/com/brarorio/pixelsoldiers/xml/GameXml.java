/*
 * Loads per-game settings from the internal file strings/game.xml into a single static instance
 * and exposes them through static getters. Each getter goes through getGameXml, which parses the
 * file on first use, so no explicit setup call is needed. buildGameXml builds a new instance for
 * every gameStats element and assigns it to the same static field, so only the last entry's values
 * remain.
 */
package com.brarorio.pixelsoldiers.xml;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.reference.Era;
import com.brarorio.pixelsoldiers.settings.languages.Language;
import com.brarorio.pixelsoldiers.settings.languages.LanguageType;

import java.util.ArrayList;

//Information about the game, read from strings/game.xml.
public class GameXml {

	private ArrayList<Integer> languages;
	private int isSimpleFlagsOptionAvailableForGame;
	private int askPlayerName;
	private int orderNumber;
	private int era;
	private String settingsKey;
	private String gameName;

	private static GameXml gameXml;

	public static void buildGameXml() {
		XmlReader xml = new XmlReader();
		XmlReader.Element root = xml.parse(Gdx.files.internal("strings/game.xml"));
		Array<XmlReader.Element> rootChild = root.getChildrenByName("gameStats");
		for(int i = 0; i < rootChild.size; i++) {
			//Build GameXml from each gameStats entry
			gameXml = new GameXml();
			gameXml.languages = getTranslationsFromXmlFile(rootChild.get(i).get("languages", ""));
			// Numeric fields default to 0 when absent, so the boolean getters then report false.
			gameXml.isSimpleFlagsOptionAvailableForGame = rootChild.get(i).getInt("SimpleFlagOption", 0);
			gameXml.askPlayerName = rootChild.get(i).getInt("AskPlayerName", 0);
			gameXml.orderNumber = rootChild.get(i).getInt("orderOfRelease", 0);
			gameXml.era = Era.setEra(rootChild.get(i).get("era"));
			gameXml.settingsKey = rootChild.get(i).get("settingsKey");
			gameXml.gameName = rootChild.get(i).get("game");

		}
	}

	private static GameXml getGameXml() {
		if(gameXml == null) {
			buildGameXml();
		}
		return gameXml;
	}

	public static int numLanguagesSupported() {
		return getGameXml().languages.size();
	}

	/**
	 * Linear scan of the ids parsed from the languages entry.
	 */
	public static boolean isLanguageSupported(final int LANGUAGE) {
		ArrayList<Integer> l = getGameXml().languages;
		for(int i = 0; i < l.size(); i++) {
			final Integer INTEGER = l.get(i).intValue();
			if(INTEGER == LANGUAGE) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Matches each known language's two-letter code followed by a semicolon, so every code in the
	 * string needs a trailing ';': "en;fr;" yields both ids, while "en;fr" yields only en's. Ids
	 * come out in Language.LANGUAGES order, not the string's order.
	 */
	private static ArrayList<Integer> getTranslationsFromXmlFile(final String LANGUAGES) {
		ArrayList<Integer> languages = new ArrayList<Integer>();

		for(int i = 0; i < Language.LANGUAGES.length; i++) {
			//get each language and check if the string contains it
			LanguageType languageType = Language.LANGUAGES[i];
			if(LANGUAGES.contains(languageType.getTwoLetterCode() + ";"))
					languages.add(languageType.getId());
		}
		return languages;
	}

	public static boolean isAskPlayerName() {
		// Only the value 1 counts as true; any other number, such as 2, gives false.
		if(getGameXml().askPlayerName == 1){
			return true;
		} else return false;
	}

	public static boolean isSimpleFlagsOptionAvailableForGame() {
		if(getGameXml().isSimpleFlagsOptionAvailableForGame == 1) {
			return true;
		} else return false;
	}

	public static int getEra()  {
		return getGameXml().era;
	}

	public static String getSettingsKey() {
		return getGameXml().settingsKey;
	}

	public static String getGameName() {
		return getGameXml().gameName;
	}
}
