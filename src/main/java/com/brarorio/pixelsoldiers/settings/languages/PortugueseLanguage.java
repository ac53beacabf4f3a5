/*
 * Portuguese entry of the language table: a fixed code, name, file suffix and button style, with
 * the id supplied by Language when the table is built.
 */
package com.brarorio.pixelsoldiers.settings.languages;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.brarorio.pixelsoldiers.assets.TextButtonStyles;

public class PortugueseLanguage implements LanguageType {
    
    private int id;

    PortugueseLanguage(int id) {
        this.id = id;
    }
    
    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTwoLetterCode() {
        return "pt";
    }

    @Override
    public String getName() {
        return "Portuguese";
    }

    @Override
    public String getSuffix() {
        return "_pt";
    }

    @Override
    public TextButton.TextButtonStyle getButtonStyle() {
        return TextButtonStyles.portuguese;
    }

    /**
     * Empty folder, which Language.getFontFolder turns into "/".
     */
    @Override
    public String getFontFolder() {
        return "";
    }
    
}
