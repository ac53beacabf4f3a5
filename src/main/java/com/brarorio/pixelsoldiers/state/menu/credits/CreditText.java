/*
 * Builds the credits text by joining strings read from the credits XML root with fixed credit
 * text. The order is a header from the "text" attribute, then translator lines for each supported
 * language, map credits, a community credit, a thanks list and a closing line. Each XML-backed
 * part goes through one static helper that returns an empty string when the credits element or the
 * attribute is absent. A missing attribute therefore drops its whole section, including its prefix
 * and separator, instead of leaving stray headings or blank lines.
 */
package com.brarorio.pixelsoldiers.state.menu.credits;

import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.settings.languages.languagetextholders.TextParserJp;
import com.brarorio.pixelsoldiers.xml.game.GameXml;

class CreditText {

    /**
     * The XML header comes first with no trailing separator, because the common block always
     * begins with two newlines.
     */
    String getText() {
        return getCreditStringFromXml() + getCommonCredits();
    }

    private String getCommonCredits() {
        return "\n\n" + getTranslatorString() + "Sandbox maps Franklin, Orchard Villa, Carterville and Kings Mountain were built on the designs by Alex Morgan" +
                "\n\n" + getStarMapString() +
                getGameCommunityCreditText() +
                "Thanks to\n" +
                getGameTanksText() +
                "Casey Reed\n" +
                "Moose\n" +
                "CadetRiley\n" +
                "Owen Hart\n" +
                "KLM Captain Frost\n" +
                "Dmitri Volkov\n" +
                "Alex Morgan\n" +
                "Elias Brandt\n" +
                "Lorenzini\n" +
                "Player4821\n" +
                "Quillon Ashdown\n" +
                "Highland Musket Fan\n" +
                "nova12_user\n" +
                "Straw Figures\n" +
                "Everyone on Discord, Twitter, studio.example and anyone who has personally emailed me about the game\n\n" +
                "And lastly, thank you for supporting the Pixel Soldiers games :-)\n";
    }

    /**
     * Adds one line for each language id from 1 to 9 that GameXml reports as supported, checked in
     * a fixed order so the list always appears in the same sequence.
     */
    private String getTranslatorString() {
        String translatorText = "";

        // German
        if (GameXml.isLanguageSupported(1)) {
            translatorText += "German Translations by Henrik Olsen and Quillon Ashdown\n\n";
        }

        // Russian
        if (GameXml.isLanguageSupported(2)) {
            translatorText += "Russian Translations by Dmitri Volkov and Sergei Morozov\n\n";
        }

        // French
        if (GameXml.isLanguageSupported(3)) {
            translatorText += "French Translations by Yann Corbel, Mathis Leroy and Julien Marchand\n\n";
        }

        // Turkish
        if (GameXml.isLanguageSupported(4)) {
            translatorText += "Turkish Translations by Kerem Aydin, Emre Kaya and Selim\n\n";
        }

        // Portuguese
        if (GameXml.isLanguageSupported(5)) {
            translatorText += "Portuguese Translations by Tiago\n\n";
        }

        // Spanish
        if (GameXml.isLanguageSupported(6)) {
            translatorText += "Spanish Translations by Straw Figures and Player4821\n\n";
        }

        // Polish
        if (GameXml.isLanguageSupported(7)) {
            translatorText += "Polish Translations by Tomek77 and Wiktoria\n\n";
        }

        // Indonesian
        if (GameXml.isLanguageSupported(8)) {
            translatorText += "Indonesian Translations by Budi42\n\n";
        }

        // Lithuanian
        if (GameXml.isLanguageSupported(9)) {
            translatorText += "Lithuanian Translations by AmberRiver\n\n";
        }

        // Pads only when at least one translator line was added, so each block ends with three
        // newlines. With no supported languages the result stays empty and no extra blank line
        // appears before the map credit.
        if (!translatorText.contentEquals("")) {
            translatorText += "\n";
        }

        return translatorText;

    }

    private String getStarMapString() {
        return "Queens Bay, Star Beach, Valley of War, Frozen Fortress and Constantinople sandbox maps by nova12_user\n\n";
    }

    private String getCreditStringFromXml() {
        return getCreditStringFromXml("Credits\n", "text", "");
    }

    private String getGameCommunityCreditText() {
        return getCreditStringFromXml("\n", "gameCommunityCreditText", "\n\n");
    }

    private String getGameTanksText() {
        return getCreditStringFromXml("", "gameThanksText", "\n");
    }

    /**
     * Joins the prefix in creditText with the attribute named childStr, then turns carets into
     * line breaks, passes the result through TextParserJp, and finally appends seperatorStr. For
     * example, prefix "" with attribute value "A^B" and separator "\n" yields the parsed form of
     * "A\nB" followed by "\n". The prefix is dropped whenever the attribute is missing.
     */
    private static String getCreditStringFromXml(String creditText, String childStr, String seperatorStr) {
        if (Assets.creditsXmlRoot.getChildByName("credits") != null) {
            XmlReader.Element element = Assets.creditsXmlRoot.getChildByName("credits");

            if (element.hasAttribute(childStr)) {
                String stringFromXml = element.get(childStr);
                creditText += stringFromXml;
                // A caret in the XML value stands for a line break. Because the replace runs after
                // the prefix is joined, it applies to the whole string.
                creditText = creditText.replace("^", "\n");

                //Translate the string if we need too:
                creditText = TextParserJp.parse(creditText);
                // The separator is appended after parsing, so the parser never sees or alters it.
                creditText += seperatorStr;
                return creditText;
            }
        }
        return "";
    }

}
