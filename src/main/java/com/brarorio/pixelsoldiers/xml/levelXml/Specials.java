/*
 * Contract for handlers that each scan a level's special string for their own key and adjust the
 * given LevelXml.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

public interface Specials {

    void adaptLevelXml(LevelXml levelXml, String string);
}
