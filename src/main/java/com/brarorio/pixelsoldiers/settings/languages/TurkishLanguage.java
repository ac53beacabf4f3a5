/*
 * Turkish entry of the language table: a fixed code, name, file suffix and button style, with the
 * id supplied by Language when the table is built.
 */
package com.brarorio.pixelsoldiers.settings.languages;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.brarorio.pixelsoldiers.assets.TextButtonStyles;

public class TurkishLanguage implements LanguageType {
    
    private int id;

    TurkishLanguage(int id) {
        this.id = id;
    }
    
    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTwoLetterCode() {
        return "tr";
    }

    @Override
    public String getName() {
        return "Turkish";
    }

    @Override
    public String getSuffix() {
        return "_tr";
    }

    @Override
    public TextButton.TextButtonStyle getButtonStyle() {
        return TextButtonStyles.turkish;
    }

    /**
     * Shares the "ru" font folder with Russian and Polish, which resolves to "ru/".
     */
    @Override
    public String getFontFolder() {
        return "ru";
    }
    
}
