/*
 * Turns Tiled map objects into UnitPlaceHolder records, one per unit, for every country.
 * getUnitTiledMapObjectsList stores the level and game state in fields. It then walks the country
 * indices in order and reads the object layer named by each country's people name through the game
 * world's map processor. Conversion drops objects without a "type" property and filters
 * conditional objects by player count, difficulty and the player's country. It then copies the
 * tile position (pixels divided by 32) and the optional properties, each with a default. doCountry
 * reads the gameState field, so it works only after getUnitTiledMapObjectsList has set it; the
 * public converters never read it.
 */
package com.brarorio.pixelsoldiers.level;

import com.badlogic.gdx.maps.MapObject;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.level.tiledref.TiledObjectProperties;
import com.brarorio.pixelsoldiers.logic.Players;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;
import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;

public class SetupUnitPlaceHoldersFromTiled {

    Level level;
    GameState gameState;

    public SetupUnitPlaceHoldersFromTiled() {

    }

    /**
     * One list instance is threaded through doCountry for every country, so the result is ordered
     * by country index, then by the layer's object order. It is empty when no country has a
     * matching layer.
     */
    public ArrayList<UnitPlaceHolder> getUnitTiledMapObjectsList(Level level, GameState gameState) {
        this.gameState = gameState;
        this.level = level;
        ArrayList<UnitPlaceHolder> unitTiledMapObjectsList = new ArrayList<>();

        for (int i = 0; i < CountryXml.getNumCountries(); i++) {
            unitTiledMapObjectsList = doCountry(i, unitTiledMapObjectsList);
        }

        return unitTiledMapObjectsList;
    }

    /**
     * A country whose layer is absent from the map adds nothing. Objects that convert to null are
     * filtered out and are not added. Returns the same list it was given.
     */
    private ArrayList<UnitPlaceHolder> doCountry(int i, ArrayList<UnitPlaceHolder> unitTiledMapObjectList) {
        String layerName = CountryXml.getCountryPeopleName(i);
        MapProcessor mapProcessor = gameState.gameWorld.mapProcessor;
        if (mapProcessor.isLayerNameExist(layerName)) {
            for (MapObject mapObject : mapProcessor.getMapObjectsFromLayer(layerName)) {
                UnitPlaceHolder unitPlaceHolder = convertTiledObjectToUnitPlaceHolder(mapObject, i);
                if (unitPlaceHolder != null) {
                    unitTiledMapObjectList.add(unitPlaceHolder);
                }
            }
        }
        return unitTiledMapObjectList;
    }

    /**
     * With no unitXml, both the name and the type come from the Tiled object itself.
     */
    public UnitPlaceHolder convertTiledObjectToUnitPlaceHolder(MapObject mapObject, int country) {
        return convertTiledObjectToUnitPlaceHolder(mapObject, null, country);
    }

    /**
     * When unitXml is given, only the name and type come from it; every other value is still read
     * from the map object.
     */
    public UnitPlaceHolder convertTiledObjectToUnitPlaceHolder(MapObject mapObject, UnitXml unitXml, int country) {
        if (!isUnitObject(mapObject)) {
            return null;
        }
        // An object with IfPlayer or IfPlayerHard survives only in a one-player, non-easy game
        // whose current country matches the referenced country. IfPlayerHard also needs difficulty
        // 2. Example: IfPlayerHard naming country 1, with the player on country 1 at difficulty 1,
        // is dropped by the last check; at difficulty 2 it is kept.
        if (isUnitHardDifficultyOnly(mapObject) || isUnitForAiOnly(mapObject)) {
            if (Players.isTwoPlayerGame() || isEasyMode()) {
                return null;
            }
            // When both keys are present, the IfPlayer country is the one compared. An unknown
            // country name gives -1.
            if (Settings.playerCurrentCountry != getCountryReferencedInIfPlayerObject(mapObject)) {
                return null;
            }
            if (isUnitHardDifficultyOnly(mapObject) && !isHardMode()) {
                return null;
            }
        }

        UnitPlaceHolder unitPlaceHolder = new UnitPlaceHolder();
        unitPlaceHolder.country = country;
        unitPlaceHolder.x = getX(mapObject);
        unitPlaceHolder.y = getY(mapObject);
        unitPlaceHolder.name = getUnitName(mapObject, unitXml);
        unitPlaceHolder.type = getType(mapObject, unitXml, country);
        unitPlaceHolder.mainType = UnitTypeXml.getMainTypeFromSubType(unitPlaceHolder.type);
        // A missing HP property yields -1 here, not the field's initializer of 0.
        unitPlaceHolder.hp = TiledObjectProperties.getInt(mapObject, "HP", -1);
        unitPlaceHolder.trenchLevel = TiledObjectProperties.getInt(mapObject, "Trench", 0);
        unitPlaceHolder.breachLevel = TiledObjectProperties.getFloat(mapObject, "Breach", 0);
        unitPlaceHolder.reinforcementTurn = TiledObjectProperties.getInt(mapObject, "Turn", 0);
        unitPlaceHolder.reinforcementIfTaken = TiledObjectProperties.getString(mapObject, "ReinforceIfTaken", "");
        unitPlaceHolder.reinforcementTurnEvery = TiledObjectProperties.getInt(mapObject, "TurnEvery", 0);
        // The field's own initial value is passed as the fallback, so a missing MaxReinforcement
        // keeps 9999.
        unitPlaceHolder.reinforcementMax = TiledObjectProperties.getInt(mapObject, "MaxReinforcement", unitPlaceHolder.reinforcementMax);
        unitPlaceHolder.edge = TiledObjectProperties.getString(mapObject, "edge", "");
        unitPlaceHolder.displayName = TiledObjectProperties.getString(mapObject, "DisplayName", "");
        unitPlaceHolder.waypoint = TiledObjectProperties.getInt(mapObject, "Waypoint", -1);
        unitPlaceHolder.disordered = TiledObjectProperties.getBooleanFromTiledObjectKey(mapObject, "Disorder");
        unitPlaceHolder.routed = TiledObjectProperties.getBooleanFromTiledObjectKey(mapObject, "Rout");
        unitPlaceHolder.isStaticAi = TiledObjectProperties.getBooleanFromTiledObjectKey(mapObject, "StaticAi");
        unitPlaceHolder.casualties = TiledObjectProperties.getInt(mapObject, "Cas", 0);
        unitPlaceHolder.isLeaderHere = TiledObjectProperties.getBooleanFromTiledObjectKey(mapObject, "Lead");
        // Same pattern: no Morale property leaves the -1 initializer.
        unitPlaceHolder.moraleOverride = TiledObjectProperties.getFloat(mapObject, "Morale", unitPlaceHolder.moraleOverride);
        return unitPlaceHolder;
    }

