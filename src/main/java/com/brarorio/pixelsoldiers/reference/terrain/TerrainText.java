/*
 * Returns the display name for a terrain id. Text from the shared terrainObjectList wins when it
 * is non-empty. Otherwise a switch maps the id to a localized string from StringsTerrain, and a
 * second switch then overrides the result for both bridge types.
 */
package com.brarorio.pixelsoldiers.reference.terrain;

import com.brarorio.pixelsoldiers.xml.strings.Strings;
import com.brarorio.pixelsoldiers.xml.strings.StringsTerrain;

public class TerrainText {

    public static String getTerrainText(int terrainType) {
        // Empty text means the list has no name for this id; a null return would throw on isEmpty.
        String terrainText = Terrain.terrainObjectList.getTerrainText(terrainType);
        if (!terrainText.isEmpty()) {
            return terrainText;
        }

        String terrainName;
        // Ids without a case here, such as TREES, BARN, HOUSE, RAIL and CACTUS, fall to default
        // and get the Clear name, as do BRIDGE and SEA_BRIDGE until the second switch.
        switch (terrainType) {
            case Terrain.ROCKY:
                terrainName = StringsTerrain.Rocks();
                break;
            case Terrain.RIVER:
                terrainName = StringsTerrain.River();
                break;
            case Terrain.MOUNTAIN:
                terrainName = StringsTerrain.Mountain();
                break;
            case Terrain.ORCHARD:
                terrainName = StringsTerrain.Orchard();
                break;
            case Terrain.FARMHOUSE:
                terrainName = StringsTerrain.Farmhouse();
                break;
            case Terrain.SEA:
                terrainName = StringsTerrain.Sea();
                break;
            case Terrain.FIELD:
                terrainName = StringsTerrain.FencedField();
                break;
            case Terrain.WHEAT:
                terrainName = StringsTerrain.WheatField();
                break;
            case Terrain.VILLAGE:
                terrainName = StringsTerrain.Village();
                break;
            case Terrain.WALL:
                terrainName = StringsTerrain.Wall();
                break;
            case Terrain.SHORE:
                terrainName = StringsTerrain.Shore();
                break;
            case Terrain.DOCK:
                // Dock names add the troop-ship load/unload text in parentheses, e.g. a dock name
                // followed by " (" + that text + ")".
                terrainName = StringsTerrain.Dock() + " (" + Strings.TroopShipsLoadAndUnload() + ")";
                break;
            case Terrain.STREAM:
                terrainName = StringsTerrain.Stream();
                break;
            case Terrain.FORD:
                terrainName = StringsTerrain.Ford();
                break;
            case Terrain.FORT:
                terrainName = StringsTerrain.Fort();
                break;
            case Terrain.BARBED_WIRE:
                terrainName = StringsTerrain.BarbedWire();
                break;
            case Terrain.MARSH:
                terrainName = StringsTerrain.Marsh();
                break;
            case Terrain.ICE:
                terrainName = StringsTerrain.Ice();
                break;
            case Terrain.JUNGLE:
                terrainName = StringsTerrain.Jungle();
                break;
            case Terrain.DESERT:
                terrainName = StringsTerrain.Desert();
                break;
            case Terrain.GRASS:
            default:
                terrainName = StringsTerrain.Clear();
                break;
        }

        // Must stay after the first switch; BRIDGE and SEA_BRIDGE have just been given the Clear
        // name by its default and are replaced here with the Bridge name.
        switch (terrainType) {
            case Terrain.BRIDGE:
            case Terrain.SEA_BRIDGE:
                terrainName = StringsTerrain.Bridge();
                break;
            default:
                break;
        }

        return terrainName;

    }
}
