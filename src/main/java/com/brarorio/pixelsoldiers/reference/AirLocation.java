/*
 * Holds the air-unit location codes and turn-end rules for aircraft, plus counting and selection
 * helpers over unit lists. At turn end, each living unit of the given country is handled by its
 * location. Airfield units refuel to 100, sky units lose 25 fuel and hangar units are repaired and
 * returned to the airfield. One sound and message box are raised for a human country if any of its
 * sky units has run out of fuel. The random-enemy helper reuses one static list, so it must not be
 * called again while a caller still uses a previous result.
 */
package com.brarorio.pixelsoldiers.reference;

import com.brarorio.pixelsoldiers.StaticObjectStorage;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.air.GameState_State_Air_Entity_Unit;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AirLocation {

    public static final int AIR_LOCATION_NOT_SET = -1;
    public static final int AIR_LOCATION_AIRFIELD = 0;
    public static final int AIR_LOCATION_HANGER = 1;
    public static final int AIR_LOCATION_SKY = 2;

    /**
     * Repair range passed to the hangar repair at turn end.
     */
    public static final int HANGER_RECOVERY_MAX = 60;
    public static final int HANGER_RECOVERY_MIN = 40;

    public static final int AIRFIELD_MAX_SLOTS = 5;
    public static final int HANGER_MAX_SLOTS = 1;
    public static final int SKY_MAX_SLOTS = 5;

    /**
     * From a full tank of 100, four turns in the sky reach 0, which counts as out of fuel.
     */
    public static final int FUEL_LOSS_PER_MOVE = 25;

    public static final Random random = new Random();

    /**
     * Shared scratch list, cleared at the start of every getRandomEnemyUnitAtLocation call.
     */
    private static ArrayList<Unit> enemyUnitsAtLocationList = new ArrayList<>();

    public static int getInitialLocationAtStartOfGame() {
        return AIR_LOCATION_AIRFIELD;
    }

    private static void reFuelUnit(Unit unit) {
        unit.setFuel(100);
    }

    private static void reduceFuelFromFlyingUnit(Unit unit) {
        unit.setFuel(unit.getFuel() - FUEL_LOSS_PER_MOVE);
    }

    private static boolean isUnitOutOfFuel(Unit unit) {
        // Any fuel value below 1, including negative values, counts as empty.
        return unit.getFuel() < 1;
    }

    public static void turnEndSoUpdateFuelRepairsAndDamage(List<Unit> units, int country, GameState gameState) {
        boolean lowFuelDestroyUnit = false;
        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);
            // Dead units and units of other countries are skipped, so only the ending country's
            // aircraft change.
            if (!unit.isDead() && unit.getCountry() == country) {

                // The location is read before the switch, so a hangar unit moved to the airfield
                // here is not refuelled until a later turn end.
                int location = unit.getAirLocation();
                switch (location) {
                    case AirLocation.AIR_LOCATION_AIRFIELD -> reFuelUnit(unit);
                    case AirLocation.AIR_LOCATION_SKY -> {
                        reduceFuelFromFlyingUnit(unit);
                        if (isUnitOutOfFuel(unit)) {
                            lowFuelDestroyUnit = true;
                        }
                    }
                    case AirLocation.AIR_LOCATION_HANGER -> {
                        unit.actions.recovery.resolveRecovery.repairAirUnit(HANGER_RECOVERY_MIN, HANGER_RECOVERY_MAX);
                        unit.setAirLocation(AIR_LOCATION_AIRFIELD);
                    }
                }

            }
        }
        // Only a single flag is kept, so one sound and message are raised no matter how many units
        // ran dry, and only for a human-controlled country.
        if (lowFuelDestroyUnit) {
            if (Settings.isHumanCountry(country, gameState.gameWorld.level)) {
                Assets.playSound(Assets.explosionLandSound);
                MsgBox msgBoxToInform = new MsgBox(Strings.lowFuelDestroyPlaneMsg());
                msgBoxToInform.setOkButtonText(Strings.lowFuelDestroyPlaneBut());
                MsgBox.addStaticMessageBox(msgBoxToInform);
            }
        }
    }

    /**
     * Counts living units of the given country at the given location; it returns 0 for an empty
     * list.
     */
    public static int numAirUnitsAtLocationBelongingToCountry(int airLocation, List<Unit> units, int country) {
        int numAtLocation = 0;
        int index = units.size();
        for (int i = 0; i < index; i++) {
            Unit unit = units.get(i);
            if (!unit.isDead() && unit.getAirLocation() == airLocation && unit.getCountry() == country) {
                numAtLocation++;
            }
        }

        return numAtLocation;
    }

    /**
     * Picks uniformly among living units at the location that are enemies of the country, or
     * returns null when there are none.
     */
    public static Unit getRandomEnemyUnitAtLocation(int airLocation, int country, List<Unit> units) {
        enemyUnitsAtLocationList.clear();
        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);
            if (unit.getAirLocation() == airLocation && !unit.isDead()) {
                if (unit.isEnemy(country)) {
                    enemyUnitsAtLocationList.add(unit);
                }
            }
        }

        if (enemyUnitsAtLocationList.size() > 0) {
            return enemyUnitsAtLocationList.get(StaticObjectStorage.RANDOM.nextInt(enemyUnitsAtLocationList.size()));
        }
        return null;
    }

    /**
     * Counts any living unit at the location that does not belong to the active country, not only
     * enemies of one given country.
     */
    public static int numEnemyAtLocation(int airLocation, ArrayList<GameState_State_Air_Entity_Unit> units) {

        int numAtLocation = 0;
        int index = units.size();
        for (int i = 0; i < index; i++) {
            GameState_State_Air_Entity_Unit unit = units.get(i);
            if (!unit.isDead() && unit.getAirLocation() == airLocation) {
                if (!unit.isActiveCountryUnit()) {
                    numAtLocation++;
                }
            }
        }

        return numAtLocation;
    }

}
