/*
 * Splits tidied briefing text into pages. Each known divider spelling, including the XML-escaped
 * form and "XXX", is first normalised case-insensitively to "<np>". The text is then split on that
 * token.
 */
package com.brarorio.pixelsoldiers.level.briefing;

class BriefingPageDivider {

    private static final String[] pageDividerTokensAll = {"<np>", "&lt;np&gt;", "XXX"};
    private static final String pageDividerTokenToUse = "<np>";
    private static final int MAX_NUM_PAGES = 2;

    String[] getPagesListFromBriefingString(String briefingString) {
        briefingString = correctStringForWrongPageDividerTokens(briefingString);
        if (briefingString.contains(pageDividerTokenToUse)) return splitString(briefingString);
        return new String[] {briefingString};
    }

    private static String correctStringForWrongPageDividerTokens(String briefingString) {
        String string = briefingString;
        for (int i = 0; i < pageDividerTokensAll.length; i++) {
            // The tokens are used as regular expressions; their characters are literal in regex,
            // so each matches its own text.
            string = string.replaceAll("(?i)" + pageDividerTokensAll[i], pageDividerTokenToUse);
        }
        return string;
    }

    private String[] splitString(String briefingString) {
        // The limit of 2 yields at most two pages: "A<np>B<np>C" gives "A" and "B<np>C", so later
        // dividers stay inside the second page.
        String[] splitString = briefingString.split(pageDividerTokenToUse, MAX_NUM_PAGES);
        return splitString;
    }

}
