/*
 * Tracks which unit id fills each slot of the airfield, hangar, friendly sky and enemy sky, with
 * -1 marking a free slot. It also works out screen positions for the sky slots. Placing a unit
 * first finds a free slot in the target array, then clears every slot the unit held elsewhere,
 * then writes the id. Because of this order, a unit placed only through this class holds at most
 * one slot. The availability check used by the overlays looks only at the airfield, hangar and
 * friendly sky arrays.
 */
package com.brarorio.pixelsoldiers.state.game.air;

import com.brarorio.pixelsoldiers.state.game.GameState;

public class GameState_State_Air_Logic_Slots {
    /**
     * Each element holds the id of the unit in that slot, or -1 when the slot is free.
     */
    int[] aircraftSlotsInUseAirfield;
    int[] aircraftSlotsInUseSky;//Slots for friendly
    int[] aircraftSlotsInUseSkyEnemy;
    int[] aircraftSlotsInUseHanger;
    GameState_State_Air gameState_state_air;
    GameState gameState;

    GameState_State_Air_Logic_Slots(final GameState_State_Air gameState_state_air) {
        this.gameState_state_air = gameState_state_air;
        this.gameState = gameState_state_air.gameState;

        // The hangar has one slot; every other location has five, all starting free.
        aircraftSlotsInUseHanger = new int [1];// only 1 slot for repair
        aircraftSlotsInUseAirfield = new int [5];
        aircraftSlotsInUseSky = new int [5];
        aircraftSlotsInUseSkyEnemy = new int [5];
        for (int i = 0; i<aircraftSlotsInUseHanger.length; i++)
            aircraftSlotsInUseHanger[i] = -1;
        for (int i = 0; i<aircraftSlotsInUseAirfield.length; i++)
            aircraftSlotsInUseAirfield[i] = -1;
        for (int i = 0; i<aircraftSlotsInUseSky.length; i++)
            aircraftSlotsInUseSky[i] = -1;
        for (int i = 0; i<aircraftSlotsInUseSkyEnemy.length; i++)
            aircraftSlotsInUseSkyEnemy[i] = -1;
    }

    // Returns -1 if failed to put in new air location
    // Otherwise returns spot in list where success
    int placeAirEntityUnitInNextAvailableSpot(int nextAircraftLocation, int unitId, boolean playerOwnsUnit) {
        // Sky placements go to the enemy or friendly array depending on ownership. An unknown code
        // returns -1 and changes nothing.
        switch (nextAircraftLocation) {
            case 0:
                return placeAirEntityUnitInNextAvailableSpot(aircraftSlotsInUseAirfield, unitId);
            case 1:
                return placeAirEntityUnitInNextAvailableSpot(aircraftSlotsInUseHanger, unitId);
            case 2:
                if (!playerOwnsUnit){
                    return placeAirEntityUnitInNextAvailableSpot(aircraftSlotsInUseSkyEnemy, unitId);
                }else{
                    return placeAirEntityUnitInNextAvailableSpot(aircraftSlotsInUseSky, unitId);
                }
            default:
                return -1;
        }
    }

    int getSkySlotPositionX(int slotNum, boolean isPlayerPlane) {
        return getSkySlotPosition(slotNum, isPlayerPlane, true);
    }
    public int getSkySlotPositionY(int slotNum, boolean isPlayerPlane) {
        return getSkySlotPosition(slotNum, isPlayerPlane, false);
    }

