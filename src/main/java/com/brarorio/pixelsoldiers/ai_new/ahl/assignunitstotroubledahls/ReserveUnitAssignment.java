package com.brarorio.pixelsoldiers.ai_new.ahl.assignunitstotroubledahls;

import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

class ReserveUnitAssignment {

    private ReserveUnitsList reserveUnitsList;
    private int currTurn;

    ReserveUnitAssignment(int country, List<Unit> units, TileHelper tileHelper) {
        this.reserveUnitsList = new ReserveUnitsList(units, country, tileHelper);
    }

    void sendUnitsToTroubledPriorityAhls(List<AiHoldLocation> ahls, int country, int currTurn) {
        this.currTurn = currTurn;


        // The first pass draws only on units not at priority AHLs. The second pass may pull units
        // off priority AHLs, and only for AHLs still in trouble after the first.
        sendReservesToTroubledPriorityAhls(ahls, country, false);
        sendReservesToTroubledPriorityAhls(ahls, country, true);
    }

    private void sendReservesToTroubledPriorityAhls(List<AiHoldLocation> ahls, int country, boolean sendUnitsFromHighPriorityAhl) {
        for (int ii = 0; ii < ahls.size(); ii++) {
            AiHoldLocation ahl = ahls.get(ii);
            if(!isAhlRequireReserves(ahl, country)){
                continue;
            }
            sendReservesHere(ahl, sendUnitsFromHighPriorityAhl);
        }
    }

    /**
     * Requires all three: owned by this country, in trouble, and priority 0.
     */
    private boolean isAhlRequireReserves(AiHoldLocation ahl, int country) {
        // True if this is OUR ahl AKA created by us, is in trouble, and is high priority!

        boolean isItOurAhlThatIsInTrouble = ahl.getOwner() == country && ahl.isInTrouble();

        if(isItOurAhlThatIsInTrouble){
            if(ahl.getPriority() == 0){
                return true;
            }
        }
        return false;
    }

    private void sendReservesHere(AiHoldLocation ahl, boolean canMoveFromPriorityAhl) {
        // At most 4 units go to one AHL per pass.
        int maxAttempts = 4;
        // limits how many reserve units are sent to one ahl in a single pass
        for(int i=0; i < maxAttempts; i++){
            reserveUnitsList.attemptSendReserveUnitToAhl(ahl, canMoveFromPriorityAhl, currTurn);
            // The count comes from the lists built before this send, so the unit just sent is
            // still in it. The loop stops early only when no candidate existed.
            if(reserveUnitsList.getNumReserves() < 1){
                // it will return when it runs out of reserve units
                return;
            }
            if(!ahl.isInTrouble()){
                // the ahl is now no longer in trouble, so we can return
                return;
            }
        }
    }
}
