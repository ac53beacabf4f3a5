/*
 * Lithuanian entry of the language table. It has no constructor and reports Language.LITHUANIAN as
 * its id, so it matches its array slot only while that constant equals its position.
 */
package com.brarorio.pixelsoldiers.settings.languages;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.brarorio.pixelsoldiers.assets.TextButtonStyles;

public class LithuanianLanguage implements LanguageType {
    
    @Override
    public String getTwoLetterCode() {
        return "lt";
    }

    @Override
    public String getName() {
        return "Lithuanian";
    }

    @Override
    public String getSuffix() {
        return "_lt";
    }

    @Override
    public TextButton.TextButtonStyle getButtonStyle() {
        return TextButtonStyles.lithuanian;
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
        return Language.LITHUANIAN;
    }
    
}
