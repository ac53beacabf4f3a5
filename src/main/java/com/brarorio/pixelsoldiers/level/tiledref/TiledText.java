/*
 * String constants shared by map-loading code: names of Tiled layers and of object properties, and
 * fixed values those properties may hold.
 */
package com.brarorio.pixelsoldiers.level.tiledref;

public class TiledText {
    // Boolean:
    public static final String True = "true";
    /**
     * getBooleanFromTiledObjectKey compares non-integer text with True exactly and
     * case-sensitively, so any other text, False included, reads as false.
     */
    public static final String False = "false";

    //objects:
    public static final String Waypoint = "Waypoint";
    public static final String Landfall = "Landfall";
    public static final String DeploymentZonesLayer = "Deployment Zones";
    public static final String WithdrawZonesLayer = "Withdraw";
    public static final String VictoryLocationsLayer = "Victory Locations";


    /**
     * Several of these titles, such as Grass, Roads, Hills, slopes, Terrain in FRONT and Terrain
     * in BEHIND, are also written as literals in TerrainAtTileChecker and TileReplacer, so
     * changing a value here does not change those classes.
     */
    public static final String LAYER_TERRAIN_HILLS = "Hills, slopes";
    public static final String LAYER_TERRAIN_Extra_slopes_1 = "Extra slopes 1";
    public static final String LAYER_TERRAIN_Extra_slopes_2 = "Extra slopes 2";
    public static final String LAYER_TERRAIN_BEHIND = "Terrain in BEHIND";
    public static final String LAYER_TERRAIN_FRONT = "Terrain in FRONT";
    public static final String LAYER_BRIDGE = "Bridge";
    public static final String LAYER_TERRAIN_GRASS = "Grass";
    public static final String LAYER_ROAD = "Roads";
    public static final String LayerSandBoxA = "Sandbox A";
    public static final String LayerSandBoxB = "Sandbox B";

    //Other:
    public static final String OUT_OF_BOUNDS = "out of bounds";
    //Coord
    public static final String X = "x";
    /**
     * Coordinate and size keys are lowercase, unlike most of the object property keys below.
     */
    public static final String Y = "y";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";

    /**
     * This is the key read by TiledObjectProperties.getType, which converts the stored value to
     * text.
     */
    public static final String TYPE = "type";

    //OBJECT LAYERS:
    public static final String HP = "HP";
    /**
     * Each constant's value is the exact key text, which may differ from the constant's name, as
     * with Casualties holding "Cas".
     */
    public static final String StaticAi = "StaticAi";
    public static final String WarshipOnly = "WarshipOnly";
    public static final String MinTrouble = "MinTrouble";
    public static final String Casualties = "Cas";
    public static final String Morale = "Morale";
    public static final String routed = "Rout";
    public static final String disorder = "Disorder";
    public static final String edge = "edge";
    public static final String victoryGOLD = "victory GOLD";
    public static final String victoryDIAMOND = "victory DIAMOND";
    public static final String victoryOwner = "victoryOwner";
    public static final String UnitsWithFlag = "UnitsWithFlag";
    public static final String VP = "VP";
    public static final String ID = "Id";
    public static final String RAIL = "rail";
    public static final String OP_ROAD = "road";
    public static final String TurnReinforcementArrives = "Turn";
    public static final String MaxReinforcements = "MaxReinforcement";
    public static final String ReinforcementEveryNumTurns = "TurnEvery";
    public static final String Country = "Country";
    public static final String Capital = "Capital";
    public static final String Blitz = "Blitz";
    public static final String economy = "Economy";
    public static final String TrenchLevel = "Trench";
    public static final String BreachLevel = "Breach";
    /**
     * The AHL_ values are upper-case words, unlike AHL_HOLD below, whose text has a space and
     * mixed case.
     */
    public static final String AHL_NORMAL = "NORMAL";
    public static final String AHL_HIGH = "HIGH";
    public static final String AHL_RESERVE = "RESERVE";
    public static final String EAST = "EAST";
    public static final String NORTH = "NORTH";
    /**
     * Declared as CharSequence rather than String, so it fits APIs taking a CharSequence, such as
     * String.contains, but not a String-typed parameter without a cast.
     */
    public static final CharSequence SandboxInfantryObject = "Infantry";

    public static final String NO_DEFEND = "NO_DEFEND";
    public static final String DEFEND = "DEFEND";
    public static final String ATTACK = "ATTACK";
    public static final String SOUTH = "SOUTH";
    public static final String WEST = "WEST";

    public static final String Goto = "Goto";
    public static final String Wait = "Wait";
    public static final String ReinforceIfTaken = "ReinforceIfTaken";
    public static final String DisplayName = "DisplayName";
    public static final String IfPlayer = "IfPlayer";
    public static final String IfPlayerHard = "IfPlayerHard";

    public static final String AHL_HOLD = "Ai Hold";

    /**
     * ActiveTurnStart and ActiveTurnEnd hold lower camel-case keys, so lookups must use that exact
     * casing.
     */
    public static final String ActiveTurnStart = "activeStart";
    public static final String ActiveTurnEnd = "activeEnd";

    /**
     * The key is the short text "Lead", not the constant's name.
     */
    public static final String placeLeader = "Lead";
}
