/*
 * Per-language data that Language reads from its table, indexed by id.
 */
package com.brarorio.pixelsoldiers.settings.languages;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public interface LanguageType {
    int getId();
    String getTwoLetterCode();
    String getName();
    String getSuffix();
    TextButton.TextButtonStyle getButtonStyle();
    String getFontFolder();
}
