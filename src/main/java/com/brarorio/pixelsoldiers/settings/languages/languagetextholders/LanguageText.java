/*
 * Pairs one piece of text with the numeric id of the language it is written in.
 */
package com.brarorio.pixelsoldiers.settings.languages.languagetextholders;

public class LanguageText {
    public int languageId;
    public String text;

    public LanguageText(String text, int languageId) {
        this.languageId = languageId;
        this.text = text;
    }
}
