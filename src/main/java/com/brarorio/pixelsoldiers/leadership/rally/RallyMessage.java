/*
 * Builds the text shown when a unit routs: the rally success chance from Rally, notes on earlier
 * routs and an attached leader, and the labels for the accept and refuse buttons.
 */
package com.brarorio.pixelsoldiers.leadership.rally;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class RallyMessage {

    Rally rally;
    GameState gameState;

    RallyMessage(Rally rally)
    {
        this.rally = rally;
        // Takes the rally's own game state, so the chance is computed against the same state that
        // Rally holds.
        this.gameState = rally.gameState;
    }


    public String messageRallyText(Unit unit){
        int rallySuccessChance = rally.rallySuccessChance(unit, gameState);
        String numTimesRallied = "";
        // A unit that has never rallied gets no note. The leader note goes after any rout note, so
        // a unit rallied twice with a leader shows both lines in that order.
        if(unit.getRalliedTimes() == 1){
            numTimesRallied = "\n- Routed once before";
        } else if (unit.getRalliedTimes() > 1){
            numTimesRallied = "\n-- Routed more than once";
        }
        if(unit.isLeaderAttached() == true){
            numTimesRallied = numTimesRallied.concat("\n++ Attached leader");
        }
        Loggy.Log(8, "rallyChance ????????????= " + rallySuccessChance);
        return "Our men are running from the field, sir! Shall we try to rally them?\n\n" +
                "Rally chance: " + rallySuccessChance + "%" + numTimesRallied      ;

        
    }

    public static String yesButtonText(int leadershipPointCost){
        // A cost of 3 gives a second line reading -3 LP.
        return "I need these men!" + "\n-" + leadershipPointCost + " LP";
    }

    public static String noButtonText(){
        return "I have no time\n" + "for cowards!";
    }

}
