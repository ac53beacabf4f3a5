/*
 * English entry of the language table: a fixed code, name, file suffix and button style, with the
 * id supplied by Language when the table is built.
 */
package com.brarorio.pixelsoldiers.settings.languages;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.brarorio.pixelsoldiers.assets.TextButtonStyles;

class EnglishLanguage implements LanguageType {
    
    private int id;

    EnglishLanguage(int id) {
        this.id = id;
    }
    
    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTwoLetterCode() {
        return "en";
    }

    @Override
    public String getName() {
        return "English";
    }


    @Override
    public String getSuffix() {
        return "_en";
    }

    @Override
    public TextButton.TextButtonStyle getButtonStyle() {
        return TextButtonStyles.english;
    }

    /**
     * Empty folder, which Language.getFontFolder turns into "/".
     */
    @Override
    public String getFontFolder() {
        return "";
    }
            
}
