/*
 * Handles the sandbox scenario menu's buttons and supplies its map image and description text.
 * Each button changes the chosen options in MenuState_State_Sandbox, then asks the table menu to
 * refresh its map and info tables. Those tables call back here for the new image and text. The
 * description depends on whether the level is DLC locked and whether the teams are switched.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.dlc.LevelXmlPaywallChecker;
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox;
import com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.MenuState_State_Sandbox_TableMenu;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class SandboxMenuButtonEvents {
    MenuState_State_Sandbox menuState_State_Sandbox;
    MenuState_State_Sandbox_TableMenu menuTable;

    /**
     * Decides whether a level is unlocked and which DLC campaign unlocks it.
     */
    LevelXmlPaywallChecker levelXmlPaywallChecker = new LevelXmlPaywallChecker();

    public SandboxMenuButtonEvents(MenuState_State_Sandbox menuState_State_Sandbox,
                                   MenuState_State_Sandbox_TableMenu menuTable){
        this.menuState_State_Sandbox = menuState_State_Sandbox;
        this.menuTable = menuTable;
    }

    /**
     * Starts from the parchment sprite and checks every map image without stopping early. If
     * several map names equal the level name, the last one wins; if none do, the parchment stays.
     */
    public Sprite getScenarioMapImage(){
        LevelXml levelXml = menuState_State_Sandbox.optionsChosenSandbox.getLevelChosen();
        Sprite image = Assets.parchment;

        for (int i = 0; i < Assets.sandboxMapImageList.size(); i++) {
            if (Assets.sandboxMapImageList.get(i).getMapName().contentEquals(levelXml.getLevelName())) {
                image = Assets.sandboxMapImageList.get(i).getSprite();
            }
        }
        return image;
    }

    /**
     * The options change must come first so the refresh shows the new level.
     */
    public void scenarioSelectorButtonIncreasePressed(){
        menuState_State_Sandbox.optionsChosenSandbox.increaseLevel();

        menuTable.refreshDisplayedScenarioMapAndInfo();
    }
    public void scenarioSelectorButtonDecreasePressed(){
        menuState_State_Sandbox.optionsChosenSandbox.decreaseLevel();

        menuTable.refreshDisplayedScenarioMapAndInfo();
    }
    public void switchTeamsButtonPressed(){
        menuState_State_Sandbox.optionsChosenSandbox.switchCountries();

        menuTable.refreshDisplayedScenarioMapAndInfo();
    }
    public String getLevelInfo(){
        String levelInfoText = getSandboxDescriptionFromLevelString(menuState_State_Sandbox.optionsChosenSandbox.isCountriesSwitched());
        return levelInfoText;
    }
    /**
     * Finds the level by name among sandbox levels. This can differ from getLevelChosen used for
     * the map image.
     */
    public LevelXml getLevelXml(){
        return LevelXmlCollection.getLevelXmlFromLevelString(menuState_State_Sandbox.getLevelName(), LevelType.SANDBOX);
    }
    /**
     * A locked level shows the locked text, a space and the unlocking campaign name, all in upper
     * case, in place of its description.
     */
    private String getSandboxDescriptionFromLevelString(boolean switchedCountries){
        String returnString = "";
        LevelXml levelXml = getLevelXml();
        if (!levelXmlPaywallChecker.isLevelUnlocked(levelXml)) {
            returnString = Strings.DLCLockedSandboxDescrip() + " " + levelXmlPaywallChecker.getDlcCampaignNameToUnlockLevel(levelXml);
            returnString = returnString.toUpperCase();
        }
        else {
            returnString = getSandboxDescriptionFromLevelStringDescripOnly(levelXml, switchedCountries);
        }
        return returnString;
    }
    /**
     * When the countries are switched the reversed description is used; a null level gives an
     * empty string.
     */
    private String getSandboxDescriptionFromLevelStringDescripOnly(LevelXml levelXml, boolean switchedCountries){
        final String levelInfoText;
        if (levelXml != null) {
            if (switchedCountries) levelInfoText = levelXml.getDescriptionReversed();
            else levelInfoText = levelXml.getDescription();
        } else {
            levelInfoText = "";
        }
        return levelInfoText;
    }
}
