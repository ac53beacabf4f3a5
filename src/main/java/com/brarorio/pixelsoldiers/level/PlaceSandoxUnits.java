/*
 * Places the saved sandbox armies of both sides onto the loaded tiled map. For each side, place
 * reads that side's saved unit IDs, looks each up as UnitXml, and scans the side's object layer
 * for an object whose type property matches the unit's category, whose name equals the current
 * priority, and whose tile is empty. The first match yields a unit from UnitBuilder, added to the
 * aircraft or ground list, with the object's attributes applied. The helpers turn XML data into
 * category strings, convert object positions and step priorities.
 */
package com.brarorio.pixelsoldiers.level;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.UnitBuilder;
import com.brarorio.pixelsoldiers.xml.UnitTypeXml;
import com.brarorio.pixelsoldiers.xml.UnitXml;

import java.util.ArrayList;
import java.util.List;

public class PlaceSandoxUnits {
    private static final String Infantry_String = "Infantry";
    private static final String Skirmisher_String = "Skirmisher";
    private static final String Artillery_String = "Artillery";
    private static final String Warship_String = "Warship";
    private static final String Aircraft_String = "Aircraft";
    private static final String Hq_String = "HQ";
    Level level;
    GameState gameState;

    public PlaceSandoxUnits(Level level) {
        this.level = level;
        this.gameState = level.gameState;
    }

    /**
     * Side 0 normally uses layer "Sandbox A" and side 1 "Sandbox B". When the saved settings mark
     * the players as switched, the layers swap, so each country spawns from the other side's
     * objects.
     */
    private String getLayerName(int id) {

        if (!isCountriesSwitched()) {
            if (id == 0) {
                return "Sandbox A";
            } else {
                return "Sandbox B";
            }
        } else {
            if (id == 0) {
                return "Sandbox B";
            } else {
                return "Sandbox A";
            }
        }

    }

    public void place() {

        int country_1 = SettingsSkirmishSave.playerCountry;
        int country_2 = SettingsSkirmishSave.playerCountry_2;

        int unitSelected = 0;
        String unitTypeSelected = Infantry_String;
        String unitPrioritySelected = "0";

        ArrayList<Integer> unitIDList_1 = new ArrayList<Integer>();
        ArrayList<Integer> unitIDList_2 = new ArrayList<Integer>();
        unitIDList_1  = SettingsSkirmishSave.loadSandboxUnitIDList(unitIDList_1, 1, country_1);
        unitIDList_2 = SettingsSkirmishSave.loadSandboxUnitIDList(unitIDList_2, 2, country_2);

        for (int i=0; i<2; i++) {

            ArrayList<Integer> unitIDToPlace;
            int country;
            if (i == 0) {
                country = country_1;
                unitIDToPlace=unitIDList_1;
            } else {
                country=country_2;
                unitIDToPlace = unitIDList_2;
            }
            String layerName = getLayerName(i);

            for (int layerObjectLoop=0; layerObjectLoop<unitIDToPlace.size(); layerObjectLoop++) {

                unitSelected = unitIDToPlace.get(layerObjectLoop);
                UnitXml unitXml = UnitXml.getUnitXmlFromXmlId(unitSelected);
                int mainType = getUnitMainType(unitXml);

                unitTypeSelected = getMainTypeString(unitXml);
                // Each unit's search starts again at priority "0", the first one tried.
                unitPrioritySelected = "0"; // highest priority selected

                for (int i2 = 0; i2<getNumObjectsOnLayer(layerName); i2++) {
                    MapObject object = getTileMap().getLayers().get(layerName).getObjects().get(i2);

                    // Unnamed objects can never match a priority, so they are skipped. The last
                    // object is the exception: it must still reach the priority step at the end of
                    // the loop body, or the scan would end without trying the next priority.
                    if (object.getName() == null && i2 != getNumObjectsOnLayer(layerName)-1) {
                        continue;
                    }

                    //The object name holds its placement priority
                    boolean isObjectMinPriority = object.getName() != null && object.getName().contentEquals(unitPrioritySelected);
                    List<Unit> unitList = getUnitListForMainType(mainType);
                    // All three must hold: the type property equals the category string, the
                    // object's name equals the current priority, and the tile under it is empty.
                    if (isObjectTypeMatchesString(object, unitTypeSelected)
                            && isObjectMinPriority && isTileUnoccupied(getX(object), getY(object))) {
                        Unit unit = UnitBuilder.createUnit(gameState, getUnitNameString(unitXml), getUnitType(unitXml), unitList, getX(object), getY(object), country);
                        UnitBuilder.addNewUnitToLevel(unit, unitList);

                        level.placeUnits.setAttributesForGroundUnitFromMapObject(object, unit);
                        // Ending the scan here means each unit takes exactly one object.
                        break;
                    }
                    // Reaching the last object without a placement means no object at this
                    // priority fits, so the priority is raised and i2 = -1 restarts the scan at
                    // object 0. For example, a skirmisher that finds nothing from "0" through "9"
                    // gets "-1" and retries as Infantry_String from "0". When the category equals
                    // TiledText.SandboxInfantryObject, "-1" ends the search and the unit is not
                    // placed.
                    if (i2 == getTileMap().getLayers().get(layerName).getObjects().getCount()-1) {
                        if (unitTypeSelected.contentEquals(TiledText.SandboxInfantryObject)) {
                            unitPrioritySelected = increasePriorityString(unitPrioritySelected);
                            if (unitPrioritySelected.contentEquals("-1")) {
                                break;
                            }
                        } else {
                            unitPrioritySelected = increasePriorityString(unitPrioritySelected);
                            if (unitPrioritySelected.contentEquals("-1")) {
                                unitPrioritySelected = "0";
                                unitTypeSelected = Infantry_String;
                            }
                        }
                        //Start again from the first object with the next priority
                        i2 = -1;
                    }
                }
            }



        }


    }

