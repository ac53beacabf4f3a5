/*
 * Polish entry of the language table: a fixed code, name, file suffix and button style, with the
 * id supplied by Language when the table is built.
 */
package com.brarorio.pixelsoldiers.settings.languages;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.brarorio.pixelsoldiers.assets.TextButtonStyles;

public class PolishLanguage implements LanguageType {
    
    private int id;
    
    PolishLanguage(int id) {
        this.id = id;
    }
    
    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTwoLetterCode() {
        return "pl";
    }

    @Override
    public String getName() {
        return "Polish";
    }
    
    @Override
    public String getSuffix() {
        return "_pl";
    }

    @Override
    public TextButton.TextButtonStyle getButtonStyle() {
        return TextButtonStyles.polish;
    }
    
    /**
     * Shares the "ru" font folder with Russian and Turkish, which resolves to "ru/".
     */
    @Override
    public String getFontFolder() {
        return "ru";
    }
    
}
