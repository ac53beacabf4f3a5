/*
 * Converts strings to and from a comma-separated list of char codes, with each char XORed against
 * a given value. outputToUniCodeStringForStorage only logs the encoded form, while
 * TransformUnicodeToProperStringAtRunTime turns that form back into text. Because XOR undoes
 * itself, passing the same value to both directions restores the text. Example: 'A' (65) XOR 1
 * gives 64, stored as "64,".
 */
package com.brarorio.game.campaigns;

import com.brarorio.pixelsoldiers.Loggy;

public class StringTransform {

	public static void outputToUniCodeStringForStorage(String title, String unTransformedString, int cipherValue) {
		char[] charsToEncrypt = unTransformedString.toCharArray();
		char[] encryptedChars = basicTransformation(charsToEncrypt, cipherValue);
		String finalEncrypted = convertCharsToUnicodeString(encryptedChars);
		Loggy.Log(title + "= " + finalEncrypted);
	}

	public static String TransformUnicodeToProperStringAtRunTime(String unicodeInputString, int cipherValue) {
		char[] unicodeChars = convertUnicodeStringToLetterChars(unicodeInputString);
		char[] finalChars = basicTransformation(unicodeChars, cipherValue);
		String finalString = convertCharsToString(finalChars);
		return finalString;
	}

	private static String convertCharsToString(char[] encryptedChars) {
		return String.valueOf(encryptedChars);
	}

	/**
	 * Changes the passed array in place and returns that same array; only the low 16 bits of
	 * cipherValue affect a char.
	 */
	private static char[] basicTransformation(char[] charsToEncrypt, int cipherValue) {
		for (int c = 0; c < charsToEncrypt.length; c++) {
			charsToEncrypt[c] = (char)(charsToEncrypt[c] ^ cipherValue);
		}
		return charsToEncrypt;
	}

	/**
	 * Every code, including the last, is followed by a comma, so the output ends with ",".
	 */
	private static String convertCharsToUnicodeString(char[] encryptedChars) {
		String finalEncrypted = "";
		for (int c = 0; c < encryptedChars.length; c++) {
			finalEncrypted += (int)encryptedChars[c];
			finalEncrypted += ",";
		}

		return finalEncrypted;
	}

	/**
	 * split drops the trailing empty piece left by the final comma; an empty or non-numeric piece
	 * throws NumberFormatException, so an empty input throws.
	 */
	private static char[] convertUnicodeStringToLetterChars(String unicodeString) {
		String[] unicodeStrings = unicodeString.split(",");

		String encryptedChars = "";

		for (int c = 0; c < unicodeStrings.length; c++) {
			encryptedChars += Character.toString((char)Integer.parseInt(unicodeStrings[c]));
		}

		return  encryptedChars.toCharArray();
	}

}
