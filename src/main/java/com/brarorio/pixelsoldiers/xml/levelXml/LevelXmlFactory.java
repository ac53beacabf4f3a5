/*
 * Creates LevelXml objects from a custom map, from an XML element with its type, from an op battle
 * map file, or from a name, id and type for tests.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.level.custommap.CustomMap;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

public class LevelXmlFactory {
    public static LevelXml getLevelXmlCustomMap(CustomMap customMap) {
        return new LevelXml(customMap);
    }

    public static LevelXml levelXml(XmlReader.Element levelXmlElement, LevelType levelType) {
        return new LevelXml(levelXmlElement, levelType);
    }

    public static LevelXml getLevelXmlForTests(String levelName, int levelId, LevelType levelType) {
        // Only name, id and type are set; every other field keeps whatever the no-argument
        // constructor gives it.
        LevelXml levelXml = new LevelXml();
        levelXml.setLevelName(levelName);
        levelXml.setLevelId(levelId);
        levelXml.setLevelType(levelType);
        return levelXml;
    }

    static LevelXml levelXmlOpMap(FileHandle mapFileHandle) {
        return new LevelXmlOp(mapFileHandle).getLevelXml();
    }
}
