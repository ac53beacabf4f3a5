/*
 * Builds each listed sandbox map from its Tiled file without placing units, then checks that
 * required object layers and terrain layers exist. Each missing layer adds one message to a single
 * accumulated string. After all maps are checked, any messages appear together in one message box.
 * If an exception escapes, checking stops, and the partial messages plus the exception text are
 * logged and shown instead. The string is not cleared between calls, so messages accumulate across
 * calls on one instance.
 */
package com.brarorio.pixelsoldiers.level.order;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeSandbox;
import com.brarorio.pixelsoldiers.level.tilederrors.TiledMapLoadErrorKt;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessorTiled;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.TiledMapGroupInfo;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

public class SandboxAndOpBattleOrderErrorChecker {


    /**
     * Accumulated missing-layer messages, each followed by a blank line; empty means no layer was
     * found missing.
     */
    private String errorsString = "";

    public SandboxAndOpBattleOrderErrorChecker() {
        super();
    }

    public void checkSandboxMaps(String[] sandboxMaps) {
        // Declared outside the try block so the catch block can name the map being checked when
        // the exception occurred.
        String mapName = "";
        // Any exception stops the remaining maps from being checked. It is logged, and shown with
        // the errors gathered so far.
        try {
            for (String mapName_ : sandboxMaps) {
                mapName = mapName_;
                LevelXml levelXml = LevelXmlCollection.getLevelXmlFromLevelString(mapName_, LevelType.SANDBOX);
                checkSandboxMap(levelXml.getFileName(), levelXml.getGroupName());
            }
            // The box is shown only when at least one layer was missing.
            if (!errorsString.contentEquals("")) {
                showError(errorsString);
            }

        } catch (Exception e) {
            String error = "LevelCheckSandbox Error: Unknown error checking sandbox maps. Note: This can be used when using debug settings to load a sandbox map like ' - Copy'. Last map being checked: " + mapName + ": " + e;
            Loggy.Log(error);
            showError(errorsString + error);
        }
    }

    private void checkSandboxMap(String fileName, String groupName) {
        // Switches the shared GameMode instance to sandbox before processing; this setting stays
        // in place after the check.
        GameMode.getInstance().setGameModeType(new GameModeTypeSandbox());
        MapProcessorTiled mapProcessorTiled = new MapProcessorTiled();

        buildSandboxMap(fileName, groupName, mapProcessorTiled);// build the map without placing the units
        checkSandboxObjectLayersExist(mapProcessorTiled); // check things like deployment zones layer exists
        checkTerrainLayersExist(mapProcessorTiled);
    }

    private void buildSandboxMap(String fileName, String groupName, MapProcessorTiled mapProcessorTiled) {
        // Uses a fixed layer height of 1.0 metres; the built map is only queried for layer names
        // afterwards.
        float layerHeightInMetres = 1.0f;
        mapProcessorTiled.setup(fileName, layerHeightInMetres, false, new TiledMapGroupInfo(groupName));
    }

    private void checkSandboxObjectLayersExist(MapProcessorTiled mapProcessorTiled) {
        // Includes Sandbox A and Sandbox B, the layers PlaceSandboxUnits reads units' positions
        // from for the two sides.
        testLayerExists(mapProcessorTiled, "Deployment Zones");
        testLayerExists(mapProcessorTiled, "Ai Hold");
        testLayerExists(mapProcessorTiled, "Victory Locations");
        testLayerExists(mapProcessorTiled, "Sandbox A");
        testLayerExists(mapProcessorTiled, "Sandbox B");
    }

    private void checkTerrainLayersExist(MapProcessorTiled mapProcessorTiled) {
        testLayerExists(mapProcessorTiled, "Bridge");
        testLayerExists(mapProcessorTiled, "Terrain in BEHIND");

        testLayerExists(mapProcessorTiled, "Roads");

        testLayerExists(mapProcessorTiled, "Terrain in FRONT");
        testLayerExists(mapProcessorTiled, "Extra slopes 2");
        testLayerExists(mapProcessorTiled, "Extra slopes 1");

        testLayerExists(mapProcessorTiled, "Hills, slopes");

        testLayerExists(mapProcessorTiled, "Grass");
    }

    /**
     * Requires the exact layer name, and appends one message naming the map file and the missing
     * layer.
     */
    private void testLayerExists(MapProcessorTiled mapProcessorTiled, String layerName) {
        if (!mapProcessorTiled.isLayerNameExist(layerName)) {
            errorsString += TiledMapLoadErrorKt.getErrorTextLayerMissing(mapProcessorTiled.getMapFileName(), layerName) + "\n\n";
        }
    }

    /**
     * Treats the names as alternatives: the layer counts as present if any one of them exists, and
     * the failure message names only the first. An empty array counts as missing, and then
     * layerName[0] throws.
     */
    private void testLayerExists(MapProcessorTiled mapProcessorTiled, String[] layerName) {
        boolean isExists = false;
        for (String checkThis : layerName) {
            if (mapProcessorTiled.isLayerNameExist(checkThis)) {
                isExists = true;
            }
        }
        if (!isExists) {
            errorsString += TiledMapLoadErrorKt.getErrorTextLayerMissing(mapProcessorTiled.getMapFileName(), layerName[0]) + "\n\n";
        }
    }

    private void showError(String errorsString) {
        // Wraps the whole text, possibly covering several maps, in one MsgBox.
        MsgBox.addStaticMessageBox(new MsgBox(errorsString));
    }

}
