/*
 * Stores the text after the last DLC= in an item as the level's DLC paywall SKU.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

class SpecialDlcSandboxLevel implements Specials {
    private static final String identifier = "DLC=";

    @Override
    public void adaptLevelXml(LevelXml levelXml, String exception) {
        if (exception.contains(identifier)) {
            levelXml.setDlcPaywallSku(LevelXmlSpecialExceptions.getInfo(identifier, exception));
        }
    }
}
