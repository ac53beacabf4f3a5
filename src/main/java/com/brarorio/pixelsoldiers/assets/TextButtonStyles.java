/*
 * Fills static text button styles from the skin: one web button and one button per interface
 * language. Each style gets up and down drawables plus the unadaptable button font. The style
 * objects exist from class load, and load fills them in place, so references taken before load see
 * the result.
 */
package com.brarorio.pixelsoldiers.assets;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.brarorio.pixelsoldiers.assets.style.AssetsFonts;

public class TextButtonStyles {
	private static Skin skin;
	public static TextButtonStyle webButtonStyle = new TextButtonStyle();
	public static TextButtonStyle english = new TextButtonStyle();
	public static TextButtonStyle german = new TextButtonStyle();
	public static TextButtonStyle polish = new TextButtonStyle();
	public static TextButtonStyle indonesian = new TextButtonStyle();
	public static TextButtonStyle lithuanian = new TextButtonStyle();
	public static TextButtonStyle russian = new TextButtonStyle();
	public static TextButtonStyle french = new TextButtonStyle();
	public static TextButtonStyle turkish = new TextButtonStyle();
	public static TextButtonStyle portuguese = new TextButtonStyle();
	public static TextButtonStyle spanish = new TextButtonStyle();

	/**
	 * Calling this again overwrites the drawables and font on the same style objects rather than
	 * creating new ones.
	 */
	public static void load(Skin skin) {
		TextButtonStyles.skin = skin;

		loadTopRightMiniButtonStyles();
		loadLanguageButtonStyles();

	}

	private static void loadTopRightMiniButtonStyles() {
		setupButtonStyle(webButtonStyle, "web");
	}

	private static void loadLanguageButtonStyles() {
		setupButtonStyle(english, "LanguageButtons/english");
		setupButtonStyle(russian, "LanguageButtons/russian");
		setupButtonStyle(german, "LanguageButtons/german");
		setupButtonStyle(polish, "LanguageButtons/polish");
		setupButtonStyle(indonesian, "LanguageButtons/indonesian");
		setupButtonStyle(french, "LanguageButtons/french");
		setupButtonStyle(turkish, "LanguageButtons/turkish");
		setupButtonStyle(portuguese, "LanguageButtons/portuguese");
		setupButtonStyle(spanish, "LanguageButtons/spanish");
		setupButtonStyle(lithuanian, "LanguageButtons/lithuanian");

	}

	/**
	 * Drawable names are the prefix plus ".up" and ".down", for example
	 * "LanguageButtons/german.up". Each lookup falls back to the shared-assets prefix as
	 * AssetGetter does, and gets a blank drawable when no skin is loaded.
	 */
	private static void setupButtonStyle(TextButtonStyle style, String initString) {
		style.up = AssetGetter.getDrawable(initString + ".up");
		style.down = AssetGetter.getDrawable(initString + ".down");
		style.font = AssetsFonts.getFontButtonUnadaptable();
	}

}
