/*
 * Reads a victory-point target written after VpToWin= in a special string and stores it on the
 * LevelXml.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

class SpecialVpThreshold implements Specials {
    private static final String identifier = "VpToWin=";

    @Override
    public void adaptLevelXml(LevelXml levelXml, String string) {
        if (string.contains(identifier)) {
            String s = LevelXmlSpecialExceptions.getInfo(identifier, string);

            // Text that is not a whole number, such as "ten", leaves the level's existing target
            // unchanged.
            try{
                int vpToWin = Integer.parseInt(s);
                levelXml.setVpToWin(vpToWin);
            }catch (Exception e){}
        }
    }
}
