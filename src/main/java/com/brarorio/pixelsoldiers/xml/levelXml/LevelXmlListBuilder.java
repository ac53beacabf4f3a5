/*
 * Fills LevelXmlCollection's static list. Tests assign a list directly; otherwise the list is
 * built from the sandbox XML, then the op battle map files, then the campaign XML.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.xml.XmlCommonKt;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

import java.util.ArrayList;

class LevelXmlListBuilder {

    void setLevelXmlsForTests(ArrayList<LevelXml> Levels) {
        LevelXmlCollection.levelXmls = Levels;
    }

    void buildLevelXmls() {
        // A fresh list replaces any earlier one, including custom maps added before this call.
        LevelXmlCollection.levelXmls = new ArrayList<>();

        // The order of these three calls sets the list order, which decides the first match in
        // lookups and in order building.
        placeXmlElementsIntoLevelXmlList(Assets.levelSandboxXmlRoot.getChildrenByName("levelSandbox"), LevelType.SANDBOX);
        new LevelXmlListBuilderOp().buildAndPutIntoLevelXmlsList(LevelXmlCollection.levelXmls);
        placeXmlElementsIntoLevelXmlList(Assets.levelsXmlRoot.getChildrenByName("levels"), LevelType.CAMPAIGN_SINGLE_BATTLE);
    }

    private void placeXmlElementsIntoLevelXmlList(Array<XmlReader.Element> levelXmlElements, LevelType levelType) {
        for (int levelCount = 0; levelCount < levelXmlElements.size; levelCount++) {
            XmlReader.Element levelXmlElement = levelXmlElements.get(levelCount);
            LevelXml levelXml = LevelXmlFactory.levelXml(levelXmlElement, levelType);

            // Hidden levels are dropped. Campaign levels are kept without the gameSettingsKeys
            // check that other types must pass; that value is read with an empty default when
            // absent.
            if (!levelXml.getHidden()) {
                if (levelType == LevelType.CAMPAIGN_SINGLE_BATTLE) {
                    Loggy.Log(1, "adding " + levelXml.getLevelName());
                    LevelXmlCollection.levelXmls.add(levelXml);
                } else if (XmlCommonKt.isGameAbleToUseElement(levelXmlElement.get("gameSettingsKeys", ""))) {
                    LevelXmlCollection.levelXmls.add(levelXml);
                }
            }
        }
    }
}
