/*
 * Any item containing hide anywhere marks the level hidden, and LevelXmlListBuilder then skips it.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

class SpecialHideLevel implements Specials {
    @Override
    public void adaptLevelXml(LevelXml levelXml, String exception) {
        if (exception.contains("hide")) {
            levelXml.setHidden(true);
        }
    }
}
