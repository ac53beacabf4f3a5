/*
 * Indonesian entry of the language table. Unlike most entries it has no constructor and reports
 * Language.INDONESIAN as its id, so it matches its array slot only while that constant equals its
 * position.
 */
package com.brarorio.pixelsoldiers.settings.languages;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.brarorio.pixelsoldiers.assets.TextButtonStyles;

public class IndonesianLanguage implements LanguageType {

    @Override
    public String getTwoLetterCode() {
        return "id";
    }

    @Override
    public String getName() {
        return "Indonesian";
    }

    @Override
    public String getSuffix() {
        return "_id";
    }

    @Override
    public TextButton.TextButtonStyle getButtonStyle() {
        return TextButtonStyles.indonesian;
    }

    /**
     * Empty folder resolves to "/" through Language.getFontFolder.
     */
    @Override
    public String getFontFolder() {
        return "";
    }

    @Override
    public int getId() {
        return Language.INDONESIAN;
    }
            
}
