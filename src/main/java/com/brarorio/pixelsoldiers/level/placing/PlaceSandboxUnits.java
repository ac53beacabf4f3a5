/*
 * Places the saved sandbox units of both player sides. For each side it loads that side's saved
 * unit list, finds a matching object on a free tile in the side's sandbox layer, and creates a
 * unit there. UnitFactory adds each unit to either the aircraft list or the ground list. Its
 * attributes then come from a placeholder built from the Tiled object, overridden by the saved hp,
 * operation ids and display name. A unit with no free matching object is skipped.
 */
package com.brarorio.pixelsoldiers.level.placing;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.PlaceReinforcementMultiTiles;
import com.brarorio.pixelsoldiers.level.PlaceUnits;
import com.brarorio.pixelsoldiers.level.SetupUnitPlaceHoldersFromTiled;
import com.brarorio.pixelsoldiers.level.UnitPlaceHolder;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.UnitFactory;
import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;
import java.util.List;

/**
 * Places the saved sandbox units of both sides on free objects of their sandbox layers, applying each unit's
 * type, hp and operation settings.
 */
public class PlaceSandboxUnits {

    private final Level level;
    private final GameState gameState;
    private final PlaceReinforcementMultiTiles placeReinforcementMultiTiles;

    public PlaceSandboxUnits(Level level) {
        this.level = level;
        this.gameState = level.gameState;
        // One multi-tile helper serves every unit placed by this instance.
        this.placeReinforcementMultiTiles = new PlaceReinforcementMultiTiles(level);
    }

    public void place(MapProcessor mapProcessor) {

        int playerCountryCM1 = SettingsSkirmishSave.playerCountry;
        int playerCountryCM2 = SettingsSkirmishSave.playerCountry_2;

        // Both lists pass SettingsSkirmishSave.playerCountry as the country argument; they differ
        // only in the side number, 1 or 2.
        ArrayList<SandboxUnit> sandboxUnitPlayer1 = SettingsSkirmishSave.loadSandboxUnitIDList(1, SettingsSkirmishSave.playerCountry);
        ArrayList<SandboxUnit> sandboxUnitPlayer2 = SettingsSkirmishSave.loadSandboxUnitIDList(2, SettingsSkirmishSave.playerCountry);

        for (int i = 0; i < 2; i++) { // just two player sides, index 0 and 1
            // player 1 sandbox units
            int sideCountry;
            ArrayList<SandboxUnit> sandboxUnit;
            if (i == 0) {
                sideCountry = playerCountryCM1;
                sandboxUnit = sandboxUnitPlayer1;
            } else { // player 2 sandbox units
                sideCountry = playerCountryCM2;
                sandboxUnit = sandboxUnitPlayer2;
            }
            // place units
            for (int j = 0; j < sandboxUnit.size(); j++) {
                SandboxUnit su = sandboxUnit.get(j);
                // A fresh object collection is built for every unit, so each search starts again
                // at the layer's first object with priority name "0".
                TiledMapObjectJp objectToPlaceThisUnit = getMapObjectToPlaceThisUnit(mapProcessor.getLayerOfAnyType(getLayerName(i)),
                        su.getMainTypeFromTiledSandboxNameString());
                // Null means no matching object on a free tile was found, and the unit is not
                // created.
                if (objectToPlaceThisUnit != null) {
                    buildUnitHere(objectToPlaceThisUnit, sideCountry, su.getUnitXml(), su);
                }
            }
        }
    }

    TiledMapObjectJp getMapObjectToPlaceThisUnit(MapLayer mapLayer, String mainType) {
        TiledMapObjectCollection tiledMapObjectCollection = new TiledMapObjectCollection();
        tiledMapObjectCollection.addAllOnThisLayerToList(mapLayer);
        return tiledMapObjectCollection.getMapObjectToPlaceThisUnit(mainType, mapLayer, getTileHelper());
    }

    private TileHelper getTileHelper() {
        return gameState.gameWorld.tileHelper;
    }

    /**
     * Normally side 0 reads Sandbox A and side 1 reads Sandbox B. When the players are switched
     * the layers swap, so side 0 then reads Sandbox B.
     */
    private String getLayerName(int side) {
        //side 0 and 1 for players 1 and 2
        if (!isCountriesSwitched()) {
            if (side == 0) {
                return "Sandbox A";
            } else {
                return "Sandbox B";
            }
        } else {
            if (side == 0) {
                return "Sandbox B";
            } else { // player 2 sandbox units
                return "Sandbox A";
            }
        }
    }


    /**
     * Creates the unit at the object's tile coordinates, then builds a placeholder from the same
     * Tiled object. The saved overrides are applied to the placeholder before PlaceUnits copies
     * its attributes onto the unit; reversing those steps would drop the saved hp and ids. Finally
     * the placeholder is checked for a multi-tile reinforcement.
     */
    private void buildUnitHere(TiledMapObjectJp mapObjectJp, int sideCountry, UnitXml unitXml, SandboxUnit su) {
        int unitType = getUnitType(unitXml);
        MapObject mapObject = mapObjectJp.getMapObject();

        // The main type chooses the list the new unit joins, per getUnitListForMainType.
        int mainType = UnitTypeXml.getMainTypeFromSubType(unitType);
        List<Unit> unitList = getUnitListForMainType(mainType);
        Unit u = UnitFactory.createUnit(gameState.gameWorld.level.getScale(), getUnitNameString(unitXml),
                unitType, mapObjectJp.getX(), mapObjectJp.getY(), sideCountry);
        UnitFactory.addNewUnitToLevel(u, unitList);
        SetupUnitPlaceHoldersFromTiled s = new SetupUnitPlaceHoldersFromTiled();
        UnitPlaceHolder unitPlaceHolder = s.convertTiledObjectToUnitPlaceHolder(mapObject, unitXml, sideCountry);

        adaptPlaceholderFromSandboxUnitSettings(unitPlaceHolder, su);
        PlaceUnits placeUnits = new PlaceUnits(level);
        placeUnits.setAttributesForGroundUnitFromPlaceHolder(unitPlaceHolder, u);
        // is this a multi square unit?
        placeReinforcementMultiTiles.checkAndBuildMultiTileReinforcement(unitPlaceHolder);
    }

    /**
     * hp is replaced only when the saved unit is not at full health, which keeps the placeholder's
     * own value otherwise. The operation ids and the display name are always copied.
     */
    private void adaptPlaceholderFromSandboxUnitSettings(UnitPlaceHolder unitPlaceHolder, SandboxUnit su) {
        // ammo and supply are ignored for now
        if (!su.isMaxHp()) {
            unitPlaceHolder.hp = su.getHp();
        }
        unitPlaceHolder.opId = su.getOpId();
        unitPlaceHolder.opArmyId = su.getOpArmyId();
        unitPlaceHolder.displayName = su.getDisplayName();
    }

    /**
     * Every main type other than 5, including unrecognised ones, goes to the ground list.
     */
    private List<Unit> getUnitListForMainType(int mainType) {
        List<Unit> unitList;
        // main type 5 is aircraft
        if (mainType == 5) {
            unitList = level.unitCollection.getAircrafts();
        } else { //infantry and vehicles together
            unitList = level.unitCollection.getUnits();
        }
        return unitList;
    }

    private boolean isCountriesSwitched() {
        return SettingsSkirmishSave.playersSwitched;
    }

    private int getUnitType(UnitXml unitXml) {
        return unitXml.unitTypeInt;
    }

    private String getUnitNameString(UnitXml unitXml) {
        return unitXml.unitName;
    }

}
