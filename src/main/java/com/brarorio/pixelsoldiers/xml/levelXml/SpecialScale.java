/*
 * Sets the level scale from scale= items. When one item holds both markers, brigade wins because
 * it is checked last.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

class SpecialScale implements Specials {
    // 1 = company, 2 = brigade
    @Override
    public void adaptLevelXml(LevelXml levelXml, String exception) {
        if (exception.contains("scale=company")) {
            levelXml.setScale(1);
        }
        if (exception.contains("scale=brigade")) {
            levelXml.setScale(2);
        }
    }
}