    private TiledMap getTileMap() {
        return gameState.gameWorld.tiledMapProcessor.tiledMap;
    }

    private void setupNewPlacement() {

    }

    private int getUnitType(UnitXml unitXml) {
        return unitXml.unitTypeInt;
    }

    private String getUnitNameString(UnitXml unitXml) {
        return unitXml.unitName;
    }

    private int getUnitMainType(UnitXml unitXml) {
        return UnitTypeXml.getMainTypeFromSubType(unitXml.unitTypeInt);
    }

    private String getMainTypeString(UnitXml unitXml) {
        String typeString = "";
        int mainType = getUnitMainType(unitXml);

        //Set the skirmisher types seperately, as they use the skirmisher map objects
        if (unitXml.formation == 1) {
            typeString = Skirmisher_String;
        } else {
            if (mainType == 0) {
                typeString = Infantry_String;
            } else if (mainType == 2) {
                typeString = Artillery_String;
            } else if (mainType == 3) {
                typeString = Warship_String;
            } else if (mainType == 5) {
                typeString = Aircraft_String;
            } else if (mainType == 7) {
                typeString = Hq_String;
            }
        }
        return typeString;
    }

    private boolean isTileUnoccupied(int x, int y) {
        return gameState.gameWorld.tileHelper.isTileEmpty(x, y);
    }

    /**
     * Returns false when the object has no type property, so untyped objects are never used as
     * spawn points.
     */
    private boolean isObjectTypeMatchesString(MapObject object, String matchString) {
        if (object.getProperties().containsKey("type")
                && object.getProperties().get("type").toString().contentEquals(matchString)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The x property must be a Float. It is divided by 32 and truncated, so 100.0 gives 3, and the
     * result is used as the x coordinate for the empty-tile check and the new unit.
     */
    private int getX(MapObject object) {
        return (int)((Float) object.getProperties().get("x") / 32);
    }

    private int getY(MapObject object) {
        return (int)((Float) object.getProperties().get("y") / 32);
    }

    /**
     * Main type 5 goes to the level's aircraft list and everything else to the ground unit list.
     * The same list is passed to both createUnit and addNewUnitToLevel.
     */
    private List<Unit> getUnitListForMainType(int mainType) {
        List<Unit> unitList;
        if (mainType == 5) {
            unitList = level.aircrafts;
        } else {
            unitList = level.units;
        }
        return unitList;
    }

    private int getNumObjectsOnLayer(String layerName) {
        return gameState.gameWorld.tiledMapProcessor.tiledMap.getLayers().get(layerName).getObjects().getCount();
    }

    private boolean isCountriesSwitched() {
        return SettingsSkirmishSave.playersSwitched;
    }

    /**
     * Steps "0" through "8" to the next digit. "9" or any other string gives "-1", which place
     * treats as running out of priorities, so at most ten priorities are tried per category.
     */
    private String increasePriorityString(String unitPrioritySelected) {
        String newPriorityString;

        if (unitPrioritySelected.contentEquals("0")) {
            newPriorityString = "1";
        } else if (unitPrioritySelected.contentEquals("1")) {
            newPriorityString = "2";
        } else if (unitPrioritySelected.contentEquals("2")) {
            newPriorityString = "3";
        } else if (unitPrioritySelected.contentEquals("3")) {
            newPriorityString = "4";
        }

        else if (unitPrioritySelected.contentEquals("4")) {
            newPriorityString = "5";
        } else if (unitPrioritySelected.contentEquals("5")) {
            newPriorityString = "6";
        } else if (unitPrioritySelected.contentEquals("6")) {
            newPriorityString = "7";
        } else if (unitPrioritySelected.contentEquals("7")) {
            newPriorityString = "8";
        } else if (unitPrioritySelected.contentEquals("8")) {
            newPriorityString = "9";
        } else {
            newPriorityString = "-1";
        }

        return newPriorityString;
    }
}
