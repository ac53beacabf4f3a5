/*
 * Pairs a unit name with its texts in each language, leaving storage and current-language
 * selection to LanguageTextList.
 */
package com.brarorio.pixelsoldiers.xml;

import com.badlogic.gdx.utils.JsonValue;
import com.brarorio.pixelsoldiers.settings.languages.languagetextholders.LanguageTextList;

public class UnitDescriptionObject {

    public String unitName;//The name of the unit this description is for

    /**
     * Final, so every addLanguageTexts call fills the same list.
     */
    private final LanguageTextList languageTextList = new LanguageTextList();

    public UnitDescriptionObject(String unitName){
        this.unitName = unitName;
    }

    public String getDescriptionTextForCurrLanguage(){
        return languageTextList.getTextForCurrLanguage();
    }

    public void addLanguageTexts(JsonValue el){
        languageTextList.addLanguageTexts(el);
    }

}