    /**
     * Starts from the sky table position, adds 40 to y, then adds 455 to x for player planes or 10
     * for others. Each slot then adds its own offset, mirrored between the two sides. For example,
     * a player plane in slot 0 lands at x = skyX+285 and y = skyY+210, while an enemy plane in
     * slot 0 lands at x = skyX+180. Slot 3 keeps the base x, slot 4 keeps y at +40, and other
     * numbers get only the base offset.
     */
    private int getSkySlotPosition(int slotNum, boolean isPlayerPlane, boolean xNotY){
        int newX = (gameState_state_air.airEntityContainer.skyTable_pos_x);
        int newY = (gameState_state_air.airEntityContainer.skyTable_pos_y);

        // plane offset
        newY+=40;
        if (isPlayerPlane){
            newX += 455;
        }else{
            newX += 10;
        }

        switch (slotNum){
            case 0:
                newY+=170;
                if (!isPlayerPlane){
                    newX += 170;
                }else{
                    newX -= 170;
                }
                break;
            case 1:
                newY+=190;
                if (isPlayerPlane){
                    newX -= 85;
                }else{
                    newX += 85;
                }
                break;
            case 2:
                newY+=85;
                if (!isPlayerPlane){
                    newX += 170;
                }else{
                    newX -= 170;
                }
                break;
            case 3:
                newY+=200;
                break;
            case 4:
                if (!isPlayerPlane){
                    newX += 170;
                }else{
                    newX -= 170;
                }
                break;
        }

        if (xNotY) {
            return newX;
        }else{
            return newY;
        }
    }

    /**
     * Clears the id from all four arrays. If the id is in no slot, nothing changes.
     */
    public void removeJustDestroyedAirEntityUnitFromItsSlot(int unitId){
        removeAirEntityUnitFromItsCurrentlyHeldSpot(unitId);
    }

    private void removeAirEntityUnitFromItsCurrentlyHeldSpot(int unitId) {
        for (int i = 0; i<aircraftSlotsInUseHanger.length; i++) {
            if (aircraftSlotsInUseHanger[i] == unitId){
                aircraftSlotsInUseHanger[i] = -1;
            }
        }
        for (int i = 0; i<aircraftSlotsInUseAirfield.length; i++) {
            if (aircraftSlotsInUseAirfield[i] == unitId){
                aircraftSlotsInUseAirfield[i] = -1;
            }
        }
        for (int i = 0; i<aircraftSlotsInUseSky.length; i++) {
            if (aircraftSlotsInUseSky[i] == unitId){
                aircraftSlotsInUseSky[i] = -1;
            }
        }
        for (int i = 0; i<aircraftSlotsInUseSkyEnemy.length; i++) {
            if (aircraftSlotsInUseSkyEnemy[i] == unitId){
                aircraftSlotsInUseSkyEnemy[i] = -1;
            }
        }
    }


    // Returns -1 if failed to put in new air location
    // Otherwise returns spot in list where success
    private int placeAirEntityUnitInNextAvailableSpot(int [] spotsToBeFilled, int unitId) {
        // The free slot is found before the unit's old slot is cleared. A full location therefore
        // fails even when it holds this unit. A unit already in a location with room moves to the
        // lowest free slot: airfield [3,-1,...] becomes [-1,3,...] and the method returns 1.
        int spot = nextAvailableSlotForLocation(spotsToBeFilled);
        if (spot != -1) {
            removeAirEntityUnitFromItsCurrentlyHeldSpot(unitId);

            spotsToBeFilled[spot] = unitId;
        }
        return spot;
    }

    boolean isAnySlotsAvailableForLocation(int location) {
        int spot = nextAvailableSlotForLocation(location);
        if (spot != -1)
            return true;
        return false;
    }

    /**
     * Code 2 checks only the friendly sky, so this method never reports on the enemy sky array.
     */
    private int nextAvailableSlotForLocation(int location) {
        switch (location) {
            case 0:
                return nextAvailableSlotForLocation(aircraftSlotsInUseAirfield);
            case 1:
                return nextAvailableSlotForLocation(aircraftSlotsInUseHanger);
            case 2:
                return nextAvailableSlotForLocation(aircraftSlotsInUseSky);
            default:
                return -1;
		}
	}

    /**
     * Returns the lowest free index, or -1 when every slot is taken.
     */
    private int nextAvailableSlotForLocation(int [] spotsToBeFilled) {

        for (int i = 0; i<spotsToBeFilled.length; i++) {
            if (spotsToBeFilled[i] == -1){
                return i;
            }
        }
        return -1;
    }


}
