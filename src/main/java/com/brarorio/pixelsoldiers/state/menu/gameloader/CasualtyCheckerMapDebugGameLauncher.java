/*
 * Debug launcher that starts a sandbox battle on the "Grasslands Big" sandbox level. Each side's
 * army holds one unit for every unit XML of its nation whose main type can show casualties. It
 * switches the game mode to sandbox, builds lists for nations 0 and 1, and stores them through the
 * skirmish save. It then hands both lists to the sandbox loader with options whose level build
 * events add casualties to all units. That loader resets the save, fills it from the options and
 * queues the change to the game state.
 */
package com.brarorio.pixelsoldiers.state.menu.gameloader;

import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeSandbox;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit;
import com.brarorio.pixelsoldiers.state.StateManager;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.LevelBuildEventsAddCasualtiesToAllUnits;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.state.menu.sandbox.SandboxUnitList;
import com.brarorio.pixelsoldiers.unit.UnitMainType;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelOrderList;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;

public class CasualtyCheckerMapDebugGameLauncher {

    public void gotoMap(StateManager stateManager) {

        //Go to the sandbox map, start a new game with each unit for testing casualties:
        GameMode gameMode = GameMode.getInstance();
        // Set first so the GameMode singleton already holds a sandbox type when the loaders below
        // run.
        gameMode.setGameModeType(new GameModeTypeSandbox());

        SandboxUnitList sandboxUnitList = new SandboxUnitList(getUnitsThatShowCasualties(0));

        SandboxUnitList sandboxUnitList_2 = new SandboxUnitList(getUnitsThatShowCasualties(1));

        SettingsSkirmishSave.saveSandboxUnitLists(sandboxUnitList.getChosenUnits(), sandboxUnitList_2.getChosenUnits(), 0);

        LevelOrderList levelOrderList = new LevelOrderList();
        // The order list holds just this one level, looked up by name among sandbox levels.
        levelOrderList.add(LevelXmlCollection.getLevelXmlFromLevelString("Grasslands Big", LevelType.SANDBOX));

        // The casualty event object travels inside the options, which the loader later attaches to
        // the state change for the game state.
        MenuState_GameStateLoader_SandboxAndOpBattle gameStateLoader = new MenuState_GameStateLoader_SandboxAndOpBattle(stateManager, new OptionsChosen_Sandbox_Op(levelOrderList, new LevelBuildEventsAddCasualtiesToAllUnits()));
        gameStateLoader.loadNewGameAndGoToGameStateSandbox(sandboxUnitList, sandboxUnitList_2);
    }

    /**
     * Scans every loaded UnitXml in order and keeps those whose non-dupe country equals nation and
     * whose main type can show casualties. Each match adds one SandboxUnit built from its id. If
     * nothing matches, the returned list is empty.
     */
    private ArrayList<SandboxUnit> getUnitsThatShowCasualties(int nation) {
        ArrayList<SandboxUnit> units = new ArrayList<>();

        ArrayList<UnitXml> unitXmls = UnitXml.unitXmls;
        for (int i = 0; i < unitXmls.size(); i++) {
            UnitXml unitXml = unitXmls.get(i);
            if (unitXml.getNonDupeCountry() == nation) {
                if (UnitMainType.isMainTypeThatCanShowCasualties(unitXml)) {
                    units.add(new SandboxUnit(unitXml.unitXmlId));
                }
            }
        }

        return units;
    }

}
