package com.brarorio.pixelsoldiers.settings.languages.languagetextholders;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the character codes left in stored text into the characters they stand for: named codes
 * such as "&amp;" or "&quot;" and numbered ones such as "&#39;" or "&#x2019;". A code it does not
 * know is left as written.
 */
public class TextParserJp {

    private static final Pattern CHARACTER_CODE = Pattern.compile("&(#[0-9]{1,7}|#[xX][0-9a-fA-F]{1,6}|[a-zA-Z]+);");

    public static String parse(String text) {
        Matcher matcher = CHARACTER_CODE.matcher(text);
        StringBuffer parsed = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(parsed, Matcher.quoteReplacement(getCharacter(matcher.group(1), matcher.group())));
        }
        matcher.appendTail(parsed);
        return parsed.toString();
    }

    /**
     * A non-breaking space becomes a plain space, e.g. "&nbsp;" gives " ".
     */
    private static String getCharacter(String code, String rawCode) {
        if (code.startsWith("#")) {
            int codePoint;
            if (code.startsWith("#x") || code.startsWith("#X")) {
                codePoint = Integer.parseInt(code.substring(2), 16);
            } else {
                codePoint = Integer.parseInt(code.substring(1));
            }
            if (!Character.isValidCodePoint(codePoint)) {
                return rawCode;
            }
            return new String(Character.toChars(codePoint));
        }

        switch (code) {
            case "amp":
                return "&";
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "quot":
                return "\"";
            case "apos":
                return "'";
            case "nbsp":
                return " ";
            default:
                return rawCode;
        }
    }
}
