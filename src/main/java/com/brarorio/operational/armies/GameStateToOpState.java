package com.brarorio.operational.armies;

import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;

/** this is here as a placeholder...
 * So right now this doesn't do anything
 *
 */
public class GameStateToOpState {

    private ArrayList<Unit> units;
    /**
     * Keeps the caller's list reference, so later changes to that list show here.
     */
    public GameStateToOpState(ArrayList<Unit> units){
        this.units = units;
    }

}
