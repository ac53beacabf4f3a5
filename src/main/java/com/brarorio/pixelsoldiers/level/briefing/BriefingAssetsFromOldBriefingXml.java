/*
 * Reads a briefing from a per-language XML file under strings/ and parses the whole file again on
 * every call. getBriefingText picks the file by language index and parses it. It then scans each
 * level element whose name matches levelName and takes the text of the requested attribute child.
 */
package com.brarorio.pixelsoldiers.level.briefing;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.settings.languages.Language;

public class BriefingAssetsFromOldBriefingXml {

    /**
     * Returns "" when the language file does not exist or no matching level holds the attribute.
     */
    String getBriefingText(String levelName, int curLanguageIndex, String attributeString) {
        XmlReader.Element language = getBriefingXmlElementForLanguage(curLanguageIndex);
        if (language == null) return "";

        String levelOrderText = "";
        Array<XmlReader.Element> levelList = language.getChildrenByName("level");
        for (int i = 0; i < levelList.size; i++) {
            XmlReader.Element level = levelList.get(i);
            // Every matching level is scanned, so if several share a name, the last one holding
            // the attribute wins; a match without the attribute keeps the earlier text.
            if (!(level.get("name").contentEquals(levelName))) continue;
            levelOrderText = getLevelOrderTextIfFound(attributeString, level, levelOrderText);
        }


        return levelOrderText;
    }

    private String getLevelOrderTextIfFound(String attributeString, XmlReader.Element level, String levelOrderText) {
        // The child name is checked first so that get is only called for an attribute known to be
        // present; otherwise the passed-in text is returned unchanged.
        for (int i2 = 0; i2 < level.getChildCount(); i2++) {
            XmlReader.Element orderTextElement = level.getChild(i2);
            if (orderTextElement.getName().contentEquals(attributeString)) {
                levelOrderText = level.get(attributeString);
                break;
            }
        }
        return levelOrderText;
    }

    private XmlReader.Element getBriefingXmlElementForLanguage(int curLanguageIndex) {
        FileHandle file = getXmlLanguageFile(curLanguageIndex);

        if (file.exists()) {
            XmlReader parser = new XmlReader();
            return parser.parse(file);
        }
        // A missing file yields null, which getBriefingText turns into an empty string.
        return null;
    }

    private FileHandle getXmlLanguageFile(int curLanguageIndex) {
        FileHandle file;
        // Index 0 uses the file without a suffix; any other index inserts that language's suffix
        // before .xml.
        if (curLanguageIndex == 0) {
            file = getXmlEnglishFile();
        } else {
            file = Gdx.files.internal("strings/levelStats" + Language.LANGUAGES[curLanguageIndex].getSuffix() + ".xml");
        }
        return file;
    }

    private FileHandle getXmlEnglishFile() {
        return Gdx.files.internal("strings/levelStats.xml");
    }

}
