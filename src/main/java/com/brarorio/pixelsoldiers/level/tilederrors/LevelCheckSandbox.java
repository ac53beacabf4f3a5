/*
 * Checks every sandbox level listed in SandboxAndOpBattleOrder. For each one it switches the game
 * mode to sandbox, loads the level's map file through a MapProcessorTiled, and tests that the
 * required object and terrain layers exist. Each missing layer adds a message to errorsString.
 * After the loop, any collected messages are shown together in one static message box. An
 * exception stops the run and shows the messages gathered so far plus the exception text.
 * errorsString is only appended to after construction, so a second checkSandboxMaps call on the
 * same instance shows the earlier errors again.
 */
package com.brarorio.pixelsoldiers.level.tilederrors;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeSandbox;
import com.brarorio.pixelsoldiers.level.order.SandboxAndOpBattleOrder;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessorTiled;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.TiledMapGroupInfo;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelType;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;

public class LevelCheckSandbox {

	/**
	 * Collects missing-layer messages, each followed by a blank line; it stays empty while every
	 * checked layer is found.
	 */
	private String errorsString;
	

	public LevelCheckSandbox(){
		errorsString = "";
	}
	

	private void buildSandboxMap(String mapName, String groupName, MapProcessorTiled mapTemp) {
		TiledMapGroupInfo group = new TiledMapGroupInfo(groupName);
		mapTemp.setup(mapName, 1f, false, group);
	}

	private void checkSandboxMap(String mapName, String groupName){
		// Changes the global GameMode singleton before the map is built, and leaves it set to
		// sandbox after the check finishes.
		GameMode.getInstance().setGameModeType(new GameModeTypeSandbox());//need to set as part of test
		MapProcessorTiled mapTemp = new MapProcessorTiled();
		buildSandboxMap(mapName, groupName, mapTemp);
		checkSandboxObjectLayersExist(mapTemp);
		checkTerrainLayersExist(mapTemp);
	}
	
	private void checkSandboxObjectLayersExist(MapProcessorTiled mapTemp){
		testLayerExists(mapTemp, "Deployment Zones");
		testLayerExists(mapTemp, "Ai Hold");	
		testLayerExists(mapTemp, "Victory Locations");	
		testLayerExists(mapTemp, "Sandbox A");
		testLayerExists(mapTemp, "Sandbox B");
	}
	
	private void checkTerrainLayersExist(MapProcessorTiled mapTemp){
		testLayerExists(mapTemp, "Bridge");
		testLayerExists(mapTemp, "Terrain in BEHIND");
		testLayerExists(mapTemp, "Roads");
		testLayerExists(mapTemp, "Terrain in FRONT");
		testLayerExists(mapTemp, "Extra slopes 2");
		testLayerExists(mapTemp, "Extra slopes 1");
		testLayerExists(mapTemp, "Hills, slopes");
		testLayerExists(mapTemp, "Grass");
	}
	
	private void showError(String error){
		MsgBox m = new MsgBox(error);
		MsgBox.addStaticMessageBox(m);		
	}
	
	/**
	 * Layer names must match exactly; each absent name adds its own message, so a map missing
	 * three layers reports three entries.
	 */
	private void testLayerExists(MapProcessorTiled mapTemp, String layerToCheck) {
		if (!mapTemp.isLayerNameExist(layerToCheck)){
			errorsString += TiledMapLoadErrorKt.getErrorTextLayerMissing(mapTemp.getMapFileName(), layerToCheck) + "\n\n";
		}
	}

	/**
	 * Passes if any one of the alternative names exists; when none does, only the first name is
	 * reported.
	 */
	private void testLayerExists(MapProcessorTiled mapTemp, String[] layersToCheck) {
		boolean found = false;
		for(int i=0; i<layersToCheck.length; i++){
			if (mapTemp.isLayerNameExist(layersToCheck[i])) found = true;
		}		
		if (!found){
			errorsString += TiledMapLoadErrorKt.getErrorTextLayerMissing(mapTemp.getMapFileName(), layersToCheck[0]) + "\n\n";
		}		
	}

	public void checkSandboxMaps() {
		try {
			SandboxAndOpBattleOrder levelOrder = new SandboxAndOpBattleOrder();
			for (int i = 0; i < levelOrder.getSandboxOrder().length; i++) {
				LevelXml levelXmlInfo = LevelXmlCollection.getLevelXmlFromLevelString(
						levelOrder.getSandboxOrder()[i], LevelType.SANDBOX);
				String fileName = levelXmlInfo.getFileName();
				String groupName = levelXmlInfo.getGroupName();
				checkSandboxMap(fileName, groupName);		
			}
			// Shows at most one message box per run, holding every error collected across all
			// levels.
			if (!errorsString.contentEquals("")){
				showError(errorsString);
			}
		} catch (Exception e) {
			// Appends the exception text after the collected errors, so findings from levels
			// checked before the failure are still shown.
			String error = "LevelCheckSandbox Error: Unknown error checking sandbox maps: " + e;
			Loggy.Log(error);
			showError(errorsString + error);
		}		
	}
}