    /**
     * The pixel x is divided by 32 and truncated toward zero, e.g. 100 -> 3.125 -> 3. The cast
     * needs the property to be stored as a Float.
     */
    private int getX(MapObject mapObject) {
        float converted = (float) mapObject.getProperties().get("x") / 32;
        int x = (int) converted;
        return x;
    }

    private int getY(MapObject mapObject) {
        int x = (int) ((float) mapObject.getProperties().get("y") / 32);
        return x;
    }

    private String getUnitName(MapObject mapObject, UnitXml unitXml) {
        if (unitXml != null)
            return getUnitNameFromUnitXml(unitXml);
        else
            return getUnitNameFromTiledObject(mapObject);
    }

    /**
     * A null name logs and calls System.exit(0), so only a non-null name reaches the return. An
     * empty name is accepted.
     */
    private String getUnitNameFromTiledObject(MapObject mapObject) {
        String objectName = mapObject.getName();
        if (objectName == null) {
            Loggy.Log(8, "UNIT HAS NO NAME");
            System.exit(0);
        }
        return objectName;
    }

    private String getUnitNameFromUnitXml(UnitXml unitXml) {
        return unitXml.unitName;
    }

    /**
     * Difficulty 0 or -1 counts as easy; 1 is neither easy nor hard.
     */
    private boolean isEasyMode() {
        if (Settings.getDifficulty() == 0 || Settings.getDifficulty() == -1)
            return true;
        else
            return false;
    }

    /**
     * Only difficulty 2 counts as hard.
     */
    private boolean isHardMode() {
        if (Settings.getDifficulty() == 2)
            return true;
        else
            return false;

    }

    /**
     * Presence of the "type" key alone decides whether an object is a unit; its value is not
     * checked here.
     */
    private boolean isUnitObject(MapObject mapObject) {
        String type = "type";
        if (mapObject.getProperties().containsKey(type))
            return true;
        return false;
    }

    /**
     * IfPlayer takes precedence. Otherwise the IfPlayerHard value is used, read with an
     * empty-string default.
     */
    private int getCountryReferencedInIfPlayerObject(MapObject mapObject) {
        if (TiledObjectProperties.isContainsKey(mapObject, "IfPlayer")) {
            return getCountryIntFromString(mapObject.getProperties().get("IfPlayer").toString());
        } else {
            return getCountryIntFromString(
                    TiledObjectProperties.getString(mapObject, "IfPlayerHard", ""));
        }
    }

    private boolean isUnitForAiOnly(MapObject mapObject) {
        if (mapObject.getProperties().containsKey("IfPlayer"))
            return true;
        else
            return false;
    }

    /**
     * Exact, case-sensitive match against each country name in index order; the first match wins
     * and -1 means no match.
     */
    private int getCountryIntFromString(String countryString) {
        for (int i = 0; i < CountryXml.getNumCountries(); i++)
            if (countryString.contentEquals(CountryXml.getCountryName(i)))
                return i;
        return -1;
    }

    private boolean isUnitHardDifficultyOnly(MapObject mapObject) {
        String key = "IfPlayerHard";
        return TiledObjectProperties.isContainsKey(mapObject, key);
    }

    private int getType(MapObject mapObject, UnitXml unitXml, int country) {
        if (unitXml != null)
            return getTypeFromUnitXml(unitXml);
        else
            return getTypeFromTiledObject(mapObject, country);
    }

    private int getTypeFromUnitXml(UnitXml unitXml) {
        return unitXml.unitTypeInt;
    }

    /**
     * A type string missing from UnitTypeXml goes to GameJP.EXIT with a message naming the object,
     * type, country and tile position.
     */
    private int getTypeFromTiledObject(MapObject mapObject, int country) {
        String typeStr = TiledObjectProperties.getType(mapObject);
        int unitTypeInt = UnitTypeXml.getTypeIntFromTypeString(typeStr);
        if (unitTypeInt == -1)
            GameJP.EXIT("ERROR in placeUnits: A unit in this level has been given a name or type that has not been catalogued. Name: " + mapObject.getName() + ". Type: " + typeStr + ". Country: " + CountryXml.getCountryName(country) + ". Map Position: " + getX(mapObject) + ", " + getY(mapObject));
        return unitTypeInt;
    }
}
