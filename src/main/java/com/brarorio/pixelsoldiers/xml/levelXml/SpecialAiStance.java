/*
 * Sets forced AI stances per team from item markers. The four checks are independent, so an item
 * holding both markers for one team ends with DEFEND, which is checked later.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

class SpecialAiStance implements Specials {
    // 1 = attack, 0 = defend
    @Override
    public void adaptLevelXml(LevelXml levelXml, String exception) {
        if (exception.contains("TeamA_AI=ATTACK")) {
            levelXml.setForcedAiStateTeamA(1);
        }
        if (exception.contains("TeamA_AI=DEFEND")) {
            levelXml.setForcedAiStateTeamA(0);
        }
        if (exception.contains("TeamB_AI=ATTACK")) {
            levelXml.setForcedAiStateTeamB(1);
        }
        if (exception.contains("TeamB_AI=DEFEND")) {
            levelXml.setForcedAiStateTeamB(0);
        }
    }
}
