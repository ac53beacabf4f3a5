/*
 * Works out which of one country's armies still has to act during an AI turn. newTurnSetup clears
 * the record of moved armies and sorts the world army list by unit count, largest first.
 * getNextArmyToMove then walks that sorted list, and the action and completion queries pass
 * through to the ArmiesMovedList.
 */
package com.brarorio.operational.ai.update;

import com.brarorio.operational.Country;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.OpArmyList;
import com.brarorio.operational.armies.organize.OrganizeArmyByNumUnitsDescending;
import com.brarorio.operational.world.OpWorld;

public class OpAiTurnArmiesToDo {

    private ArmiesMovedList armiesMovedList;
    private final Country country;

    public OpAiTurnArmiesToDo(Country country){
        armiesMovedList = new ArmiesMovedList();
        this.country = country;
    }

    /**
     * Call this at the start of each turn before asking for armies; otherwise records of completed
     * actions carry over from the previous turn.
     */
    public void newTurnSetup(OpWorld world){
        armiesMovedList = new ArmiesMovedList();
        world.getArmyList().organize( new OrganizeArmyByNumUnitsDescending() );
    }

    /**
     * Because of the descending sort, the result is the largest army of this country whose turn is
     * still incomplete; it is null once every such army is done.
     */
    public OpArmy getNextArmyToMove(OpWorld world){
        OpArmyList armyList = world.getArmyList();
        for ( int i = 0; i < armyList.size(); i++ ) {
            OpArmy startArmy = (OpArmy) armyList.get( i );
            if ( startArmy.isCountry( country ) && isArmyTurnIncomplete(startArmy)){
                return startArmy;
            }
        }
        return null;
    }

    public void armyJustCompletedAction(OpArmy army){
        armiesMovedList.armyJustCompletedAction( army );
    }

    public boolean isArmyTurnIncomplete(OpArmy army){
        return armiesMovedList.isArmyTurnIncomplete( army );
    }

    public int numActionsLeftForArmy(OpArmy army){
        return armiesMovedList.numActionsLeftForArmy( army );
    }

}
