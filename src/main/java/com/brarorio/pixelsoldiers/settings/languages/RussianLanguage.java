/*
 * Russian entry of the language table: a fixed code, name, file suffix and button style, with a
 * final id supplied by Language when the table is built.
 */
package com.brarorio.pixelsoldiers.settings.languages;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.brarorio.pixelsoldiers.assets.TextButtonStyles;

public class RussianLanguage implements LanguageType {
    
    private final int id;

    RussianLanguage(int id) {
        this.id = id;
    }
    
    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTwoLetterCode() {
        return "ru";
    }

    @Override
    public String getName() {
        return "Russian";
    }

    @Override
    public String getSuffix() {
        return "_ru";
    }

    @Override
    public TextButton.TextButtonStyle getButtonStyle() {
        return TextButtonStyles.russian;
    }

    /**
     * The "ru" folder, shared with Polish and Turkish, resolves to "ru/".
     */
    @Override
    public String getFontFolder() {
        return "ru";
    }
    
}
