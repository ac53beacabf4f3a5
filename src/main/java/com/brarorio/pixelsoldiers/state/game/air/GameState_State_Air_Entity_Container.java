/*
 * Creates and positions the actors for aircraft in the air view. setTableCoords must run first,
 * because the hangar and airfield positions come from the stage coordinates it records; until then
 * they stay 0. buildHanger must run before any aircraft is placed at location 1, since that
 * placement reads the hangar's position. buildAircraft adds the chosen planes and their labels to
 * the stage. Placement asks the slots helper for a free slot index and turns it into screen
 * coordinates for the plane's location.
 */
package com.brarorio.pixelsoldiers.state.game.air;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;
import java.util.List;

public class GameState_State_Air_Entity_Container extends Actor {
    GameState_State_Air gameState_state_air;
    GameState_State_Air_Entity_Hanger hanger;
    int airfieldTable_pos_x;
    int airfieldTable_pos_y;
    int skyTable_pos_x;
    int skyTable_pos_y;
    int battlefieldTable_pos_x;
    int battlefieldTable_pos_y;
    ArrayList<GameState_State_Air_Entity_Unit> aircraftEntities;
    /**
     * Every aircraft, label and hangar actor built here is added to this stage, taken from
     * getOldStage.
     */
    Stage stage;

    public GameState_State_Air_Entity_Container(GameState_State_Air gameState_state_air) {
        this.gameState_state_air = gameState_state_air;
        stage = gameState_state_air.gameState.gameStateStage.getOldStage();
        aircraftEntities = new ArrayList<>();
    }

    void buildAircraft() {
        List<Unit> airUnits = gameState_state_air.gameState.gameWorld.level.getAirUnits();
        for (int i = 0; i < airUnits.size(); i++) {
            Unit unit = airUnits.get(i);
            // Dead units are skipped, so no entity or label is created for them.
            if (!unit.isDead()) {
                GameState_State_Air_Entity_Unit airEntity = new GameState_State_Air_Entity_Unit(gameState_state_air, unit);

                // Only the active human's planes, plus any plane already in the sky
                if (airEntity.isPlaneBelongToActiveHumanCountry() || unit.getAirLocation() == 2) {
                    aircraftEntities.add(airEntity);
                    stage.addActor(airEntity);
                    airEntity.graphics.addLabelsToStage(stage);
                }
            }
        }
    }

    /**
     * Slots are requested in list order, which is the order of the level's air units after
     * filtering.
     */
    void placeAircraftOnEnterState() {
        for (int i = 0; i < aircraftEntities.size(); i++) {
            GameState_State_Air_Entity_Unit entity = aircraftEntities.get(i);
            gameState_state_air.airEntityContainer.placeThisAirEntityUnitActorAtItsLocation(entity);
        }
    }

    void buildHanger() {
        hanger = new GameState_State_Air_Entity_Hanger(gameState_state_air, airfieldTable_pos_x, airfieldTable_pos_y);
        stage.addActor(hanger);
    }

    /**
     * Each of the three named tables is found in the air actors group. Its local origin (0,0), the
     * bottom-left corner, is converted to stage coordinates and truncated to int.
     */
    void setTableCoords() {
        Group actorGroup = gameState_state_air.getAirActorsGroup();

        Table airTable = (Table) actorGroup.findActor("airfieldTable");
        Vector2 airfieldTable = airTable.localToStageCoordinates(new Vector2(0, 0));
        airfieldTable_pos_x = (int) airfieldTable.x;
        airfieldTable_pos_y = (int) airfieldTable.y;

        Table skyTable = (Table) actorGroup.findActor("skyTable");
        Vector2 skyTable_coords = skyTable.localToStageCoordinates(new Vector2(0, 0));
        skyTable_pos_x = (int) skyTable_coords.x;
        skyTable_pos_y = (int) skyTable_coords.y;

        Table battlefieldTable = (Table) actorGroup.findActor("battlefieldTable");
        Vector2 battlefieldTable_coords = battlefieldTable.localToStageCoordinates(new Vector2(0, 0));
        battlefieldTable_pos_x = (int) battlefieldTable_coords.x;
        battlefieldTable_pos_y = (int) battlefieldTable_coords.y;
    }

    void placeThisAirEntityUnitActorAtItsLocation(GameState_State_Air_Entity_Unit airEntity) {
        // Reserve the next free slot at the entity's location, then move it there
        int locationEnum = airEntity.getAirLocation();
        int loc = gameState_state_air.slots.placeAirEntityUnitInNextAvailableSpot(locationEnum, airEntity.getId(), airEntity.isPlaneBelongToActiveHumanCountry());
        // Location 0 is a row on the airfield, 100 pixels per slot: slot 2 lands at airfield x +
        // 210, y + 10. Location 1 offsets from the hangar by the same per-slot step plus the
        // hangar's aircraft offsets. Location 2 asks the slots helper, passing whether the plane
        // is not the active human's. Any other value leaves the coordinates unchanged.
        switch (locationEnum) {
            case 0 -> {
                airEntity.setAirLocationCoords(airfieldTable_pos_x + loc * 100 + 10,
                        airfieldTable_pos_y + 10);
            }
            case 1 -> {
                airEntity.setAirLocationCoords((int) hanger.getX() + loc * 100 + GameState_State_Air_Entity_Hanger.AIRCRAFT_X,
                        (int) hanger.getY() + GameState_State_Air_Entity_Hanger.AIRCRAFT_Y);
            }
            case 2 -> {
                airEntity.setAirLocationCoords(gameState_state_air.slots.getSkySlotPositionX(loc, !airEntity.isPlaneBelongToActiveHumanCountry()),
                        gameState_state_air.slots.getSkySlotPositionY(loc, !airEntity.isPlaneBelongToActiveHumanCountry()));
            }
        }
    }
}
