/*
 * Loads tutorials from the "tutorials" array of the strings JSON. It keeps entries with a numeric
 * key that the current game may use, each holding per-language texts and an optional sprite loaded
 * from tutorial/<image>.png. The kept entries are then rebuilt in TutorialKeys.TUTORIAL_ORDER.
 * Entries whose key is not in that order are dropped, and their sprites are handed to
 * AssetDisposal. The static accessors read the ordered list, and getText picks the current
 * language, falling back to language 0. buildXmls must run before them.
 */
package com.brarorio.pixelsoldiers.xml;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.JsonValue;
import com.brarorio.pixelsoldiers.assets.AssetDisposal;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.reference.tutorials.TutorialKeys;
import com.brarorio.pixelsoldiers.settings.languages.Language;
import com.brarorio.pixelsoldiers.settings.languages.languagetextholders.TextParserJp;

import java.util.ArrayList;

/** Tutorials read from the strings data, kept in the order given by TutorialKeys.TUTORIAL_ORDER. **/
public class TutorialXml {

    private static ArrayList<TutorialXml> tutorialXmls;

    /**
     * Stays null when the entry has no image.
     */
    private Sprite sprite;//Can be null
    private int key;//Corresponds to Tutorial Key used in the game
    private ArrayList<TutorialLanguageText> tutorialLanguageTexts;

    public static void buildXmls(){

        ArrayList<TutorialXml> sortedTutorialXmls = new ArrayList<>();

        // Used as the default when an entry has no gameSettingsKeys.
        String gameTargetKey = "";//Use blank to allow for all games

        JsonValue languageXmlRoot = Assets.stringsXmlJson.get("tutorials");

        for (int i = 0; i< languageXmlRoot.size;i++){

            TutorialXml xml = new TutorialXml();
            JsonValue el = languageXmlRoot.get(i);

            JsonValue keyValue = el.get("key");

            // Entries whose key is not a number are skipped before any text or texture is built.
            boolean isNumber = keyValue.isNumber();

            if (isNumber) {
                // Texts are built before the game check, so entries that fail it are still parsed
                // and then discarded.
                putTutorialsLanguageTexts(xml, el);
                xml.key = el.getInt("key");

                boolean isGameAbleToSelfDeclared = XmlCommonKt.isGameAbleToUseElement(el.getString("gameSettingsKeys", gameTargetKey));

                String imagePath = el.getString("image", "");
                // A texture is created only for entries that pass the game check and name an
                // image.
                if (isGameAbleToSelfDeclared && !imagePath.contentEquals("")) {
                    xml.sprite = new Sprite(new Texture("tutorial/" + imagePath + ".png"));
                }

                if (isGameAbleToSelfDeclared){
                    sortedTutorialXmls.add(xml);
                }

            }

        }

        putTutorialsInOrderNew(sortedTutorialXmls);

        AssetDisposal assetDisposal = new AssetDisposal();
        // contains compares by identity, since equals is not overridden. Any entry left out by the
        // reordering gets its sprite disposed here.
        for (int i = 0; i < sortedTutorialXmls.size(); i++){
            TutorialXml xml = sortedTutorialXmls.get(i);
            if (!tutorialXmls.contains(xml)){
                assetDisposal.dispose(xml.sprite);
            }
        }

    }

    private static void putTutorialsLanguageTexts(TutorialXml xml, JsonValue el){

        xml.tutorialLanguageTexts = new ArrayList<>();

        for (int i=0;i<Language.LANGUAGES.length;i++){
            // Each language's suffix is appended to "description" and "title", and the results
            // pass through TextParserJp.parse. The loop index i becomes the language id.
            String descriptionText = el.getString("description" + Language.LANGUAGES[i].getSuffix(),"");
            descriptionText = TextParserJp.parse(descriptionText);
            String titleText = el.getString("title" + Language.LANGUAGES[i].getSuffix(),"");
            titleText = TextParserJp.parse(titleText);

            // A language with an empty description is skipped even when it has a title.
            if (!descriptionText.isEmpty()){
                // Title and description are separated by a blank line. An empty title leaves the
                // text starting with "\n\n".
                String text = titleText + "\n\n" + descriptionText;
                TutorialLanguageText languageText = new TutorialLanguageText(text, i);
                xml.tutorialLanguageTexts.add(languageText);
            }

        }

    }

    /**
     * For each key in order, scans all entries. Entries sharing a key are added next to each other
     * in input order, and keys with no entry add nothing.
     */
    private static void putTutorialsInOrderNew(ArrayList<TutorialXml> tutorialXmlArrayList){
        tutorialXmls = new ArrayList<>();

        int[] orderKeys = TutorialKeys.TUTORIAL_ORDER;
        int length = orderKeys.length;

        for (int i = 0; i<length; i++){
            int key = orderKeys[i];
            int sortLength = tutorialXmlArrayList.size();
            for (int k=0;k<sortLength;k++){
                TutorialXml xml = tutorialXmlArrayList.get(k);
                if (xml.key == key){
                    tutorialXmls.add(xml);
                }
            }
        }

    }

    public static TutorialXml getTutorialFromKey(int key){
        int length = tutorialXmls.size();//Should have been sorted in correct order when first built
        for (int i=0;i<length;i++){
            TutorialXml tutorialXml = tutorialXmls.get(i);
            if (tutorialXml.key == key){
                return tutorialXml;
            }
        }

        return null;
    }

    /** This is for use in the Tutorials list so we know how many tutorial buttons to make **/
    public static int getNumTutorials(){

        return tutorialXmls.size();
    }

    public static TutorialXml getTutorialFromIndex(int index){

        return tutorialXmls.get(index);
    }

    /** This is for use in the Tutorials list so we know which title and text to give the first button **/
    public static TutorialXml getFirstTutorialInOrder(){

        // ArrayList.get(0) throws IndexOutOfBoundsException if no tutorials were kept.
        return tutorialXmls.get(0);
    }

    public String getText(){
        // Example: if the current language is 2 and has no text, getText(0) is tried. If that is
        // also missing, "" is returned.
        String textToReturn = getText(Language.getLanguage());
        if (!textToReturn.isEmpty()){
            return textToReturn;
        }

        return getText(0);// Default to the first language if the above didn't work (in case a translation is
        // missing)
    }

    private String getText(int languageID){
        int length = tutorialLanguageTexts.size();
        for (int i=0; i<length; i++){
            TutorialLanguageText languageText = tutorialLanguageTexts.get(i);
            if (languageText.languageId == languageID){
                return languageText.text;
            }
        }

        return "";
    }

    public Sprite getSprite(){
        return sprite;
    }

    public static void disposeSprites(){
        // The null check lets this run before buildXmls has filled the list.
        if (tutorialXmls != null){
            AssetDisposal assetDisposal = new AssetDisposal();

            for (int i=0;i<tutorialXmls.size();i++){
                TutorialXml xml = tutorialXmls.get(i);
                if (xml != null){
                    assetDisposal.dispose(xml.sprite);
                }
            }
        }
    }

    public int getKey(){
        return key;
    }

    /**
     * Holds one language's combined title and description, with languageId being the index into
     * Language.LANGUAGES.
     */
    private static class TutorialLanguageText{

        int languageId;
        String text;

        TutorialLanguageText(String text, int languageId){
            this.languageId = languageId;
            this.text = text;
        }

    }

}
